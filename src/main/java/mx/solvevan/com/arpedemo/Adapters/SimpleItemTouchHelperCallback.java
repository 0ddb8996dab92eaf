/*
 * Lets rows of a list be dragged up and down and passes each drag to an adapter that implements
 * ItemTouchHelperAdapter. ItemTouchHelper reports each step of a drag through onMove, which calls
 * adapter.swap with the two current positions. When a drag starts or ends, the row's view holder
 * is told through onItemSelected or onItemClear, but only if it implements
 * ItemTouchHelperViewHolder.
 */
package mx.solvevan.com.arpedemo.Adapters;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import mx.solvevan.com.arpedemo.Interfaz.ItemTouchHelperAdapter;
import mx.solvevan.com.arpedemo.Interfaz.ItemTouchHelperViewHolder;

/**
 * Arrastre arriba/abajo que empieza desde el asa de la fila (startDrag); al mover, el adaptador
 * intercambia las dos posiciones.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final ItemTouchHelperAdapter adapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The swipe flags are 0, so rows can only be dragged vertically and are never swiped away,
        // which is why onSwiped is empty.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.swap(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells the helper the move took effect, so the next step starts from the
        // new position; dragging row 0 past row 1 calls swap(0, 1).
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only a non-idle state, meaning a drag has started, highlights the holder; the end of the
        // drag is handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The superclass resets the dragged view's drawing first, then the holder clears its own
        // highlight.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
