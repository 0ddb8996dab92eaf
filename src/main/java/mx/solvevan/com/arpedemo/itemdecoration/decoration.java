package mx.solvevan.com.arpedemo.itemdecoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Divisor entre las filas de una lista.
 */
public class decoration extends DividerItemDecoration {
    public decoration(Context context, int orientation) {
        super(context, orientation);
    }
}
