package mx.solvevan.com.arpedemo;

import android.os.Environment;

import java.io.File;

/**
 * Raíz del almacenamiento externo, donde se guardan canciones y textos cuando extras.SDwrite().
 */
public class constantes {
    public static final File SD = Environment.getExternalStorageDirectory();
}
