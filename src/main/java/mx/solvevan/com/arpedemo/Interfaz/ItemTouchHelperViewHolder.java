/*
 * Two callbacks a list row holder implements, for being selected and for being cleared.
 */
package mx.solvevan.com.arpedemo.Interfaz;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();
    void onItemClear();

}
