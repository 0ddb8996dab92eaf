/*
 * Fills the saved-song list: each row shows one name from canciones, and a click on any row is
 * passed to the listener given to setOnClickListener. swap replaces the contents of the same list
 * object. remove first deletes the song's .arpe file under Arpedemo/cancionesOBdemo, then drops
 * the row. When the last row goes, it shows the newc and tx views of screen.
 */
package mx.solvevan.com.arpedemo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import mx.solvevan.com.arpedemo.Operation.extras;
import mx.solvevan.com.arpedemo.R;
import mx.solvevan.com.arpedemo.constantes;

/**
 * Lista los nombres de las canciones guardadas. Al quitar una fila se borra también su archivo
 * .arpe; si la lista queda vacía, la pantalla muestra el botón y el texto de canción nueva.
 */
public class SongAdb extends RecyclerView.Adapter<SongAdb.songViewHolder> implements View.OnClickListener {
    /**
     * The field keeps the list the caller passed in, not a copy, so swap and remove also change
     * the caller's list.
     */
    private ArrayList<String> canciones;
    private Context context;
    private View screen;
    private View.OnClickListener listener;

    public SongAdb(ArrayList<String> canciones, Context context, View screen) {
        this.canciones = canciones;
        this.context = context;
        this.screen = screen;
    }

    @Override
    public songViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simple_item, parent, false);
        // The adapter is the click listener of every row, so a listener set later still reaches
        // rows created before it.
        v.setOnClickListener(this);
        return new songViewHolder(v);
    }

    @Override
    public void onBindViewHolder(songViewHolder holder, int position) {
        holder.txt1.setText(canciones.get(position));
    }

    @Override
    public int getItemCount() {
        return canciones.size();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks that happen before any listener is set are dropped.
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public void swap(ArrayList<String> settings) {
        // The list is cleared and then refilled, so settings must not be the same list as
        // canciones, or it would be empty before it is copied.
        canciones.clear();
        canciones.addAll(settings);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // Files go to external storage when extras.SDwrite() is true and to the app's private
        // files otherwise.
        File root = extras.SDwrite() ? constantes.SD : context.getFilesDir();
        // The file name comes from the row text, so it has to be read before the row is removed.
        // The result of delete is ignored, so the row is removed even when no file existed.
        new File(root, "Arpedemo/cancionesOBdemo/" + canciones.get(position) + ".arpe").delete();
        canciones.remove(position);
        notifyItemRemoved(position);
        // These views are only shown here, when the list becomes empty; nothing in this class
        // hides them again.
        if (canciones.isEmpty()) {
            screen.findViewById(R.id.newc).setVisibility(View.VISIBLE);
            screen.findViewById(R.id.tx).setVisibility(View.VISIBLE);
        }
    }

    public static class songViewHolder extends RecyclerView.ViewHolder {
        private TextView txt1;

        public songViewHolder(View itemView) {
            super(itemView);
            txt1 = itemView.findViewById(R.id.item);
            // The popm view in the shared row layout is not used in this list.
            itemView.findViewById(R.id.popm).setVisibility(View.GONE);
        }
    }
}
