/*
 * Shows an editable list of entries in a RecyclerView, with each entry's text converted by
 * dictionary according to notacion, plus a selection mode, drag reordering and a per-row popup
 * menu. Selection state lives in three structures shared by the adapter and every holder:
 * selectedItems (position to true), visible, and the cheked list of selected positions. A double
 * tap reaches toggleSelection, which turns the mode on or clears it through cicked. Single taps on
 * rows toggle individual rows only while the mode is on. remove, swap and the menu actions keep
 * that state lined up with datos. The outer view sview has multic, del and fnac buttons that are
 * shown or hidden as the selection empties or fills.
 */
package mx.solvevan.com.arpedemo.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

import mx.solvevan.com.arpedemo.Interfaz.ItemTouchHelperAdapter;
import mx.solvevan.com.arpedemo.Interfaz.ItemTouchHelperViewHolder;
import mx.solvevan.com.arpedemo.Interfaz.OnStartDragListener;
import mx.solvevan.com.arpedemo.Operation.dictionary;
import mx.solvevan.com.arpedemo.R;
import mx.solvevan.com.arpedemo.Views.acorde_extra;

public class reciclerAd extends RecyclerView.Adapter<reciclerAd.devolucionViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Static, so every adapter instance shares the list most recently passed to a constructor. The
     * caller's list is stored, not copied, so edits here change it.
     */
    private static ArrayList<String> datos;
    Context context;
    /**
     * "Do" makes rows show dictionary.notaCLong and any other value shows notaDoLong. It is also
     * passed to the edit screen as "nota".
     */
    private String notacion;
    /**
     * True while selection mode is on. It is set by cicked and also set whenever a selected row
     * binds. It is cleared when the last mark goes.
     */
    private boolean modoSelc;

    /**
     * Maps an adapter position to true for each selected row. It is supplied by the caller, so the
     * caller sees the same marks.
     */
    private SparseBooleanArray selectedItems;
    /**
     * Marked together with selectedItems on entering the mode and emptied when selection ends. It
     * is otherwise not read here.
     */
    private SparseBooleanArray visible;
    /**
     * Selected positions in the order they were added. After a removal, selectedItems is rebuilt
     * from this list with shifted positions.
     */
    private ArrayList<Integer> cheked;

    /**
     * Most recently bound holder. It is used only to reach cicked, which works on adapter-wide
     * state, so any bound holder serves. At least one bind must happen first.
     */
    private devolucionViewHolder lastHolder;
    private View.OnClickListener listener;
    boolean moved = false;
    private View itemView;
    /**
     * Parent passed to onCreateViewHolder, which is the RecyclerView. It is used to walk on-screen
     * rows and to look up a row by position.
     */
    private ViewGroup viewGroup;
    /**
     * Outer view holding the multic, del and fnac buttons.
     */
    private View sview;
    private final OnStartDragListener mDragStartListener;
    public reciclerAd(ArrayList<String> results, Context context, String notacion,
                      SparseBooleanArray selectedItems, SparseBooleanArray visible, View v, OnStartDragListener dragListener) {
        this.context = context;
        this.datos = results;
        this.notacion = notacion;
        this.selectedItems = selectedItems;
        this.visible = visible;
        sview = v;
        cheked = new ArrayList<Integer>();
        mDragStartListener=dragListener;
    }

    @Override
    public devolucionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for remove, clearSelections and cicked, which reach rows through the parent.
        viewGroup = parent;
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item, parent,false);
        return new devolucionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final devolucionViewHolder holder, final int position) {
        String results = datos.get(position);
        lastHolder = holder;
        holder.binddevolucion(results,position,sview);
        // Touching the drag handle starts a drag at once on ACTION_DOWN. Returning false lets the
        // event go on to other handlers.
        holder.drag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datos.size();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Removes the entry and keeps the selection aligned. If the removed row was selected, its view
     * is reset and its marks are dropped. Example: remove(1) with cheked [0,3] leaves 0 alone,
     * turns 3 into 2, and gives selectedItems {0,2}.
     */
    public void remove(int pos){

        datos.remove(pos);
        if(this.selectedItems.get(pos)){
            // The row's view is found by its adapter position; child indexes shift with scrolling.
            View fila = ((RecyclerView) viewGroup).getLayoutManager().findViewByPosition(pos);
            fila.setSelected(false);
            this.selectedItems.delete(pos);
            for (int i = 0;i<cheked.size();i++){
                if(cheked.get(i) == pos) {
                    cheked.remove(i);
                    break;
                }
            }
            CardView c = fila.findViewById(R.id.card);
            ImageButton pop = fila.findViewById(R.id.popm);
            ImageView dr = fila.findViewById(R.id.drag);
            pop.setVisibility(View.VISIBLE);
            dr.setVisibility(View.VISIBLE);
            c.setCardBackgroundColor(Color.parseColor("#ffffff"));
        }
        // With no marks left, selection mode ends and the outer toolbar returns to its plain
        // state, with multic and del hidden and fnac shown.
        if(selectedItems.size() <=0) {
            visible.clear();
            modoSelc = false;
            ImageButton multic = sview.findViewById(R.id.multic);
            ImageButton del = sview.findViewById(R.id.del);
            ImageButton texto = sview.findViewById(R.id.fnac);
            multic.setVisibility(View.GONE);
            del.setVisibility(View.GONE);
            texto.setVisibility(View.VISIBLE);
        }
        else {
            // Rebuilds the marks from cheked, moving each position above pos down by one so marks
            // keep pointing at the same entries.
            selectedItems.clear();
            for (int i = 0;i<cheked.size();i++){
                if( cheked.get(i)!=0 && cheked.get(i)>pos){
                    cheked.set(i,cheked.get(i)-1);
                }
                selectedItems.put(cheked.get(i),true);
            }

        }
        // The full refresh after the removal notice rebinds every row, so colours and handles
        // match the shifted marks.
        notifyItemRemoved(pos);
        notifyDataSetChanged();
    }
    @Override
    public void swap(int firstPosition, int secondposition) {
        Collections.swap(datos,firstPosition,secondposition);
        if(!selectedItems.get(firstPosition) || !selectedItems.get(secondposition)) {
            this.sparatePos(firstPosition, secondposition);
        }
        notifyItemMoved(firstPosition,secondposition);
    }

    /**
     * Moves a single selection mark between the two positions in both selectedItems and cheked.
     * When neither position is marked, nothing changes.
     */
    public void sparatePos(int firstPosition, int secondposition){
        boolean first = selectedItems.get(firstPosition);
        if(first) {
            selectedItems.delete(firstPosition);
            for (int i = 0; i < cheked.size(); i++) {
                if (cheked.get(i) == firstPosition) {
                    cheked.set(i,secondposition);
                    break;
                }
            }
            selectedItems.put(secondposition,true);
        }
        else if(!first && selectedItems.get(secondposition)){
            selectedItems.delete(secondposition);
            selectedItems.put(firstPosition,true);
            for (int i = 0; i < cheked.size(); i++) {
                if (cheked.get(i) == secondposition) {
                    cheked.set(i,firstPosition);
                    break;
                }
            }

        }
    }
    /**
     * Reached from simpleGesture's double tap with the tapped row's view.
     */
    public void toggleSelection(int pos, View v) {
        lastHolder.cicked(pos,v);
    }
    /**
     * Scans positions 0 through datos.size() and returns true on the first mark found.
     */
    public boolean haySelec(){
        for(int i= 0; i<=datos.size(); i++){
            if(selectedItems.get(i)){
                return true;
            }
        }
        return false;
    }

    /**
     * Empties all selection state and resets only the rows now on screen. Off-screen rows are
     * reset when they bind, through binddevolucion's unselected branch. selectedItems was just
     * cleared, so the check below always takes the else branch.
     */
    public void clearSelections() {
        selectedItems.clear();
        visible.clear();
        cheked.clear();
        modoSelc = false;
        for(int i=0;i<viewGroup.getChildCount();i++){
            ImageButton pop = viewGroup.getChildAt(i).findViewById(R.id.popm);
            ImageView dr = viewGroup.getChildAt(i).findViewById(R.id.drag);
            viewGroup.getChildAt(i).setSelected(false);
            CardView c1 = viewGroup.getChildAt(i).findViewById(R.id.card);
            c1.setCardBackgroundColor(Color.parseColor("#ffffff"));
            pop.setVisibility(View.VISIBLE);
            dr.setVisibility(View.VISIBLE);
        }
        ImageButton multic = sview.findViewById(R.id.multic);
        ImageButton del = sview.findViewById(R.id.del);
        ImageButton texto = sview.findViewById(R.id.fnac);
        if(selectedItems.size() > 0){
            multic.setVisibility(View.VISIBLE);
            del.setVisibility(View.VISIBLE);
            texto.setVisibility(View.GONE);
        }
        else{
            multic.setVisibility(View.GONE);
            del.setVisibility(View.GONE);
            texto.setVisibility(View.VISIBLE);
        }
        notifyDataSetChanged();

    }

    /**
     * Counts marks, which are only ever put with the value true.
     */
    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * Returns the selected entries in list order, not in the order they were selected.
     */
    public LinkedList<String> obtenerS(){
        LinkedList<String> mylist = new LinkedList<>();
        for(int j=0; j<datos.size();j++){
            if(selectedItems.get(j)) {
                mylist.add(datos.get(j));
            }
        }
        return mylist;
    }

    /**
     * Stores the edited entry at i, which is the position the edit menu item sent as the "i"
     * extra.
     */
    public void onActivityResult(String notas, int i) {
        datos.set(i, notas);
        notifyItemChanged(i);
    }

    public class devolucionViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        private TextView txt1;
        private CardView c;
        private ImageButton pop;
        private ImageView drag;
        private View item;

        public devolucionViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            txt1 = itemView.findViewById(R.id.item);
            pop = itemView.findViewById(R.id.popm);
            drag = itemView.findViewById(R.id.drag);
            c = itemView.findViewById(R.id.card);
        }

        /**
         * Toggles the mode as a whole rather than one row. When the mode is off, it turns on with
         * pos as the first selection. When it is on, every mark is cleared and the on-screen rows
         * are reset, whatever pos is.
         */
        public void cicked(int pos, View v) {
            if (!modoSelc) {
                modoSelc = true;
                v.setSelected(true);
                selectedItems.put(pos, true);
                visible.put(pos, true);
                cheked.add(pos);
            }
            else {
                modoSelc = false;
                selectedItems.clear();
                visible.clear();
                cheked.clear();
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    viewGroup.getChildAt(i).setSelected(false);
                    // Locals, so this holder's own c, pop and drag fields keep its row's views.
                    CardView c = viewGroup.getChildAt(i).findViewById(R.id.card);
                    ImageButton pop = viewGroup.getChildAt(i).findViewById(R.id.popm);
                    ImageView drag = viewGroup.getChildAt(i).findViewById(R.id.drag);
                    pop.setVisibility(View.VISIBLE);
                    drag.setVisibility(View.VISIBLE);
                    c.setCardBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
            // Rebinds rows so their colours and handles follow the new marks before the toolbar is
            // updated.
            notifyDataSetChanged();
            ImageButton multic = sview.findViewById(R.id.multic);
            ImageButton del = sview.findViewById(R.id.del);
            ImageButton texto = sview.findViewById(R.id.fnac);
            if (selectedItems.size() > 0) {
                multic.setVisibility(View.VISIBLE);
                del.setVisibility(View.VISIBLE);
                texto.setVisibility(View.GONE);
            }
            else {
                multic.setVisibility(View.GONE);
                del.setVisibility(View.GONE);
                texto.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Paints the row from selectedItems at the holder's live position. Selected rows turn
         * orange with popup and drag hidden, and binding one turns selection mode on. The text,
         * click handling and menu are then set up.
         */
        public void binddevolucion(String results, int posicion,View v){
            if (selectedItems.get(getAdapterPosition())) {
                // Adds this position only while cheked and selectedItems differ in size, so
                // rebinding does not list a row twice when the two already agree.
                if(cheked.size() != selectedItems.size()){
                    cheked.add(getAdapterPosition());
                }
                pop.setVisibility(View.GONE);
                drag.setVisibility(View.GONE);
                item.setSelected(true);
                c.setCardBackgroundColor(Color.parseColor("#ff9933"));
                modoSelc=true;
            }
            else{
                item.setSelected(false);
                pop.setVisibility(View.VISIBLE);
                drag.setVisibility(View.VISIBLE);
                c.setCardBackgroundColor(Color.parseColor("#ffffff"));
            }
            // A single tap changes anything only in selection mode. There it toggles this row's
            // mark in both selectedItems and cheked.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ImageButton multic = sview.findViewById(R.id.multic);
                    ImageButton del = sview.findViewById(R.id.del);
                    ImageButton texto = sview.findViewById(R.id.fnac);
                    if (modoSelc) {
                        if (v.isSelected()) {
                            pop.setVisibility(View.VISIBLE);
                            drag.setVisibility(View.VISIBLE);
                            item.setSelected(false);
                            c.setCardBackgroundColor(Color.parseColor("#ffffff"));
                            selectedItems.delete(getAdapterPosition());
                            for (int i = 0;i<cheked.size();i++){
                                // Like selectedItems, cheked holds live adapter positions.
                                if(cheked.get(i) == getAdapterPosition()) {
                                    cheked.remove(i);
                                    break;
                                }
                            }

                            // Deselecting the last marked row ends the mode and restores the
                            // toolbar.
                            if (!haySelec()) {
                                modoSelc = false;
                                multic.setVisibility(View.GONE);
                                del.setVisibility(View.GONE);
                                texto.setVisibility(View.VISIBLE);
                                visible.clear();
                            }
                        } else {
                            // Selecting adds the row to both structures and hides its popup and
                            // drag controls.
                            pop.setVisibility(View.GONE);
                            drag.setVisibility(View.GONE);
                            item.setSelected(true);
                            c.setCardBackgroundColor(Color.parseColor("#ff9933"));
                            selectedItems.put(getAdapterPosition(), true);
                            cheked.add(getAdapterPosition());

                        }
                    }
                }
            });
            if(notacion.equals("Do")) {
                txt1.setText(dictionary.notaCLong(results));
            }
            else {
                txt1.setText(dictionary.notaDoLong(results));
            }

            // The popup is only reachable while the row is unselected, because selected rows hide
            // this button.
            pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(v.getContext(), pop);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.popitem, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch (menuItem.getItemId()) {
                                // one removes the row, and two appends a copy of this entry at the
                                // end. The row's live position is used, since a drag moves rows
                                // without rebinding them.
                                case R.id.one:
                                    remove(getAdapterPosition());
                                    break;
                                case R.id.two:
                                    datos.add(results);
                                    notifyItemInserted(datos.size() - 1);
                                    // The full refresh rebinds every row after the copy is added
                                    // at the end.
                                    notifyDataSetChanged();
                                    break;
                                // Opens acorde_extra for a result with request code 2. It passes
                                // the notation, the shown text as "pos", an "edit" flag and the
                                // position as "i". The row's context must be an Activity for the
                                // cast to work.
                                case R.id.three:
                                    Intent intent = new Intent(v.getContext(), acorde_extra.class);
                                    intent.putExtra("nota",notacion);
                                    intent.putExtra("pos",txt1.getText());
                                    intent.putExtra("edit","edit");
                                    intent.putExtra("i",getAdapterPosition());
                                    ((Activity)v.getContext()).startActivityForResult(intent,2);
                                    break;

                            }

                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();

                }
            });
        }

        @Override
        public void onItemSelected() {
            drag.setBackgroundColor(Color.argb(18,0,0,0));
        }

        @Override
        public void onItemClear() {
            drag.setBackgroundColor(0);
        }
    }

}
