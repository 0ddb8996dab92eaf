/*
 * Covers the main screen's texts list and its row menu, procesador's "three" and "for" requests,
 * the Restarter receiver, and the AcordeSearch queue. procesador runs synchronously through
 * Robolectric, and its FIN2 broadcasts are captured. AcordeSearch's worker looper, on the thread
 * named ServiceStartArguments, is idled or paused by hand to decide when queued songs are handled.
 */
package mx.solvevan.com.arpedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import mx.solvevan.com.arpedemo.DataModels.cancion;
import mx.solvevan.com.arpedemo.Operation.Principal;
import mx.solvevan.com.arpedemo.Services.AcordeSearch;
import mx.solvevan.com.arpedemo.Services.Restarter;
import mx.solvevan.com.arpedemo.Services.procesador;

/** The texts list, procesador's "three" and "for", Restarter and AcordeSearch.onTaskRemoved. */
@RunWith(RobolectricTestRunner.class)
public class ServiciosTest {

    private static File escribir(String nombre, String texto) throws Exception {
        File f = Sistema.archivo("acordesdemo", nombre);
        // Parent folders may not exist yet on a fresh Robolectric file system.
        f.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(f)) {
            w.write(texto);
        }
        return f;
    }

    /** Runs procesador with the given TYPE and returns the FIN2 broadcasts it sent. */
    private static List<Intent> procesar(Intent pedido) {
        List<Intent> recibidos = new ArrayList<>();
        // The receiver is registered before the service runs, so no FIN2 broadcast is missed.
        Sistema.app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                recibidos.add(intent);
            }
        }, new IntentFilter(procesador.ACTION_FIN2));
        Robolectric.buildIntentService(procesador.class, pedido).create().handleIntent();
        // Broadcasts are delivered on the main looper, so they arrive only once it is idled.
        Sistema.idle();
        return recibidos;
    }

    private static cancion cancion(String nombre) {
        // Two chords, C and Am, with notation C, frets 0 to 3, version 1, no shift and no result.
        return new cancion(new ArrayList<>(Arrays.asList("C", "Am")), nombre, "C", new int[]{0, 3}, 1, 0, null);
    }

    @Test
    public void textosListaLosTxtYElMenuBorraElArchivo() throws Exception {
        Sistema.permisos();
        File txt = escribir("Uno.txt", "DO:  x 3 2 0 1 0\n");
        // A file that does not end in .txt must not appear in the list.
        escribir("notas.md", "no");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView lista = a.findViewById(R.id.txts);
        assertEquals(Arrays.asList("Uno.txt"), Sistema.filas(lista));
        assertFalse(Sistema.visible(a, R.id.p2b));

        // Menu item "one" deletes both the file and its row.
        Sistema.menu(lista.getChildAt(0).findViewById(R.id.popm), R.id.one);
        assertFalse(txt.exists());
        assertEquals(0, lista.getAdapter().getItemCount());
    }

    @Test
    public void procesadorTresDaLasDigitacionesDeLaCancion() {
        Intent pedido = new Intent(Sistema.app(), procesador.class).putExtra("TYPE", "three").putExtra("objeto", cancion("Tres"));
        List<Intent> fin = procesar(pedido);
        ArrayList<String> esperado = Principal.peso("C", new ArrayList<>(Arrays.asList("C", "Am")), "Tres", 1, new int[]{0, 3}, 0);
        assertEquals(1, fin.size());
        // "three" returns exactly what peso computes, under the "arra" extra.
        assertEquals(esperado, fin.get(0).getSerializableExtra("arra"));
    }

    @Test
    public void procesadorCuatroDaLosNombresDeLosTextos() throws Exception {
        Intent pedido = new Intent(Sistema.app(), procesador.class).putExtra("TYPE", "for");
        // With no text files, "for" sends no broadcast at all.
        assertTrue(procesar(pedido).isEmpty());

        escribir("Uno.txt", "a");
        escribir("Dos.txt", "b");
        escribir("Tres.arpe", "c");
        List<String> nombres = procesar(pedido).get(0).getStringArrayListExtra("files");
        // The order of the listing is not fixed, so the names are sorted before comparing.
        Collections.sort(nombres);
        assertEquals(Arrays.asList("Dos.txt", "Uno.txt"), nombres);
    }

    @Test
    public void restarterArrancaLaBusquedaSoloConCancion() {
        Restarter r = new Restarter();
        // Without a song, a toast appears and no service is started.
        r.onReceive(Sistema.app(), new Intent());
        assertEquals("sin song", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Sistema.app()).getNextStartedService());

        cancion song = cancion("Reinicio");
        r.onReceive(Sistema.app(), new Intent().putExtra("song", song));
        Intent servicio = shadowOf(Sistema.app()).getNextStartedService();
        assertEquals(AcordeSearch.class.getName(), servicio.getComponent().getClassName());
        // The song is forwarded to AcordeSearch as the "objeto" extra.
        assertEquals(song, servicio.getSerializableExtra("objeto"));
    }

    @Test
    public void laBusquedaSigueTrasUnaCancionSinResultado() throws Exception {
        ServiceController<AcordeSearch> c = Robolectric.buildService(AcordeSearch.class).create();
        // Both songs are queued before busquedas runs the worker, so the empty one is handled
        // first.
        c.withIntent(new Intent().putExtra("objeto", new cancion(new ArrayList<>(), "Vacia", "C", new int[]{0, 3}, 1, 0, null))).startCommand(0, 1);
        c.withIntent(new Intent().putExtra("objeto", cancion("Llena"))).startCommand(0, 2);
        Sistema.busquedas();
        // The empty song keeps no result, yet the next song still gets one row per chord.
        assertNull(Sistema.leer("Vacia").getResultado());
        assertEquals(2, Sistema.leer("Llena").getResultado().size());
    }

    @Test
    public void alQuitarLaTareaGuardaLasCancionesPendientesConEstadoCero() throws Exception {
        ServiceController<AcordeSearch> c = Robolectric.buildService(AcordeSearch.class).create();
        // Pausing the worker keeps both songs queued and unhandled, so onTaskRemoved finds them
        // pending.
        for (Looper l : ShadowLooper.getAllLoopers()) {
            if (l.getThread().getName().equals("ServiceStartArguments")) {
                shadowOf(l).pause();
            }
        }
        for (String nombre : new String[]{"Una", "Otra"}) {
            cancion song = cancion(nombre);
            // Status 3 is set before queueing so that the reset to 0 can be observed.
            song.setStatus(3);
            c.withIntent(new Intent().putExtra("objeto", song)).startCommand(0, 1);
        }
        c.get().onTaskRemoved(null);
        for (String nombre : new String[]{"Una", "Otra"}) {
            cancion guardada = Sistema.leer(nombre);
            assertEquals(0, guardada.getStatus());
            assertNull(guardada.getResultado());
        }
    }
}
