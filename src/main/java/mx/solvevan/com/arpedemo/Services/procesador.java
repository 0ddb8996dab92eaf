/*
 * Runs as an IntentService whose "TYPE" extra picks one of four jobs: listing saved song files,
 * listing text chord files, turning a received cancion into a string list through Principal.peso,
 * or serializing a new cancion to disk. Song files live in Arpedemo/cancionesOBdemo and text files
 * in Arpedemo/acordesdemo, under constantes.SD when extras.SDwrite() is true and under the app's
 * files directory otherwise. Results go back only as broadcasts with the ACTION_ constants, so
 * callers must register receivers for them. The fields hold one request's data and are shared by
 * the methods handling it.
 */
package mx.solvevan.com.arpedemo.Services;

import android.app.IntentService;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import mx.solvevan.com.arpedemo.DataModels.cancion;
import mx.solvevan.com.arpedemo.Operation.Principal;
import mx.solvevan.com.arpedemo.Operation.extras;
import mx.solvevan.com.arpedemo.constantes;

public class procesador extends IntentService {
    private String nombre="";
    /**
     * files is rebuilt by indexN and indexTXT and read by creatorList.
     */
    private ArrayList<String> cifrado,files;
    private int[] traste;
    private ArrayList<cancion> datos;
    int semitono;
    private String notacion;
    private int version;
    public static final String ACTION_FIN = "mx.solvevan.com.arpe.Services.action.FIN";
    public static final String ACTION_PROGRESO = "mx.solvevan.com.arpe.Services.action.PROGRESO";
    /**
     * Used by both indexTXT (extra "files") and procesoP (extra "arra"), so a receiver must check
     * which extra is present.
     */
    public static final String ACTION_FIN2 = "mx.solvevan.com.arpe.Services.action.FIN2";
    public static final String ACTION_FIN_OBJECT = "mx.solvevan.com.arpe.Services.action.FIN_OBJECT";
    public static final String ACTION_PROGRESO_OBJECT = "mx.solvevan.com.arpe.Services.action.PROGRESO_OBJECT";
    public procesador() {
        super("procesador");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The extra must be present, because switching on a null String throws
        // NullPointerException.
        String tipo = intent.getStringExtra("TYPE");
        int a=-1;
        // Any value other than the four listed leaves a at -1, so nothing runs and no broadcast is
        // sent.
        switch (tipo){
            case "first":
                a=0;
                break;
            case "second":
                a=1;
                break;
            case "three":
                a=2;
                break;
            case "for":
                a=3;
                break;
        }
        // "first" goes to indexN, "second" to initOB, "three" to procesoP and "for" to indexTXT.
        switch (a){
            case 0:indexN();break;
            case 3:indexTXT();break;
            case 2:  procesoP(intent); break;
            case 1: initOB(intent);break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * creatorOB reads only these fields, so they must be filled first; "stono" and "version"
     * default to 0 when absent.
     */
    public void initOB(Intent i){
        nombre= i.getStringExtra("titulo");
        cifrado= i.getStringArrayListExtra("cifrado");
        traste=i.getIntArrayExtra("trastes");
        semitono=i.getIntExtra("stono",0);
        notacion=i.getStringExtra("notacion");
        version= i.getIntExtra("version",0);
        creatorOB();
    }

    private void creatorOB(){
        // An empty title writes nothing and sends PROGRESO_OBJECT with proceso "titulo".
        if(nombre.equals("")){
            Intent i= new Intent();
            i.setAction(ACTION_PROGRESO_OBJECT);
            i.putExtra("proceso","titulo");
            sendBroadcast(i);
        } else {
            ArrayList<String> matrix= new ArrayList<>();
            ArrayList<cancion> cancionList= new ArrayList<>();
        try {
            // At least one chord and one fret are needed; otherwise PROGRESO_OBJECT carries
            // proceso "v_acorde" and no file is written.
            if(cifrado.size()>0&&traste.length>0){
                cancion ob= new cancion(cifrado,nombre,notacion,traste,version,semitono,null);
                File dir = extras.SDwrite() ? constantes.SD : this.getFilesDir();
                File dir2 = new File(dir, "Arpedemo/cancionesOBdemo");
                if (!dir2.exists()) {
                    dir2.mkdirs();
                }
                FileOutputStream fos = null;
                ObjectOutputStream out = null;
                try {
                    // The file is named after the song plus ".arpe", so saving a song with the
                    // same name overwrites the earlier file.
                    fos = new FileOutputStream(dir2 +"/"+ ob.getNombre() + ".arpe");
                    out = new ObjectOutputStream(fos);
                    out.writeObject(ob);
                } catch (FileNotFoundException e) {
                    System.out.println("1"+e.getMessage());
                } catch (IOException e) {
                    System.out.println("2"+e.getMessage());
                }
                finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                        // FIN_OBJECT is sent from the finally block, so it still goes out after a
                        // write error caught above, unless closing a stream throws.
                        Intent i= new Intent();
                        i.setAction(ACTION_FIN_OBJECT);
                        sendBroadcast(i);
                    }catch (IOException e){
                        System.out.println("3"+e.getMessage());
                    }
                }
            }else {
                Intent i= new Intent();
                i.setAction(ACTION_PROGRESO_OBJECT);
                i.putExtra("proceso","v_acorde");
                sendBroadcast(i);
            }
        }catch (Exception e){
            // Exceptions not caught by the inner handlers, such as a null chord list, end here
            // with a generic toast and no broadcast.
            Toast.makeText(getApplication(),"error",Toast.LENGTH_LONG).show();
        }
        }
    }
    /**
     * Unlike indexN, names keep their ".txt" extension and nothing is broadcast when no text file
     * is found.
     */
    private void indexTXT(){
        File file= extras.SDwrite() ? constantes.SD : getFilesDir();
        File file2= new File(file+"/Arpedemo/acordesdemo");
        if (!file2.exists()) {
            file2.mkdirs();
        }
        File[] files= file2.listFiles();
        int contador=0;
        this.files= new ArrayList<>();
        for (File file1:files){
            String a= file1.getName();
            if (a.endsWith(".txt")){
                contador++;
                this.files.add(a);
            }
        }
        // contador always equals this.files.size() here, so the test only checks that the list is
        // not empty.
        if (contador>0&&this.files.size()>0){
            Intent i= new Intent();
            i.setAction(ACTION_FIN2);
            i.putStringArrayListExtra("files",this.files);
            sendBroadcast(i);
        }
    }

