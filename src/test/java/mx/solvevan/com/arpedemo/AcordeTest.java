/*
 * Robolectric tests for the chord list editor acorde and the single-chord builder acorde_extra.
 * Each editor test starts acorde with 'lista' and 'nota' extras. It then works the rows through
 * Sistema helpers (menus on a row's popm view, double taps, clicks) and raw touch events, and
 * reads the rows back from the R.id.arp RecyclerView after idling the looper. The builder tests
 * set the pickers and check the 'result' and 'place' extras that acorde_extra returns.
 */
package mx.solvevan.com.arpedemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;

import mx.solvevan.com.arpedemo.Views.acorde;
import mx.solvevan.com.arpedemo.Views.acorde_extra;

/** The chord list editor (acorde) and the chord builder (acorde_extra). */
@RunWith(RobolectricTestRunner.class)
public class AcordeTest {

    /**
     * setup creates, starts, resumes and shows the activity, and the controller is returned so a
     * test can recreate it.
     */
    private static ActivityController<acorde> editor(String nota, String... acordes) {
        Intent i = new Intent(Sistema.app(), acorde.class)
                .putStringArrayListExtra("lista", new ArrayList<>(Arrays.asList(acordes)))
                .putExtra("nota", nota);
        return Robolectric.buildActivity(acorde.class, i).setup();
    }

    /**
     * The looper is idled first so any pending adapter changes are laid out before the rows are
     * read.
     */
    private static List<String> filas(Activity a) {
        Sistema.idle();
        return Sistema.filas((RecyclerView) a.findViewById(R.id.arp));
    }

    /**
     * fila is an index among the rows on screen, which equals the list position only while the
     * list starts at its first row.
     */
    private static View boton(Activity a, int fila) {
        return ((RecyclerView) a.findViewById(R.id.arp)).getChildAt(fila).findViewById(R.id.popm);
    }

    @Test
    public void agregaDuplicaEditaYBorraCadaFila() {
        acorde a = editor("Do", "DO", "SOLm").get();
        // The chord built by Sistema.agregar is expected at the end of the list.
        Sistema.agregar(a, 3, 1, 6);
        assertEquals(Arrays.asList("DO", "SOLm", "FA#7M"), filas(a));

        // Menu item two copies row 0 to the end of the list, not next to the original.
        Sistema.menu(boton(a, 0), R.id.two);
        assertEquals(Arrays.asList("DO", "SOLm", "FA#7M", "DO"), filas(a));

        // Menu item three opens acorde_extra for a result. The test starts acorde_extra itself and
        // then hands its result intent back to acorde.
        Sistema.menu(boton(a, 1), R.id.three);
        Intent pedido = shadowOf(a).peekNextStartedActivityForResult().intent;
        acorde_extra edicion = Sistema.abrir(acorde_extra.class);
        // The pickers start at the values of the edited chord SOLm, 4 and 1. Setting pk1 to 5
        // makes it LAm in the same row.
        assertEquals(4, ((NumberPicker) edicion.findViewById(R.id.pk1)).getValue());
        assertEquals(1, ((NumberPicker) edicion.findViewById(R.id.pk3)).getValue());
        ((NumberPicker) edicion.findViewById(R.id.pk1)).setValue(5);
        edicion.findViewById(R.id.b).performClick();
        shadowOf(a).receiveResult(pedido, Activity.RESULT_OK, shadowOf(edicion).getResultIntent());
        assertEquals(Arrays.asList("DO", "LAm", "FA#7M", "DO"), filas(a));

        // Menu item one deletes the row, here FA#7M at index 2.
        Sistema.menu(boton(a, 2), R.id.one);
        assertEquals(Arrays.asList("DO", "LAm", "DO"), filas(a));
    }

