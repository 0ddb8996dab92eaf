/*
 * Shows an editable list of chord strings, lets the user add chords through acorde_extra, select
 * rows to copy or delete, drag rows to reorder, and finally returns the list converted to the
 * other notation. The list, the notation name and two SparseBooleanArray maps come from the
 * launching intent or, after recreation, from the saved bundle, and are handed to the reciclerAd
 * adapter. That is why every insert or removal made here is paired with a notify call on rc. A
 * non-empty visible map marks selection mode, which swaps the finish button for the copy and
 * delete buttons and makes back clear the selection first.
 */
package mx.solvevan.com.arpedemo.Views;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.LinkedList;

import mx.solvevan.com.arpedemo.Adapters.SimpleItemTouchHelperCallback;
import mx.solvevan.com.arpedemo.Adapters.SparseBooleanArrayParcelable;
import mx.solvevan.com.arpedemo.Adapters.reciclerAd;
import mx.solvevan.com.arpedemo.Adapters.simpleGesture;
import mx.solvevan.com.arpedemo.Interfaz.OnStartDragListener;
import mx.solvevan.com.arpedemo.Operation.dictionary;
import mx.solvevan.com.arpedemo.R;
import mx.solvevan.com.arpedemo.itemdecoration.decoration;

public class acorde extends AppCompatActivity implements OnStartDragListener {

    private RecyclerView acordeslist;
    private FloatingActionButton add;
    private Spinner acordes;
    private ArrayList<String> lista;
    private String notacion;
    private reciclerAd rc;

    private ItemTouchHelper helper;
    private LinkedList<Integer> checked;

    private  SparseBooleanArray visible;
    private  SparseBooleanArray selecI;

    private ImageButton fin,DEL,MC,back;

    private  View vs;




    @Override
    protected void onCreate(Bundle savedInstanceState) {




        super.onCreate(savedInstanceState);
        setContentView(R.layout.acorde);

        vs = findViewById(android.R.id.content);
        acordeslist = findViewById(R.id.arp);
        add = findViewById(R.id.fab);

        fin = findViewById(R.id.fnac);
        MC = findViewById(R.id.multic);
        DEL = findViewById(R.id.del);
        back = findViewById(R.id.back);


        // A non-null bundle means recreation, so the state comes from the keys written in
        // onSaveInstanceState; otherwise it comes from the "lista" and "nota" extras, with empty
        // selection maps.
        if(savedInstanceState != null) {

            lista = savedInstanceState.getStringArrayList("lis");
            notacion = savedInstanceState.getString("note");
            selecI = (SparseBooleanArray) savedInstanceState.getParcelable("sele");
            visible = (SparseBooleanArray) savedInstanceState.getParcelable("vs");
        }else {
            lista = getIntent().getStringArrayListExtra("lista");
            notacion = getIntent().getStringExtra("nota");
            selecI = new SparseBooleanArray();
            visible = new SparseBooleanArray();

        }

        // On restore into selection mode, copy and delete are shown and fin is hidden; outside it,
        // fin keeps the visibility from the layout.
        if(visible.size()>0){
            MC.setVisibility(View.VISIBLE);
            DEL.setVisibility(View.VISIBLE);
            fin.setVisibility(View.GONE);
        }else {
            MC.setVisibility(View.GONE);
            DEL.setVisibility(View.GONE);
        }



         // The adapter receives this activity as its OnStartDragListener, and it must exist before
         // the gesture listener and drag callback below, which both take rc.
         rc = new reciclerAd(lista,getApplication(),notacion,selecI,visible,vs,this);
        acordeslist.setAdapter(rc);
        acordeslist.setLayoutManager(new LinearLayoutManager(getApplication(),RecyclerView.VERTICAL,false));
        acordeslist.addItemDecoration(new decoration(getApplication(),DividerItemDecoration.VERTICAL));
        acordeslist.setItemAnimator(new DefaultItemAnimator());

        acordeslist.addOnItemTouchListener(new simpleGesture(getApplication(), new simpleGesture.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        },rc));

        // Drags are started through onStartDrag, which forwards the row's holder to this helper.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(rc);
        helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(acordeslist);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 1 with "edit" set to "new" makes acorde_extra return only "result",
                // which onActivityResult appends to the end of the list.
                Intent intent = new Intent(getApplicationContext(),acorde_extra.class);

                intent.putExtra("nota",notacion);
                intent.putExtra("edit","new");
                startActivityForResult(intent,1);
            }
        });

        //revertir a otra notacion
        fin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Every entry is replaced in place with a dictionary conversion: notaCLong when
                // the notation is "Do", notaDoLong otherwise. The caller therefore receives the
                // converted strings under "array".
                if(notacion.equals("Do"))
                {
                    for(int i=0 ; i < lista.size();i++)
                    {
                        lista.set(i,dictionary.notaCLong(lista.get(i)));
                    }

                }else {
                    for (int i = 0; i < lista.size(); i++) {
                        lista.set(i, dictionary.notaDoLong(lista.get(i)));
                    }
                }

                Intent intent = new Intent();
                intent.putStringArrayListExtra("array",lista);
                setResult(RESULT_OK,intent);
                //llamar finish para cerrar el activity
                finish();

            }
        });

        MC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each string from rc.obtenerS() is appended to the end with one insert
                // notification per item, and then the selection is cleared.
                for(String i : rc.obtenerS()){
                    lista.add(i);
                    rc.notifyItemInserted(lista.size() - 1);

                }

                rc.clearSelections();

            }
        });

        DEL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Removal is by position, from the end, so each selected row goes and not an
                // earlier equal one.
                for(int i = lista.size() - 1; i >= 0; i--){
                    if(selecI.get(i)) {
                        lista.remove(i);
                        rc.notifyItemRemoved(i);
                    }
                }

                rc.clearSelections();
            }
        });
        //boton para volver atras
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a selection is active, back only clears it and keeps the activity open.
                if(visible.size()>0){
                    rc.clearSelections();
                }else {
                    onBackPressed();
                }

            }
        });


    }

    //clase interface

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        helper.startDrag(viewHolder);
    }


    //esto es para guardar los datos al momento de que se voltea la pantalla
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read back in onCreate.
        outState.putStringArrayList("lis",lista);
        outState.putString("note",notacion);

        // SparseBooleanArray is not Parcelable, so each map is wrapped before it goes into the
        // bundle.
        outState.putParcelable("sele",new SparseBooleanArrayParcelable(selecI));

        outState.putParcelable("vs",new SparseBooleanArrayParcelable(visible));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){

        // Code 1 appends the new chord. Code 2 hands the chord and its "place" index (0 if absent)
        // to rc.onActivityResult; acorde_extra in "edit" mode sets "place" from its "i" extra.
        // Cancelled results and other codes are ignored.
        if(requestCode== 1) {

            if (resultCode == RESULT_OK) {
                lista.add(data.getStringExtra("result"));
                rc.notifyItemInserted(lista.size() - 1);
            }
        }else if(requestCode == 2){

            if(resultCode== RESULT_OK){

                rc.onActivityResult(data.getStringExtra("result"),data.getIntExtra("place",0));
            }

        }

    }




}
