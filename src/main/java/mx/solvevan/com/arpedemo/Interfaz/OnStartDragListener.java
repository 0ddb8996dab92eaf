/*
 * Callback handed a RecyclerView row holder when a drag on it is to begin.
 */
package mx.solvevan.com.arpedemo.Interfaz;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
