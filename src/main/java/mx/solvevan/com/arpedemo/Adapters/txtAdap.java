/*
 * Lists file names. Every row click goes to one listener set through setOnClickListener, and each
 * row's popup can delete the named file. That file sits in Arpedemo/acordesdemo under
 * constantes.SD when extras.SDwrite() is true, or under the app's files directory otherwise. After
 * a delete, the row is removed and all rows are rebound.
 */
package mx.solvevan.com.arpedemo.Adapters;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import mx.solvevan.com.arpedemo.Operation.extras;
import mx.solvevan.com.arpedemo.R;
import mx.solvevan.com.arpedemo.constantes;

public class txtAdap extends RecyclerView.Adapter<txtAdap.txtViewHolder> implements View.OnClickListener {
    private ArrayList<String> txts;
    private View.OnClickListener listener;
    public txtAdap(ArrayList<String> results){
        this.txts = results;
    }
    @Override
    public txtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simple_item,parent,false);
        // The adapter registers itself on every row view, so one outside listener handles all
        // rows. Until one is set, clicks are ignored.
        v.setOnClickListener(this);
        return new txtViewHolder(v);
    }

    @Override
    public void onBindViewHolder(txtViewHolder holder, int position) {

        holder.OnBind(txts.get(position),position);

    }
    @Override
    public int getItemCount() {
        return txts.size();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null){
            listener.onClick(v);
        }
    }
    /**
     * Empties the held list, which the caller supplied, and refills it from settings.
     */
    public void swap(ArrayList<String> settings) {
        txts.clear();
        txts.addAll(settings);
        notifyDataSetChanged();
    }
    public class txtViewHolder extends RecyclerView.ViewHolder{
        private TextView txt1;
        private ImageButton pop;

        public txtViewHolder(View itemView){
            super(itemView);
            txt1 = itemView.findViewById(R.id.item);
            pop = itemView.findViewById(R.id.popm);
        }
        /**
         * position is captured at bind time, and the delete action below removes that index.
         */
        public void OnBind(final String items, final int position){

            txt1.setText(items);

            pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    PopupMenu popup = new PopupMenu(v.getContext(), pop);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.poptxt, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            int itemId = menuItem.getItemId();
                            if (itemId == R.id.one) {
                                // The storage root is chosen the same way each time, so the folder
                                // built below matches where the files are looked for.
                                File raiz;
                                if(extras.SDwrite()){
                                    raiz = constantes.SD;
                                }
                                else{
                                    raiz = v.getContext().getFilesDir();
                                }

                                File carpeta = new File(raiz+"/Arpedemo/acordesdemo");
                                // Creates the folder if it is absent before the file inside it is
                                // deleted.
                                if (!carpeta.exists()) {
                                    carpeta.mkdirs();
                                }
                                File file = new File(raiz+"/Arpedemo/acordesdemo/" + items);
                                file.delete();
                                // The range refresh rebinds every remaining row, so each popup
                                // captures its new position. Example: deleting row 1 of 3 leaves
                                // rows 0 and 1, and the old row 2 now deletes index 1.
                                txts.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(0, txts.size());
                            }

                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();
                }
            });

        }

    }
}
