package mx.solvevan.com.arpedemo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
                for (Looper l : ShadowLooper.getAllLoopers()) {
                    if (l.getThread().getName().equals("ServiceStartArguments")) {
                        shadowOf(l).idle();
                    }
                }
            }
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity an activity started, built and shown. */
    static <T extends Activity> T abrir(Class<T> clase) {
        Intent i = shadowOf(app()).getNextStartedActivity();
        org.junit.Assert.assertEquals(clase.getName(), i.getComponent().getClassName());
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
}
