/*
 * Builds a new song from a title, pickers and a chord list kept in lista, and sends it to the
 * procesador service when the user saves. The chord list is edited in acorde, which is started
 * with request code 1; its 'array' result replaces lista. lista also survives recreation through
 * the saved Bundle. While the screen is resumed, a receiver listens to procesador. Its end action
 * closes the screen, and the progress values 'titulo' and 'v_acorde' show snackbars, so the
 * service checks the input, not this screen.
 */
package mx.solvevan.com.arpedemo.Views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import mx.solvevan.com.arpedemo.R;
import mx.solvevan.com.arpedemo.Services.procesador;

/**
 * Crea una canción: título, notación, ventana de trastes, transposición, versión y la lista de
 * acordes (editada en acorde). Guardar la envía a procesador ("second"), que la escribe como .arpe.
 */
public class new_cancion extends AppCompatActivity {

    private ImageButton back;
    private EditText titulo;
    private NumberPicker notacion, inicio, fin, tono, version;
    private TextView acordes;
    private Button editar, guardar;
    private ArrayList<String> lista;
    /**
     * The notacion picker's value is an index into these two names, and the chosen name is sent to
     * both acorde and the service.
     */
    private String[] notaciones = new String[]{"Do", "C"};
    private View vs;
    private ProgressReceiver pr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_cancion);

        vs = findViewById(android.R.id.content);
        back = findViewById(R.id.back);
        titulo = findViewById(R.id.titulo);
        notacion = findViewById(R.id.notacion);
        inicio = findViewById(R.id.inicio);
        fin = findViewById(R.id.fin);
        tono = findViewById(R.id.tono);
        version = findViewById(R.id.version);
        acordes = findViewById(R.id.acordes);
        editar = findViewById(R.id.editar);
        guardar = findViewById(R.id.guardar);

        notacion.setMinValue(0);
        notacion.setMaxValue(notaciones.length - 1);
        notacion.setDisplayedValues(notaciones);
        inicio.setMinValue(0);
        // The start and end frets each range from 0 to 12 and are picked separately.
        inicio.setMaxValue(12);
        fin.setMinValue(0);
        fin.setMaxValue(12);
        // Semitonos de -11 a 11: el valor 11 del selector es 0.
        String[] semitonos = new String[23];
        // Entry i shows i - 11, so index 0 shows -11, index 11 shows 0 and index 22 shows 11.
        for (int i = 0; i < semitonos.length; i++) {
            semitonos[i] = String.valueOf(i - 11);
        }
        tono.setMinValue(0);
        tono.setMaxValue(semitonos.length - 1);
        tono.setDisplayedValues(semitonos);
        // Index 11 shows 0, so the song starts with no transposition.
        tono.setValue(11);
        version.setMinValue(1);
        version.setMaxValue(2);

        // After a recreation the list comes back from the Bundle; otherwise it starts empty, and
        // an empty join gives an empty label.
        lista = savedInstanceState != null ? savedInstanceState.getStringArrayList("lista") : new ArrayList<String>();
        acordes.setText(TextUtils.join("  ", lista));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), acorde.class);
                // The current list and the notation are sent so acorde shows the chords in the
                // song's notation.
                intent.putStringArrayListExtra("lista", lista);
                intent.putExtra("nota", notaciones[notacion.getValue()]);
                // Request code 1 is the code onActivityResult checks for.
                startActivityForResult(intent, 1);
            }
        });

        guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent servicio = new Intent(getApplication(), procesador.class);
                servicio.putExtra("TYPE", "second");
                servicio.putExtra("titulo", titulo.getText().toString());
                servicio.putStringArrayListExtra("cifrado", lista);
                // The frets are sent as a two-element array: start, then end.
                servicio.putExtra("trastes", new int[]{inicio.getValue(), fin.getValue()});
                // The picker index is turned back into semitones: index 14 sends 3 and index 11
                // sends 0.
                servicio.putExtra("stono", tono.getValue() - 11);
                servicio.putExtra("notacion", notaciones[notacion.getValue()]);
                servicio.putExtra("version", version.getValue());
                // This only starts the service; the outcome comes back through the receiver
                // registered in onResume.
                startService(servicio);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If editing is cancelled, lista keeps its old value.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The field now points to the returned list instead of changing the old one.
            lista = data.getStringArrayListExtra("array");
            acordes.setText(TextUtils.join("  ", lista));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("lista", lista);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filtro = new IntentFilter();
        filtro.addAction(procesador.ACTION_PROGRESO_OBJECT);
        filtro.addAction(procesador.ACTION_FIN_OBJECT);
        pr = new ProgressReceiver();
        // The receiver is registered on each resume and removed in onPause, so broadcasts sent
        // while the screen is paused don't reach it.
        registerReceiver(pr, filtro);
    }

    @Override
    protected void onPause() {
        unregisterReceiver(pr);
        super.onPause();
    }

    public class ProgressReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with ACTION_FIN_OBJECT counts as a finished save.
            if (intent.getAction().equals(procesador.ACTION_FIN_OBJECT)) {
                //guardada: se vuelve a la lista, que la muestra al reanudarse
                finish();
            } else if ("titulo".equals(intent.getStringExtra("proceso"))) {
                // Progress values other than 'titulo' and 'v_acorde' are ignored.
                Snackbar.make(vs, "Escribe el título de la canción", Snackbar.LENGTH_SHORT).show();
            } else if ("v_acorde".equals(intent.getStringExtra("proceso"))) {
                Snackbar.make(vs, "Agrega al menos un acorde", Snackbar.LENGTH_SHORT).show();
            }
        }
    }
}
