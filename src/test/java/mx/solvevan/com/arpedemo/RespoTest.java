/*
 * Tests the results screen respo and the AcordeSearch service that computes its rows. A song is
 * saved through procesador and opened in respo. Sistema.servicios then runs the search, and the
 * shown rows, the stored result and the notification are compared with Principal.peso's own
 * output. Further tests cover an already computed song, reused notification ids, and saving
 * results as a text file that MainActivity lists and opens.
 */
package mx.solvevan.com.arpedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mx.solvevan.com.arpedemo.Adapters.recicler_arrays;
import mx.solvevan.com.arpedemo.DataModels.cancion;
import mx.solvevan.com.arpedemo.Operation.Principal;
import mx.solvevan.com.arpedemo.Services.AcordeSearch;
import mx.solvevan.com.arpedemo.Views.activty_viewtxt;
import mx.solvevan.com.arpedemo.Views.respo;

@RunWith(RobolectricTestRunner.class)
public class RespoTest {

    private static respo abrir(cancion song) {
        // The song travels as the "song" extra, and setup takes respo through to resumed.
        return Robolectric.buildActivity(respo.class, new Intent(Sistema.app(), respo.class).putExtra("song", song)).setup().get();
    }

    /** The lines respo must show for the song of the tests, computed by Principal.peso. */
    private static List<String> esperadas() {
        // The rows are formatted with the adapter's own linea, so the comparison covers formatting
        // too. The arguments match the saved song: Do, version 1, frets 0 to 3, no shift.
        ArrayList<String> lineas = new ArrayList<>();
        ArrayList<String> cifra = new ArrayList<>(Arrays.asList("DO", "LAm", "FA", "SOL"));
        for (Object fila : Principal.peso("Do", cifra, "Prueba", 1, new int[]{0, 3}, 0)) {
            lineas.add(recicler_arrays.arrayViewHolder.linea((ArrayList) fila));
        }
        return lineas;
    }

    @Test
    public void calculaLaCancionNuevaLaGuardaYAvisa() throws Exception {
        Sistema.guardar("Prueba", "Do", 1, "DO", "LAm", "FA", "SOL");
        respo r = abrir(Sistema.leer("Prueba"));
        // The progress bar shows until the search has run.
        assertTrue(Sistema.visible(r, R.id.pb));
        assertEquals("Prueba", ((TextView) r.findViewById(R.id.nombre)).getText().toString());

        Sistema.servicios();
        List<String> lineas = Sistema.filas((RecyclerView) r.findViewById(R.id.resultados));
        assertEquals(esperadas(), lineas);
        // A row starts with the label followed by a colon and two spaces.
        assertTrue(lineas.get(0).startsWith("DO:  "));
        assertFalse(Sistema.visible(r, R.id.pb));

        cancion calculada = Sistema.leer("Prueba");
        // Four chords give four stored result rows.
        assertEquals(4, calculada.getResultado().size());
        NotificationManager nm = (NotificationManager) Sistema.app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification aviso = shadowOf(nm).getAllNotifications().get(0);
        // The tap intent carries a back stack: MainActivity first, respo last.
        List<Intent> pila = Arrays.asList(shadowOf(aviso.contentIntent).getSavedIntents());
        Intent alTocar = pila.get(pila.size() - 1);
        assertEquals(MainActivity.class.getName(), pila.get(0).getComponent().getClassName());
        assertEquals(respo.class.getName(), alTocar.getComponent().getClassName());
        // The song in the tap intent already holds its result.
        assertNotNull(((cancion) alTocar.getSerializableExtra("song")).getResultado());
    }

    @Test
    public void unIdRepetidoAbreLaCancionDeSuAviso() {
        // The service is only created; noty is called directly so notifications can be posted on
        // demand.
        AcordeSearch s = Robolectric.buildService(AcordeSearch.class).create().get();
        NotificationManager nm = (NotificationManager) Sistema.app().getSystemService(Context.NOTIFICATION_SERVICE);
        s.noty(new cancion(new ArrayList<>(Arrays.asList("C")), "Una", "C", new int[]{0, 3}, 1, 0, null));
        int id = nm.getActiveNotifications()[0].getId();
        Notification aviso;
        // Posts "Otra" until the notification with the first id no longer has a title starting
        // with "Una". The slot's tap intent must then carry the newer song, not the one first
        // shown there.
        do {
            s.noty(new cancion(new ArrayList<>(Arrays.asList("G")), "Otra", "C", new int[]{0, 3}, 1, 0, null));
            aviso = shadowOf(nm).getNotification(id);
        } while (aviso.extras.getCharSequence(Notification.EXTRA_TITLE).toString().startsWith("Una"));
        Intent[] pila = shadowOf(aviso.contentIntent).getSavedIntents();
        assertEquals("Otra", ((cancion) pila[pila.length - 1].getSerializableExtra("song")).getNombre());
    }

    @Test
    public void unaCancionCalculadaSeMuestraDeInmediato() throws Exception {
        Sistema.guardar("Prueba", "Do", 1, "DO", "LAm", "FA", "SOL");
        abrir(Sistema.leer("Prueba"));
        // The first opening runs the search and writes the result into the song file.
        Sistema.servicios();

        respo r = abrir(Sistema.leer("Prueba"));
        // A song that already has a result must not start any service.
        assertNull(shadowOf(Sistema.app()).getNextStartedService());
        assertFalse(Sistema.visible(r, R.id.pb));
        assertEquals(esperadas(), Sistema.filas((RecyclerView) r.findViewById(R.id.resultados)));
    }

    @Test
    public void guardaElResultadoComoTextoQueListaTextos() throws Exception {
        Sistema.permisos();
        Sistema.guardar("Prueba", "Do", 1, "DO", "LAm", "FA", "SOL");
        respo r = abrir(Sistema.leer("Prueba"));
        Sistema.servicios();
        // The save button writes Prueba.txt under acordesdemo.
        r.findViewById(R.id.guardar).performClick();

        List<String> texto = Files.readAllLines(Sistema.archivo("acordesdemo", "Prueba.txt").toPath());
        assertEquals(esperadas(), texto);

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView textos = a.findViewById(R.id.txts);
        assertEquals(Arrays.asList("Prueba.txt"), Sistema.filas(textos));
        // Tapping the row opens activty_viewtxt, which shows every line followed by a newline.
        textos.getChildAt(0).performClick();
        activty_viewtxt visor = Sistema.abrir(activty_viewtxt.class);
        assertEquals(String.join("\n", texto) + "\n", ((TextView) visor.findViewById(R.id.txviso)).getText().toString());
    }
}
