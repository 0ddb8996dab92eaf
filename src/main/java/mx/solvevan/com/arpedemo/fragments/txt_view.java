/*
 * Lists the .txt files in the acordesdemo folder and opens a tapped one as text. On each resume it
 * checks storage permissions (API 23+) and, when they are granted, calls optainer. That method
 * picks the storage root, creates the folder if missing, collects the matching names and swaps
 * them into the adapter. Tapping a row reads the whole file into one string and passes it to
 * activty_viewtxt as the "tx" extra. The row listener and optainer use the same root choice and
 * folder, so names shown always resolve against the directory they were listed from.
 */
package mx.solvevan.com.arpedemo.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import mx.solvevan.com.arpedemo.Adapters.txtAdap;
import mx.solvevan.com.arpedemo.Operation.extras;
import mx.solvevan.com.arpedemo.R;
import mx.solvevan.com.arpedemo.Views.activty_viewtxt;
import mx.solvevan.com.arpedemo.constantes;
import mx.solvevan.com.arpedemo.itemdecoration.decoration;

public class txt_view extends Fragment {
    private static final int PERMISS = 0;
    private static String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    private    View vs;
    private RecyclerView recicler;
    /**
     * Backs the adapter; the row listener indexes into it by adapter position to find the tapped
     * file name.
     */
    private ArrayList<String> files;
    private txtAdap txtadap;
    private ProgressBar p2b;
    public static txt_view newInstance() {
        return new txt_view();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    private void creatorList(){
        for(int i=0;i<files.size();i++){
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        vs=getActivity().findViewById(android.R.id.content);
        recicler=getActivity().findViewById(R.id.txts);
        p2b=getActivity().findViewById(R.id.p2b);
        files=new ArrayList<String>();
        txtadap=new txtAdap(files);
        txtadap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Obtiene la posicion del RecyclerView
                String infile=files.get(recicler.getChildAdapterPosition(view)); /*se obtiene la posicion seleccionada*/

        // Same root rule as optainer: external root when extras.SDwrite() is true, internal files
        // directory otherwise.
        File ruta_sd=null;
        if(extras.SDwrite()){
            ruta_sd = constantes.SD;
        }
        else{
            ruta_sd=getActivity().getFilesDir();
        }
        File directory = new File(ruta_sd+"/Arpedemo/acordesdemo");
        if(!directory.exists()){
            directory.mkdirs();
        }
       // The list holds bare file names, so the name is joined to the folder here; e.g. "song.txt"
       // becomes the folder path plus /song.txt.
       File rutta= new File(ruta_sd+"/Arpedemo/acordesdemo",infile);
                StringBuilder text = new StringBuilder();

                BufferedReader br = null;
                try {
                    br = new BufferedReader(new FileReader(rutta));
                    String line;
                    // readLine drops line terminators and one '\n' is added back per line, so a
                    // file "a\r\nb" yields "a\nb\n".
                    while ((line = br.readLine()) != null) {
                        text.append(line);
                        text.append('\n');
                    }
                    br.close();
                    // Reached only when every line was read; on an IOException the catch block is
                    // empty and no screen opens.
                    Intent intent = new Intent(getActivity().getApplication(), activty_viewtxt.class);
                    intent.putExtra("tx", text.toString());
                   startActivity(intent);
                }
                catch (IOException e) {}
                finally {
                    // Closes the reader also when a read failed; closing it twice does no harm.
                    try { if (br != null) br.close(); } catch (IOException e) {}
                }
            }
        });
        recicler.setAdapter(txtadap);
        recicler.setLayoutManager(new LinearLayoutManager(getActivity().getApplication(), LinearLayoutManager.VERTICAL, false));
        recicler.addItemDecoration(new decoration(getActivity().getApplication(),DividerItemDecoration.VERTICAL));
        recicler.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       return inflater.inflate(R.layout.txt_fragment, container,false);
    }
    /**
     * Fills the list from disk. It creates the folder first so that an empty listing, not a
     * missing folder, is the usual first-run case. It then keeps only names ending in ".txt".
     */
    private  void optainer(){
        File ruta_sd=null;
        if(extras.SDwrite()){
            ruta_sd = constantes.SD;
        }
        else{
            ruta_sd=getActivity().getFilesDir();
        }
        File directory = new File(ruta_sd+"/Arpedemo/acordesdemo");
        if(!directory.exists()){
            directory.mkdirs();
        }
        /**listamos los archivos .txt de la carpeta**/
        File[] files_dir=directory.listFiles();
        ArrayList<String> a=new ArrayList<String>();
        for(File file: files_dir){
            String info=file.getName();
            // The suffix test is case-sensitive: "notes.txt" is kept, "notes.TXT" is skipped.
            if(info.endsWith(".txt")) {
                a.add(info);
            }
        }

            // With no matches only the progress bar is hidden; the RecyclerView keeps whatever
            // visibility the layout gave it.
            if(a.size()>0) {
                p2b.setVisibility(View.GONE);
                recicler.setVisibility(View.VISIBLE);
                txtadap.swap(a);
            }
            else{
                p2b.setVisibility(View.GONE);
            }

    }

    @Override
    public void onResume(){
        super.onResume();
        // Below API 23 no runtime check is needed. Otherwise optainer runs only if both
        // permissions are already granted; a missing one triggers a request, behind an indefinite
        // Snackbar when a rationale is due. A grant is picked up on the next resume.
        if(Build.VERSION.SDK_INT<23){
        optainer();
        }else{
            int permissionCheck = ContextCompat.checkSelfPermission(getActivity().getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionCheck2 = ContextCompat.checkSelfPermission(getActivity().getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE);

            if (permissionCheck == PackageManager.PERMISSION_GRANTED &&permissionCheck2==PackageManager.PERMISSION_GRANTED) {
                optainer();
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
            // Index 0 is the write result and index 1 the read result, in PERMISSIONS order; only
            // both granted gives the positive message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED&&grantResults[1]==PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(vs,"Con permisos", Snackbar.LENGTH_SHORT).show();
            } else {
                Snackbar.make(vs,"Estos permisos son vitales para el uso de la aplicacion", Snackbar.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();

    }
}