    private void procesoP(Intent i){
        // Expects a serialized cancion under "objeto"; its fields are passed one by one to
        // Principal.peso.
        cancion ob= (cancion)i.getSerializableExtra("objeto");
        ArrayList<String> a= Principal.peso(ob.getNotacion(),ob.getCifrado(),ob.getNombre(),ob.getVersion(),ob.getTrastes(),ob.getSemintono());
        // An empty result sends no broadcast.
        if (a.size()>0){
            Intent i2= new Intent();
            i2.setAction(ACTION_FIN2);
            i2.putStringArrayListExtra("arra",a);
            sendBroadcast(i2);
        }
    }

    private void indexN(){
        File file= extras.SDwrite() ? constantes.SD : getFilesDir();
        File file2= new File(file+"/Arpedemo/cancionesOBdemo");
        if (!file2.exists()) {
            file2.mkdirs();
        }
        File[] files= file2.listFiles();
        int contador=0;
        this.files= new ArrayList<>();
        for (File file1:files){
            String a= file1.getName();
            if (a.endsWith(".arpe")){
                contador++;
                // Cuts at the last dot, so "Blues.arpe" becomes "Blues" and "a.b.arpe" becomes
                // "a.b"; a file named just ".arpe" has its dot at index 0 and keeps its full name.
                if (a.indexOf(".")>0) a= a.substring(0,a.lastIndexOf("."));
                this.files.add(a);
            }
        }
        if (contador>0&&this.files.size()>0){
            Intent i= new Intent();
            i.setAction(ACTION_FIN);
            // The ArrayList<String> is stored as a Serializable extra under "objetos".
            i.putExtra("objetos",this.files);
            sendBroadcast(i);
        } else {
            // No song files found gives ACTION_PROGRESO with no extras.
            Intent i= new Intent();
            i.setAction(ACTION_PROGRESO);
            sendBroadcast(i);
        }
    }

    /**
     * Each entry of files is used as given, with no extension added, to build a path below
     * i/Arpedemo/cancionesOBdemo; files that fail to open or deserialize are skipped after
     * printing the error.
     */
    private void creatorList(File i){
        datos= new ArrayList<>();
        for (int a=0;a<files.size();a++){
            cancion temp=new cancion();
            FileInputStream fis = null;
            ObjectInputStream ois = null;
            try {
                fis = new FileInputStream(i + "/Arpedemo/cancionesOBdemo/"+files.get(a));
                ois = new ObjectInputStream(fis);
                temp = (cancion) ois.readObject();
                datos.add(temp);
            } catch (FileNotFoundException fnf) {
                System.out.println(fnf.getMessage());
            } catch (ClassNotFoundException cnf) {
                System.out.println(cnf.getMessage());
            } catch (IOException ioe) {
                System.out.println(ioe.getMessage());
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException ioe) {
                    System.out.println(ioe.getMessage());
                }
            }
        }
        // FIN is sent with the loaded cancion list only when at least one file was read.
        if (datos.size()>0){
            Intent i2= new Intent();
            i2.setAction(ACTION_FIN);
            i2.putExtra("objetos",datos);
            sendBroadcast(i2);
        }
    }

}
