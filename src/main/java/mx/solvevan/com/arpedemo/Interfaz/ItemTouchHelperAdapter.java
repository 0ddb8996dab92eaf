/*
 * Callback through which a list adapter exchanges the items at two positions.
 */
package mx.solvevan.com.arpedemo.Interfaz;

public interface ItemTouchHelperAdapter {
    void swap(int firstPosition, int secondPosition);

}
