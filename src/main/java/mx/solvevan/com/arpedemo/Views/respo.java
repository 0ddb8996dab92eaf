/*
 * Shows the chord result rows for the cancion passed in the 'song' extra. If the song already has
 * a result, it is shown at once. Otherwise the screen registers a local receiver for
 * AcordeSearch.ACTION_END, starts AcordeSearch with the song, and keeps the progress bar up until
 * a broadcast for a song with the same name arrives. guardarTexto writes each element of filas as
 * one text line through recicler_arrays.arrayViewHolder.linea.
 */
package mx.solvevan.com.arpedemo.Views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import mx.solvevan.com.arpedemo.Adapters.recicler_arrays;
import mx.solvevan.com.arpedemo.DataModels.cancion;
import mx.solvevan.com.arpedemo.Operation.extras;
import mx.solvevan.com.arpedemo.R;
import mx.solvevan.com.arpedemo.Services.AcordeSearch;
import mx.solvevan.com.arpedemo.constantes;
import mx.solvevan.com.arpedemo.itemdecoration.decoration;

/**
 * Muestra cada acorde de la canción con sus trastes. Una canción sin resultado se calcula en
 * AcordeSearch y se muestra cuando llega su ACTION_END. El resultado se puede guardar como texto.
 */
public class respo extends AppCompatActivity {

    private ImageButton back;
    private TextView nombre;
    private ProgressBar pb;
    private RecyclerView resultados;
    private Button guardar;
    /**
     * This is the list given to the adapter when it is built; guardarTexto reads it and casts each
     * element to ArrayList.
     */
    private ArrayList filas = new ArrayList();
    private recicler_arrays adapter;
    private cancion song;
    private View vs;

    /**
     * The receiver is only registered when a search is started, and it is removed in onDestroy.
     */
    private BroadcastReceiver receptor = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cancion ob = (cancion) intent.getSerializableExtra("ob");
            // Results are matched by song name; a broadcast for a different song leaves the
            // progress bar showing.
            if (ob.getNombre().equals(song.getNombre())) {
                pb.setVisibility(View.GONE);
                // A null result still hides the progress bar, but the list stays empty and a
                // snackbar says so.
                if (ob.getResultado() != null) {
                    adapter.swap(ob.getResultado());
                } else {
                    Snackbar.make(vs, "No se obtuvo resultado", Snackbar.LENGTH_LONG).show();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.respo);

        vs = findViewById(android.R.id.content);
        back = findViewById(R.id.back);
        nombre = findViewById(R.id.nombre);
        pb = findViewById(R.id.pb);
        resultados = findViewById(R.id.resultados);
        guardar = findViewById(R.id.guardar);

        song = (cancion) getIntent().getSerializableExtra("song");
        nombre.setText(song.getNombre());

        adapter = new recicler_arrays(filas);
        resultados.setAdapter(adapter);
        resultados.setLayoutManager(new LinearLayoutManager(getApplication(), LinearLayoutManager.VERTICAL, false));
        resultados.addItemDecoration(new decoration(getApplication(), DividerItemDecoration.VERTICAL));

        // A song that already has a result doesn't need the service.
        if (song.getResultado() == null) {
            // The receiver is registered before the service starts, so no ACTION_END broadcast can
            // arrive before it is listening.
            LocalBroadcastManager.getInstance(this).registerReceiver(receptor, new IntentFilter(AcordeSearch.ACTION_END));
            Intent servicio = new Intent(getApplication(), AcordeSearch.class);
            servicio.putExtra("objeto", song);
            startService(servicio);
        } else {
            pb.setVisibility(View.GONE);
            adapter.swap(song.getResultado());
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guardarTexto();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // This also runs when no search was started; in that case LocalBroadcastManager has no
        // entry for the receiver, so there is nothing to remove.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receptor);
        super.onDestroy();
    }

    //escribe las lineas de la lista en Arpedemo/acordesdemo/<nombre>.txt
    private void guardarTexto() {
        // The root is external storage when extras.SDwrite() is true and the app's private files
        // otherwise. The directory is created on first use, and the result of mkdirs is not
        // checked.
        File dir = new File(extras.SDwrite() ? constantes.SD : getFilesDir(), "Arpedemo/acordesdemo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileWriter writer = null;
        try {
            // FileWriter without append replaces any earlier file for a song with the same name.
            writer = new FileWriter(new File(dir, song.getNombre() + ".txt"));
            for (Object fila : filas) {
                writer.write(recicler_arrays.arrayViewHolder.linea((ArrayList) fila) + "\n");
            }
            // The success message appears once every line is written, before close runs; an error
            // while closing is only printed.
            Snackbar.make(vs, "Guardado en Textos: " + song.getNombre() + ".txt", Snackbar.LENGTH_SHORT).show();
        } catch (IOException e) {
            Snackbar.make(vs, "No se pudo guardar", Snackbar.LENGTH_SHORT).show();
        } finally {
            // Closing is in finally, so an opened writer is closed whether writing succeeded or
            // failed.
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
