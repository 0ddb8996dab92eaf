/*
 * Drives the new-song screen end to end under Robolectric. One test starts from MainActivity,
 * fills the form, builds two chords in the chord editor, saves, and checks the stored song and the
 * main list. The other checks that saving without a title or without chords only shows a snackbar.
 * Sistema runs started services and opens started activities, so each Sistema step must come after
 * the click that queued its work.
 */
package mx.solvevan.com.arpedemo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import mx.solvevan.com.arpedemo.DataModels.cancion;
import mx.solvevan.com.arpedemo.Views.acorde;
import mx.solvevan.com.arpedemo.Views.new_cancion;

@RunWith(RobolectricTestRunner.class)
public class NewCancionTest {

    @Test
    public void guardaLaCancionHechaConElEditorDeAcordesYLaListaLaMuestra() throws Exception {
        // Permissions are granted before MainActivity is built, so it starts with storage access
        // already held.
        Sistema.permisos();
        ActivityController<MainActivity> inicio = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs any services MainActivity started during setup, so that later queue checks see only
        // what the clicks start.
        Sistema.servicios();
        inicio.get().findViewById(R.id.newc).performClick();
        // Leaves the main screen as navigating away would; restart().resume() below brings it back
        // so its list is shown again.
        inicio.pause().stop();
        new_cancion nueva = Sistema.abrir(new_cancion.class);
        ((EditText) nueva.findViewById(R.id.titulo)).setText("Prueba");
        ((NumberPicker) nueva.findViewById(R.id.inicio)).setValue(1);
        ((NumberPicker) nueva.findViewById(R.id.fin)).setValue(4);
        ((NumberPicker) nueva.findViewById(R.id.tono)).setValue(13);
        ((NumberPicker) nueva.findViewById(R.id.version)).setValue(2);

        nueva.findViewById(R.id.editar).performClick();
        // Peeking leaves the intent queued, so Sistema.abrir can still build the editor from it.
        // The same intent is then reused as the request when the result is handed back.
        Intent pedido = shadowOf(nueva).peekNextStartedActivityForResult().intent;
        assertEquals("Do", pedido.getStringExtra("nota"));
        acorde editor = Sistema.abrir(acorde.class);
        // Root 0, accidental 0, quality 0 yields DO, and root 4, quality 1 yields SOLm, as the
        // text checked below shows.
        Sistema.agregar(editor, 0, 0, 0);
        Sistema.agregar(editor, 4, 0, 1);
        editor.findViewById(R.id.fnac).performClick();
        // Delivers the editor's result to new_cancion as the system would after the editor
        // finished.
        shadowOf(nueva).receiveResult(pedido, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("DO  SOLm", ((TextView) nueva.findViewById(R.id.acordes)).getText().toString());

        nueva.findViewById(R.id.guardar).performClick();
        // Saving only queues a service; running it writes the .arpe file that Sistema.leer reads.
        Sistema.servicios();
        cancion guardada = Sistema.leer("Prueba");
        assertEquals(Arrays.asList("DO", "SOLm"), guardada.getCifrado());
        assertEquals("Do", guardada.getNotacion());
        assertArrayEquals(new int[]{1, 4}, guardada.getTrastes());
        assertEquals(2, guardada.getSemintono());
        assertEquals(2, guardada.getVersion());
        // A freshly saved song has no computed fingerings yet.
        assertNull(guardada.getResultado());
        assertTrue(nueva.isFinishing());

        inicio.restart().resume();
        Sistema.servicios();
        assertEquals(Arrays.asList("Prueba"), Sistema.filas((RecyclerView) inicio.get().findViewById(R.id.cancion)));
    }

    @Test
    public void sinTituloOSinAcordesLoPideYNoGuarda() {
        // Built directly, with no MainActivity and no granted permissions.
        new_cancion nueva = Robolectric.buildActivity(new_cancion.class).setup().get();
        nueva.findViewById(R.id.guardar).performClick();
        Sistema.servicios();
        assertEquals("Escribe el título de la canción", mensaje(nueva));

        ((EditText) nueva.findViewById(R.id.titulo)).setText("Vacia");
        nueva.findViewById(R.id.guardar).performClick();
        Sistema.servicios();
        assertEquals("Agrega al menos un acorde", mensaje(nueva));
        // No file may be written when validation fails.
        assertFalse(Sistema.archivo("cancionesOBdemo", "Vacia.arpe").exists());
        assertFalse(nueva.isFinishing());
    }

    /**
     * Reads the text of the Material snackbar shown in the activity; if no snackbar is attached,
     * findViewById returns null and this throws.
     */
    static String mensaje(Activity a) {
        return ((TextView) a.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }
}
