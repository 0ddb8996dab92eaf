/*
 * ItemTouchHelper callback for SongAdb that removes a row when it is swiped left or right. Up and
 * down drags are allowed, and onMove reports success without changing any data.
 */
package mx.solvevan.com.arpedemo.Adapters;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class touchelperSong extends ItemTouchHelper.SimpleCallback {
    private SongAdb adapter;

    public touchelperSong(SongAdb adapter) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT);
        this.adapter = adapter;
    }
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        adapter.remove(viewHolder.getAdapterPosition());
    }

}
