/*
 * Touch listener for a RecyclerView that reports single taps on a row to an OnItemClickListener
 * and sends double taps to reciclerAd.toggleSelection. Each intercepted event records the row
 * under the finger in fields, and the double-tap callback reads them later. Events are never
 * consumed.
 */
package mx.solvevan.com.arpedemo.Adapters;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class simpleGesture implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener mListener;
    GestureDetector mGestureDetector;
    View item,childView;
    RecyclerView view;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public simpleGesture(Context context , final OnItemClickListener listener, final reciclerAd adapter) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector report the tap, which triggers onItemClick.
                return true;
            }
            @Override
            public boolean onDoubleTap(MotionEvent e) {

                adapter.toggleSelection(view.getChildAdapterPosition(childView), childView);
                // The toggle is not a click, so onItemClick is not reported again.
                return false;
            }
        });
    }
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        item = recyclerView;
        view = recyclerView;

        // The row is found before the detector runs, so onDoubleTap reads the row of the current
        // event. Because of the && short-circuit, the detector only sees events over a row when a
        // listener is set.
        childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(motionEvent)) {
            mListener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        }
        return false;
    }
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

}
