/*
 * Shows rows that are each a list, with a label at index 0 and a list of values at index 1, as one
 * line of text such as "A:  0 x 2". Rows have no popup menu. swap replaces the whole content and
 * refreshes.
 */
package mx.solvevan.com.arpedemo.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mx.solvevan.com.arpedemo.R;

public class recicler_arrays extends RecyclerView.Adapter<recicler_arrays.arrayViewHolder> {
    /**
     * A raw list whose elements are themselves lists, read by onBindViewHolder and linea.
     */
    private ArrayList datos;

    public recicler_arrays(ArrayList<String> results){
        this.datos = results;
    }
    @Override
    public arrayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simple_item,parent,false);
        return new arrayViewHolder(v);
    }

    @Override
    public void onBindViewHolder(arrayViewHolder holder, int position) {
        holder.binddevolucion((ArrayList)datos.get(position));

    }
    @Override
    public int getItemCount() {
        return datos.size();
    }

    /**
     * Empties the held list and refills it from settings, so the caller's original list object is
     * changed.
     */
    public void swap(ArrayList settings) {
        datos.clear();
        datos.addAll(settings);
        notifyDataSetChanged();
    }
    public static class arrayViewHolder extends RecyclerView.ViewHolder{
        private TextView txt1;
        private ImageButton pop;

        public arrayViewHolder(View itemView){
            super(itemView);
            txt1 = itemView.findViewById(R.id.item);
            pop = itemView.findViewById(R.id.popm);
            pop.setVisibility(View.GONE);

        }

        public void binddevolucion(ArrayList results){
            txt1.setText(linea(results));
        }

        /**
         * Builds "label:  v1 v2 ..." with no space after the last value. Any value whose text is
         * "-1" becomes "x". Example: ["A", [0,-1,2]] gives "A:  0 x 2". The replacement is written
         * into the inner list itself, so the source data changes too.
         */
        public static String linea(ArrayList results){
            String s = results.get(0).toString()+":  ";
            ArrayList as = (ArrayList) results.get(1);
            for(int k =0 ;k<as.size();k++){
                if(as.get(k).toString().equals("-1")){
                    as.set(k,"x");
                }
            }
            for(int k =0 ;k<as.size();k++){
                if(k== as.size()-1 ){
                    s+=as.get(k);
                }
                else
                    s+=as.get(k)+" ";
            }
            results.set(1,as);
            return s;
        }

    }
}
