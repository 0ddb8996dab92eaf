/*
 * Shows the saved songs as a list and opens a tapped song or the new-song screen. On each resume
 * it checks storage permissions (API 23+). When both are already granted, or below API 23, it
 * starts the procesador service with TYPE "first" and registers a ProgressReceiver for its
 * broadcasts; onPause unregisters the receiver. A finish broadcast carries the song names, which
 * comunic swaps into the adapter before switching between the list and the empty-state prompt.
 * Tapping a row makes getC deserialize that song from storage and hand it to the respo screen.
 */
package mx.solvevan.com.arpedemo.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import mx.solvevan.com.arpedemo.Adapters.SongAdb;
import mx.solvevan.com.arpedemo.Adapters.touchelperSong;
import mx.solvevan.com.arpedemo.DataModels.cancion;
import mx.solvevan.com.arpedemo.Operation.extras;
import mx.solvevan.com.arpedemo.R;
import mx.solvevan.com.arpedemo.Services.procesador;
import mx.solvevan.com.arpedemo.Views.new_cancion;
import mx.solvevan.com.arpedemo.Views.respo;
import mx.solvevan.com.arpedemo.constantes;
import mx.solvevan.com.arpedemo.itemdecoration.decoration;

public class songs extends Fragment {
    /**
     * Root content view of the host activity; used as the Snackbar anchor and passed to the
     * adapter.
     */
    private  View vs;
    private    ImageButton nueva;
    private FloatingActionButton fap;
    private RecyclerView recicler;
    private SongAdb sadb;
    private ArrayList<String> datos;
    private TextView tx;
    /**
     * Song most recently loaded by a row tap; overwritten on every tap.
     */
    cancion c;
    private ProgressBar pb;
    /**
     * Null until initService runs; onPause checks it before unregistering.
     */
    private ProgressReceiver pr;
    /*Permisos*/
    private static final int PERMISS = 0;
    /**
     * Order matters: onRequestPermissionsResult reads index 0 as write and index 1 as read.
     */
    private static String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    public static songs newInstance() {
        return new songs();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity, so this needs the fragment's layout to be
        // attached already, which is the case by onActivityCreated.
        vs=getActivity().findViewById(android.R.id.content);
        nueva=getActivity().findViewById(R.id.newc);
        fap=getActivity().findViewById(R.id.fab1);
        recicler=getActivity().findViewById(R.id.cancion);
        tx=getActivity().findViewById(R.id.tx);
        pb=getActivity().findViewById(R.id.pb);
        // This list backs the adapter and is what comunic inspects to choose the visible views.
        datos=new ArrayList<String>();
        sadb=new SongAdb(datos,getActivity().getApplication(),vs);
        sadb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // The tapped row view is mapped back to its adapter position, and the name at that
            // index in datos selects the file that getC loads.
            c=getC(datos.get(recicler.getChildAdapterPosition(view)));
                Intent intent= new Intent(getActivity().getApplication(),respo.class);
                intent.putExtra("song",c);
                startActivity(intent);
            }
        });
        recicler.setAdapter(sadb);
        recicler.setLayoutManager(new LinearLayoutManager(getActivity().getApplication(), LinearLayoutManager.VERTICAL, false));
        recicler.addItemDecoration(new decoration(getActivity().getApplication(),DividerItemDecoration.VERTICAL));
        recicler.setItemAnimator(new DefaultItemAnimator());
        // Attaches the touchelperSong callback built around the same adapter, so gestures act on
        // the rows it holds.
        new ItemTouchHelper(new touchelperSong(sadb)).attachToRecyclerView(recicler);
        // The image button is the empty-state way to create a song; the floating button below does
        // the same when the list has rows.
        nueva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(getActivity().getApplication(), new_cancion.class);
                startActivity(intent);
            }
        });
        fap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(getActivity().getApplication(), new_cancion.class);
                startActivity(intent);
            }
        });
}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

@Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       return inflater.inflate(R.layout.mysongs_frag, container,false);
    }
    /**
     * Starts the work, then listens for it: the service is started first and the receiver
     * registered right after. Calling this again registers a fresh receiver and replaces the pr
     * reference.
     */
    public void initService(){
        Intent servicio = new Intent(getActivity().getApplication(), procesador.class);
        servicio.putExtra("TYPE", "first");
        getActivity().startService(servicio);
        //Receptor de informacion
        IntentFilter filtro = new IntentFilter();
        filtro.addAction(procesador.ACTION_PROGRESO);
        filtro.addAction(procesador.ACTION_FIN);
        filtro.addAction(procesador.ACTION_FIN2);
        pr= new ProgressReceiver();
        getActivity().registerReceiver(pr,filtro );
    }
    @Override
    public void onResume() {
        super.onResume();
        initbrodcast();
    }
    /**
     * Chooses how to reach initService. Below API 23 no runtime check is needed. Otherwise both
     * permissions must already be granted. If either is missing, the request is made directly, or
     * behind an indefinite Snackbar when the system says a rationale should be shown. A fresh
     * grant does not start the service here; the next call, for example from onResume, does.
     */
    private void initbrodcast(){
        int permissionCheck =0;
        int permissionCheck2 =0;
        if (Build.VERSION.SDK_INT < 23) {
            initService();
        }else{
            permissionCheck = ContextCompat.checkSelfPermission(getActivity().getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionCheck2 = ContextCompat.checkSelfPermission(getActivity().getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE);

            if (permissionCheck == PackageManager.PERMISSION_GRANTED &&permissionCheck2==PackageManager.PERMISSION_GRANTED) {
                initService();
            } else {
                if(ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)||ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)){
                    Snackbar.make(vs,"Dar permisos para la localizacion(Obligatorio)" , Snackbar.LENGTH_INDEFINITE).setAction("ok", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(getActivity(),PERMISSIONS,PERMISS);
                        }
                    }).show();}else{
                    ActivityCompat.requestPermissions(getActivity(),PERMISSIONS,PERMISS);}
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode==PERMISS){
            // A result only shows a message; both the write and read entries must be granted for
            // the positive one.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED&&grantResults[1]==PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(vs,"Con permisos", Snackbar.LENGTH_SHORT).show();
            } else {
                Snackbar.make(vs,"Estos permisos son vitales para el uso de la aplicacion", Snackbar.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onPause() {
        if(pr!=null) {
            getActivity().unregisterReceiver(pr);
        }
        super.onPause();
    }
    /**
     * Pushes a new name list into the adapter, then decides visibility from datos rather than from
     * info. Non-empty shows the list and floating button and hides the prompt; empty does the
     * reverse.
     */
    public void comunic(ArrayList<String> info){//método sincronizador del Adaptador
        sadb.swap(info);
        if(datos.size()>0){
            fap.setVisibility(View.VISIBLE);
            recicler.setVisibility(View.VISIBLE);
            nueva.setVisibility(View.GONE);
            tx.setVisibility(View.GONE);
        }else{
            nueva.setVisibility(View.VISIBLE);
            tx.setVisibility(View.VISIBLE);
            fap.setVisibility(View.GONE);
            recicler.setVisibility(View.GONE);
        }
    }
    /**
     * Handles two of the registered actions. ACTION_FIN hides the progress bar and forwards the
     * "objetos" name list to comunic. ACTION_PROGRESO hides the progress bar and shows the
     * empty-state prompt.
     */
    public class ProgressReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(procesador.ACTION_FIN)) {
                //oculto el progreso y actualizo la lista
                pb.setVisibility(View.GONE);
                comunic(intent.getStringArrayListExtra("objetos"));
            }
            if(intent.getAction().equals(procesador.ACTION_PROGRESO)){
                pb.setVisibility(View.GONE);
                nueva.setVisibility(View.VISIBLE);
                tx.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Reads the serialized song for a list name. With name "intro" the path is the root plus
     * /Arpedemo/cancionesOBdemo/intro.arpe. The root is constantes.SD when extras.SDwrite()
     * reports external storage, and the app's internal files directory otherwise. On any failure
     * it logs the message and returns the blank cancion made on the first line, never null.
     */
    private cancion getC(String name){
        cancion c1=new cancion();
        File ruta_sd=null;
        if(extras.SDwrite()){//verifico si hay memoria externa
            ruta_sd = constantes.SD;//obtengo su ruta
        }
        else{//obtengo la ruta de la memoria
            ruta_sd=getActivity().getFilesDir();
        }
        FileInputStream fileIn = null;
        ObjectInputStream objectIn = null;
        try{
            fileIn = new FileInputStream(ruta_sd +"/Arpedemo/cancionesOBdemo/"+name+".arpe");
            objectIn = new ObjectInputStream(fileIn);
            c1 = (cancion) objectIn.readObject();
        }catch(FileNotFoundException e){System.out.println(e.getMessage());
        }
        catch(ClassNotFoundException e){System.out.println(e.getMessage());
        }
        catch(IOException e){
            System.out.println(e.getMessage());
        }
        finally
        {
            // Both streams are closed in the finally block, so they are released even after a
            // failed read.
            try{
                if(fileIn != null)
                    fileIn.close();
                if(objectIn != null)
                    objectIn.close();
            }catch(IOException e){
                System.out.println(e.getMessage());
            }
        }
        return c1;
    }
}
