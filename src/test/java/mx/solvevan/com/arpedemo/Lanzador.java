/*
 * Starts the app the way the launcher does, as a manual run with no assertions. It grants the
 * storage permissions and finds the activity class from the package's launch intent. It then sets
 * that activity up, runs the services it started, and prints the text of every visible view, or
 * its content description in brackets, in view order. Finally it draws the decor view into
 * target/pantalla.png.
 */
package mx.solvevan.com.arpedemo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher would (README): MainActivity under Robolectric with the storage
 * permissions granted, runs the services the screen starts, prints the screen's texts and writes
 * target/pantalla.png. Not part of the test run (mvn test -Dtest=Lanzador).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Lanzador {
    @Test
    @SuppressWarnings("unchecked")
    public void lanzar() throws Exception {
        Application app = Sistema.app();
        Sistema.permisos();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is read from the launch intent instead of being named, so the run always
        // starts the activity marked as the launcher.
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // The services the activity started run now, so their results are on screen before it is
        // printed and drawn.
        Sistema.servicios();
        View decor = activity.getWindow().getDecorView();
        imprimir(decor);
        // The bitmap is the size of the laid-out decor view; NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap pantalla = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(pantalla));
        try (FileOutputStream png = new FileOutputStream("target/pantalla.png")) {
            pantalla.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("target/pantalla.png");
    }

    private static void imprimir(View v) {
        // A hidden view is skipped along with all its children. A TextView with no text falls back
        // to its content description.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        } else if (v.getContentDescription() != null) {
            System.out.println("[" + v.getContentDescription() + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                imprimir(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
