package mx.solvevan.com.arpedemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import mx.solvevan.com.arpedemo.DataModels.cancion;
import mx.solvevan.com.arpedemo.Services.AcordeSearch;
import mx.solvevan.com.arpedemo.Services.procesador;
import mx.solvevan.com.arpedemo.Views.acorde;
import mx.solvevan.com.arpedemo.Views.acorde_extra;

/** Plays the system's part for the tests: permissions, started services and activities, storage. */
final class Sistema {
    private Sistema() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void permisos() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Runs the services started so far as the system would, then delivers their broadcasts. */
    static void servicios() {
        Intent s;
        while ((s = shadowOf(app()).getNextStartedService()) != null) {
            if (s.getComponent().getClassName().equals(procesador.class.getName())) {
                Robolectric.buildIntentService(procesador.class, s).create().handleIntent();
            } else {
                Robolectric.buildService(AcordeSearch.class, s).create().startCommand(0, 1);
                busquedas();
            }
        }
        idle();
    }

    /** Lets AcordeSearch's background thread handle every song queued so far. */
    static void busquedas() {
        for (Looper l : ShadowLooper.getAllLoopers()) {
            if (l.getThread().getName().equals("ServiceStartArguments")) {
                shadowOf(l).idle();
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity an activity started, built and shown. */
    static <T extends Activity> T abrir(Class<T> clase) {
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertEquals(clase.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(clase, i).setup().get();
    }

    /** Saves a song the way new_cancion does, through procesador "second". */
    static void guardar(String titulo, String notacion, int version, String... acordes) {
        Intent i = new Intent(app(), procesador.class);
        i.putExtra("TYPE", "second");
        i.putExtra("titulo", titulo);
        i.putStringArrayListExtra("cifrado", new ArrayList<>(Arrays.asList(acordes)));
        i.putExtra("trastes", new int[]{0, 3});
        i.putExtra("stono", 0);
        i.putExtra("notacion", notacion);
        i.putExtra("version", version);
        Robolectric.buildIntentService(procesador.class, i).create().handleIntent();
    }

    /** Songs and texts live under the files directory: Robolectric's external storage is not mounted. */
    static File archivo(String carpeta, String nombre) {
        return new File(app().getFilesDir(), "Arpedemo/" + carpeta + "/" + nombre);
    }

    static cancion leer(String titulo) throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(archivo("cancionesOBdemo", titulo + ".arpe")))) {
            return (cancion) in.readObject();
        }
    }

    /** The texts of the list's rows, in order. */
    static ArrayList<String> filas(ViewGroup lista) {
        ArrayList<String> textos = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) {
            textos.add(((TextView) lista.getChildAt(i).findViewById(R.id.item)).getText().toString());
        }
        return textos;
    }

    static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Adds one chord in acorde through acorde_extra: root, accidental and quality picker values. */
    static void agregar(acorde editor, int raiz, int alteracion, int calidad) {
        editor.findViewById(R.id.fab).performClick();
        Intent pedido = shadowOf(editor).peekNextStartedActivityForResult().intent;
        acorde_extra constructor = Sistema.abrir(acorde_extra.class);
        ((NumberPicker) constructor.findViewById(R.id.pk1)).setValue(raiz);
        ((NumberPicker) constructor.findViewById(R.id.pk2)).setValue(alteracion);
        ((NumberPicker) constructor.findViewById(R.id.pk3)).setValue(calidad);
        constructor.findViewById(R.id.b).performClick();
        shadowOf(editor).receiveResult(pedido, shadowOf(constructor).getResultCode(), shadowOf(constructor).getResultIntent());
    }

    /** Picks the item of a row's popup menu, as a user would after tapping its button. */
    static void menu(View boton, int item) {
        boton.performClick();
        ListView lista = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            if (((MenuItem) lista.getAdapter().getItem(i)).getItemId() == item) {
                lista.performItemClick(null, i, i);
            }
        }
        idle();
    }

    /** Two taps on a row of the list, 100 ms apart. */
    static void dobleToque(ViewGroup lista, int fila) {
        View v = lista.getChildAt(fila);
        float x = v.getLeft() + v.getWidth() / 2f;
        float y = v.getTop() + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        int[] acciones = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < acciones.length; i++) {
            lista.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, acciones[i], x, y, 0));
        }
        idle();
    }
}