    @Test
    public void arrastrarPorElAsaReordenaYLasFilasSiguenSiendoLasSuyas() {
        acorde a = editor("C", "C", "G", "Am", "Em").get();
        RecyclerView lista = a.findViewById(R.id.arp);
        // Double-tapping row 1 starts selection mode and tapping row 3 adds it, so G and Em are
        // selected before the drag.
        Sistema.dobleToque(lista, 1);
        lista.getChildAt(3).performClick();
        View asa = lista.getChildAt(0).findViewById(R.id.drag);
        // The touch lands in the middle of row 0's drag handle, so the drag begins from the
        // handle.
        float x = asa.getLeft() + asa.getWidth() / 2f;
        float y = lista.getChildAt(0).getTop() + asa.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The drag ends 2 pixels below row 1 and moves in 10-pixel steps, idling after each step
        // so ItemTouchHelper handles it.
        float destino = lista.getChildAt(1).getBottom() + 2;
        for (float paso = y; paso <= destino; paso += 10) {
            lista.dispatchTouchEvent(MotionEvent.obtain(t, t + (long) paso, MotionEvent.ACTION_MOVE, x, paso, 0));
            Sistema.idle();
        }
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, destino, 0));
        // Two seconds are idled so the drop animation finishes before the rows are read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("G", "C", "Am", "Em"), filas(a));

        // After the drag, row 0 is G, and tapping it removes it from the selection. Deleting C and
        // then copying adds only Em, which shows the selection moved with its rows rather than
        // staying at their old indexes.
        lista.getChildAt(0).performClick();
        Sistema.menu(boton(a, 1), R.id.one);
        assertEquals(Arrays.asList("G", "Am", "Em"), filas(a));
        a.findViewById(R.id.multic).performClick();
        assertEquals(Arrays.asList("G", "Am", "Em", "Em"), filas(a));
    }

    @Test
    public void dobleToqueSeleccionaParaCopiarYBorrar() {
        acorde a = editor("C", "C", "G", "Am").get();
        RecyclerView lista = a.findViewById(R.id.arp);
        // A double tap starts selection mode: multic and del appear and fnac is hidden.
        Sistema.dobleToque(lista, 1);
        assertTrue(Sistema.visible(a, R.id.multic));
        assertTrue(Sistema.visible(a, R.id.del));
        assertFalse(Sistema.visible(a, R.id.fnac));
        lista.getChildAt(2).performClick();
        // multic adds copies of the selected G and Am in list order and ends selection mode, so
        // fnac appears again.
        a.findViewById(R.id.multic).performClick();
        assertEquals(Arrays.asList("C", "G", "Am", "G", "Am"), filas(a));
        assertTrue(Sistema.visible(a, R.id.fnac));

        Sistema.dobleToque(lista, 3);
        // del removes the selected row 3, the copied G, and leaves selection mode.
        a.findViewById(R.id.del).performClick();
        assertEquals(Arrays.asList("C", "G", "Am", "Am"), filas(a));
        assertFalse(Sistema.visible(a, R.id.del));
    }

    @Test
    public void atrasQuitaLaSeleccionAntesDeSalir() {
        acorde a = editor("C", "C", "G").get();
        Sistema.dobleToque((RecyclerView) a.findViewById(R.id.arp), 0);
        // The first back only clears the selection; the second one finishes the activity.
        a.findViewById(R.id.back).performClick();
        assertFalse(Sistema.visible(a, R.id.multic));
        assertFalse(a.isFinishing());
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void listoDevuelveLaListaEnLaNotacionDeLaCancion() {
        acorde a = editor("Do", "C", "Am", "SOL").get();
        // fnac returns RESULT_OK with 'array' in the song's notation. With 'Do', C and Am become
        // DO and LAm. With 'C', DO becomes C.
        a.findViewById(R.id.fnac).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(Arrays.asList("DO", "LAm", "SOL"), shadowOf(a).getResultIntent().getStringArrayListExtra("array"));

        a = editor("C", "DO", "Am").get();
        a.findViewById(R.id.fnac).performClick();
        assertEquals(Arrays.asList("C", "Am"), shadowOf(a).getResultIntent().getStringArrayListExtra("array"));
    }

    @Test
    public void rotarConservaLaListaYLaSeleccion() {
        ActivityController<acorde> c = editor("C", "C", "G", "Am");
        Sistema.dobleToque((RecyclerView) c.get().findViewById(R.id.arp), 1);
        // recreate destroys the activity and builds it again from saved state, so both the list
        // and the selection must come back from the Bundle.
        c.recreate();
        acorde a = c.get();
        assertEquals(Arrays.asList("C", "G", "Am"), filas(a));
        assertTrue(Sistema.visible(a, R.id.multic));
        assertFalse(Sistema.visible(a, R.id.fnac));
        // The restored selection, G, is what multic copies.
        a.findViewById(R.id.multic).performClick();
        assertEquals(Arrays.asList("C", "G", "Am", "G"), filas(a));
    }

    @Test
    public void elConstructorHaceUnAcordeNuevo() {
        // edit 'new' opens a blank builder with pk6 visible.
        Intent i = new Intent(Sistema.app(), acorde_extra.class).putExtra("nota", "C").putExtra("edit", "new");
        acorde_extra e = Robolectric.buildActivity(acorde_extra.class, i).setup().get();
        assertTrue(Sistema.visible(e, R.id.pk6));
        ((NumberPicker) e.findViewById(R.id.pk1)).setValue(4);
        ((NumberPicker) e.findViewById(R.id.pk2)).setValue(1);
        ((NumberPicker) e.findViewById(R.id.pk3)).setValue(1);
        e.findViewById(R.id.b).performClick();
        // Picker values 4, 1 and 1 in C notation give G#m, and a new chord has no 'place' extra.
        assertEquals("G#m", shadowOf(e).getResultIntent().getStringExtra("result"));
        assertFalse(shadowOf(e).getResultIntent().hasExtra("place"));
    }

    @Test
    public void alEditarLosSelectoresVuelvenAlAcordeConSuBajo() {
        // Editing 'LAbm/SOL' at index 2 must restore every picker, show pk4 for the bass, and
        // return the same string with place 2 when nothing is changed.
        Intent i = new Intent(Sistema.app(), acorde_extra.class)
                .putExtra("nota", "Do").putExtra("edit", "edit").putExtra("pos", "LAbm/SOL").putExtra("i", 2);
        acorde_extra e = Robolectric.buildActivity(acorde_extra.class, i).setup().get();
        assertEquals(5, ((NumberPicker) e.findViewById(R.id.pk1)).getValue());
        assertEquals(2, ((NumberPicker) e.findViewById(R.id.pk2)).getValue());
        assertEquals(1, ((NumberPicker) e.findViewById(R.id.pk3)).getValue());
        assertEquals(1, ((NumberPicker) e.findViewById(R.id.pk6)).getValue());
        assertTrue(Sistema.visible(e, R.id.pk4));
        assertEquals(4, ((NumberPicker) e.findViewById(R.id.pk4)).getValue());
        e.findViewById(R.id.b).performClick();
        assertEquals("LAbm/SOL", shadowOf(e).getResultIntent().getStringExtra("result"));
        assertEquals(2, shadowOf(e).getResultIntent().getIntExtra("place", -1));

        // The same intent with 'SOLo7' checks that this chord sets pk3 to 3.
        e = Robolectric.buildActivity(acorde_extra.class, i.putExtra("pos", "SOLo7")).setup().get();
        assertEquals(3, ((NumberPicker) e.findViewById(R.id.pk3)).getValue());
    }
}
