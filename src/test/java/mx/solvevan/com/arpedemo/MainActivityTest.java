/*
 * Robolectric tests of the home screen. They cover the two fragments, songs saved through
 * Sistema.guardar, opening respo from a tapped row, the empty state, deleting a song by swiping
 * its row, and the storage permission request. iniciar sets up MainActivity and then runs the
 * services it started before a test checks anything. The permission test answers the request by
 * hand through responder and records snackbar texts through avisos.
 */
package mx.solvevan.com.arpedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import mx.solvevan.com.arpedemo.DataModels.cancion;
import mx.solvevan.com.arpedemo.Views.new_cancion;
import mx.solvevan.com.arpedemo.Views.respo;
import mx.solvevan.com.arpedemo.fragments.songs;
import mx.solvevan.com.arpedemo.fragments.txt_view;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity iniciar() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Sistema.servicios();
        return a;
    }

    @Test
    public void arrancaConLasDosListas() {
        // The permissions are granted before launch, so the activity doesn't ask for them.
        Sistema.permisos();
        MainActivity a = iniciar();
        List<?> fragmentos = a.getSupportFragmentManager().getFragments();
        assertTrue(fragmentos.get(0) instanceof songs);
        assertTrue(fragmentos.get(1) instanceof txt_view);
        assertTrue(a.findViewById(R.id.cancion).isAttachedToWindow());
        assertTrue(a.findViewById(R.id.txts).isAttachedToWindow());
    }

    @Test
    public void muestraLasCancionesGuardadasYAbreLaTocada() {
        Sistema.permisos();
        // Two songs are saved before launch. The list order is not fixed, so the names are sorted
        // before they are compared.
        Sistema.guardar("Uno", "Do", 1, "DO", "SOL");
        Sistema.guardar("Dos", "C", 2, "Am");
        MainActivity a = iniciar();
        RecyclerView lista = a.findViewById(R.id.cancion);
        List<String> nombres = Sistema.filas(lista);
        Collections.sort(nombres);
        assertEquals(Arrays.asList("Dos", "Uno"), nombres);
        assertFalse(Sistema.visible(a, R.id.pb));
        assertTrue(Sistema.visible(a, R.id.fab1));
        assertFalse(Sistema.visible(a, R.id.newc));

        // The expected name is read from the same first row that is tapped, so the check doesn't
        // depend on the order.
        View fila = lista.getChildAt(0);
        String nombre = Sistema.filas(lista).get(0);
        fila.performClick();
        Intent abierto = shadowOf(a).getNextStartedActivity();
        assertEquals(respo.class.getName(), abierto.getComponent().getClassName());
        assertEquals(nombre, ((cancion) abierto.getSerializableExtra("song")).getNombre());
    }

    @Test
    public void sinCancionesMuestraElBotonDeNueva() {
        Sistema.permisos();
        MainActivity a = iniciar();
        assertTrue(Sistema.visible(a, R.id.newc));
        assertTrue(Sistema.visible(a, R.id.tx));
        assertFalse(Sistema.visible(a, R.id.pb));
        a.findViewById(R.id.newc).performClick();
        assertEquals(new_cancion.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deslizarBorraLaCancionYSuArchivo() {
        Sistema.permisos();
        Sistema.guardar("Sola", "Do", 1, "DO");
        MainActivity a = iniciar();
        RecyclerView lista = a.findViewById(R.id.cancion);
        View fila = lista.getChildAt(0);
        float y = fila.getTop() + fila.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A full-width swipe from x=10 in 20-pixel steps, followed by the release.
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 20; x <= lista.getWidth(); x += 20) {
            lista.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, lista.getWidth(), y, 0));
        // The swipe animation and the removal run on the main looper, so two seconds are idled
        // before checking.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // An empty adapter, a deleted .arpe file and visible empty-state views together match what
        // SongAdb.remove does.
        assertEquals(0, lista.getAdapter().getItemCount());
        assertFalse(Sistema.archivo("cancionesOBdemo", "Sola.arpe").exists());
        assertTrue(Sistema.visible(a, R.id.newc));
        assertTrue(Sistema.visible(a, R.id.tx));
    }

    @Test
    public void sinPermisoLoPideYDiceLaRespuesta() {
        // Without Sistema.permisos, the activity must ask for WRITE_EXTERNAL_STORAGE and keep its
        // progress bar showing.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        Sistema.servicios();
        String[] pedidos = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(pedidos).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertNotNull(a.findViewById(R.id.pb));
        assertTrue(Sistema.visible(a, R.id.pb));

        // Recording starts before the first answer, so the snackbar from either fragment is
        // caught.
        List<String> avisos = avisos(a);
        responder(c, PackageManager.PERMISSION_DENIED);
        // A denial shows the warning and leaves the progress bar up.
        assertEquals("Estos permisos son vitales para el uso de la aplicacion", avisos.get(avisos.size() - 1));
        assertTrue(Sistema.visible(a, R.id.pb));
        // The grant is also recorded in Robolectric, so later permission checks agree with the
        // answer.
        Sistema.permisos();
        responder(c, PackageManager.PERMISSION_GRANTED);
        assertEquals("Con permisos", avisos.get(avisos.size() - 1));
        assertFalse(Sistema.visible(a, R.id.pb));
    }

    /**
     * The system's permission dialog, answered once an earlier snackbar has gone: the activity pauses, gets the answer to
     * its last request, resumes.
     */
    private static void responder(ActivityController<MainActivity> c, int respuesta) {
        // Three seconds is longer than Snackbar's short and long durations, so an earlier snackbar
        // has timed out.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ShadowActivity.PermissionsRequest pedido = shadowOf(c.get()).getLastRequestedPermission();
        // Every requested permission gets the same answer.
        int[] respuestas = new int[pedido.requestedPermissions.length];
        Arrays.fill(respuestas, respuesta);
        // The activity is paused, given the result and resumed, as a real dialog would do, so code
        // that runs in onResume also runs.
        c.pause();
        c.get().onRequestPermissionsResult(pedido.requestCode, pedido.requestedPermissions, respuestas);
        c.resume();
        // Runs any service the answer started.
        Sistema.servicios();
    }

    /**
     * The texts of the snackbars shown from now on, however briefly. Each fragment shows one; Material shows the first at
     * once, if none is on screen, and holds the second only weakly until the first goes, so a garbage collection may drop it.
     */
    private static List<String> avisos(MainActivity a) {
        List<String> textos = new ArrayList<>();
        ViewGroup contenido = a.findViewById(android.R.id.content);
        // Each view added under the content view is checked, and only views that contain
        // snackbar_text are recorded, in the order they were added.
        contenido.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View padre, View hijo) {
                TextView texto = hijo.findViewById(com.google.android.material.R.id.snackbar_text);
                if (texto != null) {
                    textos.add(texto.getText().toString());
                }
            }

            @Override
            public void onChildViewRemoved(View padre, View hijo) {
            }
        });
        return textos;
    }
}
