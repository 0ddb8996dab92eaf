/*
 * Hosts the song list in R.id.canciones and the text list in R.id.textos. The fragments are added
 * only on the first creation. After a recreation the fragment manager restores them, and adding
 * them again would create duplicates.
 */
package mx.solvevan.com.arpedemo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import mx.solvevan.com.arpedemo.fragments.songs;
import mx.solvevan.com.arpedemo.fragments.txt_view;

/**
 * Pantalla de inicio: la lista de canciones arriba y la de textos abajo.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.canciones, songs.newInstance())
                    .add(R.id.textos, txt_view.newInstance())
                    .commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every attached fragment receives every permission result, whatever its requestCode, so
        // the fragment that made the request can react.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
