/*
 * Lets the user build one chord on six NumberPickers and returns it as text to the calling
 * activity. p1, p2 and p3 choose root, accidental and quality, and p6 chooses whether a "/" and a
 * bass note from p4 and p5 follow. The root names depend on the "nota" extra. When a "pos" extra
 * is present, reInit parses it to preset the pickers, so it must run after every picker has its
 * displayed values. The button concatenates the displayed labels, skipping index 0 of every
 * accidental and quality, and returns them under "result", adding "place" when the "edit" extra is
 * "edit".
 */
package mx.solvevan.com.arpedemo.Views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import mx.solvevan.com.arpedemo.R;

public class acorde_extra extends AppCompatActivity {

    private ImageButton back;

    private Button b;
    private NumberPicker p1,p2,p3,p4,p5,p6;
    private String[] tonos;
    private String[] alteraciones;
    private String[] calidades;
    private String[] separadores;
    private TextView t1,t2;

    private String notacion;
    private String pos;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acorde_extra);

        t1 = findViewById(R.id.t1);
        // The two labels are hidden and shown together with p4 and p5 throughout this activity.
        t1.setVisibility(View.GONE);
        t2 = findViewById(R.id.t2);
        t2.setVisibility(View.GONE);

        back = findViewById(R.id.back);
        //vuelve al activty atras que es el acorde
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        b = findViewById(R.id.b);

        p1 = findViewById(R.id.pk1);
        p2 = findViewById(R.id.pk2);
        p3 = findViewById(R.id.pk3);
        p4 = findViewById(R.id.pk4);
        p5 = findViewById(R.id.pk5);
        p6 = findViewById(R.id.pk6);

        // The bass pickers start hidden; they are shown only when p6 selects "/", either by the
        // user or by reInit.
        p4.setVisibility(View.GONE);
        p5.setVisibility(View.GONE);
        p6.setVisibility(View.GONE);

        // Each picker is left out of the state save and restore dispatched by its parent, so after
        // recreation the values come from the defaults and reInit, not from restored view state.
        p1.setSaveFromParentEnabled(false);
        p1.setSaveEnabled(true);
        p2.setSaveFromParentEnabled(false);
        p2.setSaveEnabled(true);
        p3.setSaveFromParentEnabled(false);
        p3.setSaveEnabled(true);
        p4.setSaveFromParentEnabled(false);
        p4.setSaveEnabled(true);
        p5.setSaveFromParentEnabled(false);
        p5.setSaveEnabled(true);
        p6.setSaveFromParentEnabled(false);
        p6.setSaveEnabled(true);



        notacion = getIntent().getStringExtra("nota");
        pos   = getIntent().getStringExtra("pos");


        // "Do" selects solfège root names and anything else selects letter names. p1, p4 and the
        // parsing in reInit all read this same array, so the indexes agree.
        if(notacion.equals("Do")){
            tonos = new String[]{"DO", "RE", "MI", "FA", "SOL", "LA", "SI"};
        }else{
            tonos = new String[]{"C", "D", "E", "F", "G", "A", "B"};

        }

        alteraciones = new String[]{"Natural","#","b"};

        p1.setMinValue(0);
        p1.setMaxValue(tonos.length-1);
        p1.setDisplayedValues(tonos);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // scrolling is the only way to change the value.
        p1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        p2.setMinValue(0);
        p2.setMaxValue(alteraciones.length-1);
        p2.setDisplayedValues(alteraciones);
        p2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        calidades =  new String[]{"Mayor","m","o","o7","6","+","7M","7"};

        p3.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        p3.setMinValue(0);
        p3.setMaxValue(calidades.length-1);
        p3.setDisplayedValues(calidades);

        //el segundo tonos
        p4.setMinValue(0);
        p4.setMaxValue(tonos.length-1);
        p4.setDisplayedValues(tonos);
        p4.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        p5.setMinValue(0);
        p5.setMaxValue(alteraciones.length-1);
        p5.setDisplayedValues(alteraciones);
        p5.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        //picket de separador

        separadores = new String[]{"Ninguno","/"};
        p6.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        p6.setMinValue(0);
        p6.setMaxValue(separadores.length-1);
        p6.setDisplayedValues(separadores);


        // p3 still holds its minimum 0 here, so the separator picker starts visible; reInit may
        // hide it again.
        if(p3.getValue()== 0){

            p6.setVisibility(View.VISIBLE);

        }else {

            p6.setVisibility(View.GONE);

        }


        // Must run after the displayed values are set, because it matches text against tonos,
        // alteraciones and calidades and calls setValue.
        reInit();


       // Returning the quality to index 0 ("Mayor") shows the separator and any other quality
       // hides it. A hidden p6 keeps its value and p4 and p5 may stay visible, but the button then
       // drops the bass part because it requires all three to be visible.
       p3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
           @Override
           public void onValueChange(NumberPicker numberPicker, int anterior, int nuevo) {

               //aqui se hara un cambio si es que uno de ellos es importante
               if( nuevo == 0 || p3.getDisplayedValues()[nuevo].equals("VIC") ){

                   p6.setVisibility(View.VISIBLE);

               }else {

                   p6.setVisibility(View.GONE);

               }

           }
       });





        // Value 0 ("Ninguno") hides the bass pickers and their labels, and value 1 ("/") shows
        // them.
        p6.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int anterior, int nuevo) {

                if(nuevo == 0 ){

                    p4.setVisibility(View.GONE);
                    p5.setVisibility(View.GONE);

                    t1.setVisibility(View.GONE);
                    t2.setVisibility(View.GONE);
                }else {
                    p4.setVisibility(View.VISIBLE);
                    p5.setVisibility(View.VISIBLE);

                    t1.setVisibility(View.VISIBLE);
                    t2.setVisibility(View.VISIBLE);
                }
            }
        });


        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This local pos hides the field of the same name: the field is the chord to edit,
                // and this one is the chord built from the pickers.
                String pos ="";

                // Index 0 of p2 ("Natural") and of p3 ("Mayor") adds no text. For example, RE with
                // "b" and "7" gives "REb7", while SOL, Natural, Mayor gives "SOL".
                if(p2.getValue()==0){
                    if(p3.getValue()==0){

                        pos+= p1.getDisplayedValues()[p1.getValue()];

                    }else {

                        pos +=p1.getDisplayedValues()[p1.getValue()] + p3.getDisplayedValues()[p3.getValue()];

                    }

                }else {

                    if(p3.getValue()==0){

                        pos+= p1.getDisplayedValues()[p1.getValue()] + p2.getDisplayedValues()[p2.getValue()];

                    }else {

                        pos+= p1.getDisplayedValues()[p1.getValue()] + p2.getDisplayedValues()[p2.getValue()] + p3.getDisplayedValues()[p3.getValue()];

                    }

                }

                //aqui se compara si la visibilidad es diferente a cero y si tiene otro acorde que se agrege con /
                if(p4.getVisibility()== View.VISIBLE && p5.getVisibility() == View.VISIBLE && p6.getVisibility() == View.VISIBLE){
                    if(p6.getValue()!=0) {

                        if (p5.getValue() == 0) {

                            pos += p6.getDisplayedValues()[p6.getValue()] + p4.getDisplayedValues()[p4.getValue()];

                        } else {

                            pos += p6.getDisplayedValues()[p6.getValue()] + p4.getDisplayedValues()[p4.getValue()] + p5.getDisplayedValues()[p5.getValue()];

                        }
                    }
                }

                // "new" returns only the chord, and "edit" also returns "place" from the int extra
                // "i" (default 0). Any other value sets no result and leaves the activity open.
                String tipo = getIntent().getStringExtra("edit");

                if(tipo.equals("new")){

                    Intent intent = new Intent();
                    intent.putExtra("result",pos);
                    setResult(RESULT_OK,intent);

                    finish();

                }else if(tipo.equals("edit")){

                    Intent intent = new Intent();
                    intent.putExtra("result",pos);
                    intent.putExtra("place", getIntent().getIntExtra("i",0));

                    setResult(RESULT_OK,intent);

                    //llamar finish para cerrar el activity
                    finish();

                }


            }
        });


    }


    /**
     * Splits "pos" back into picker values. Characters build up in leido until they match a root,
     * then an accidental, then a quality. For "SOL#m": "S", "SO", "SOL" gives p1 = 4, "#" gives p2
     * = 1, and "m" gives p3 = 1.
     */
    private void reInit(){

        // A missing "pos" leaves every picker at index 0: the first root, "Natural" and "Mayor".
        if(pos != null ) {
            //esto podria llamar a unarray list

            String leido = "";
            String raiz = "";

            // i is kept outside the loop so the bass loop below can start right after the "/". If
            // no "/" is found, i ends at pos.length() and the bass loop does not run.
            int i = 0;
            for (; i < pos.length(); i++) {
                leido += pos.charAt(i);
                if (!leido.equals("/")) {

                    for (int a = 0; a < tonos.length; a++) {
                        if ((tonos[a]).equals(leido)) {
                            p1.setValue(a);
                            raiz = tonos[a];
                            leido = "";
                            break;
                        }
                    }

                    // Accidentals and qualities are matched only once a root has been found, so
                    // leading characters cannot match them.
                    if (raiz.length() > 0) {

                        for (int o = 0; o < alteraciones.length; o++) {
                            if (alteraciones[o].equals(leido)) {
                                p2.setValue(o);
                                leido = "";
                                break;
                            }
                        }

                        for (int p = 0; p < calidades.length; p++) {
                            // When "pos" has "7(", "7M", "7s" or "o7", a token lacking "(", "M", "s"
                            // or "o7" keeps growing. In "DO7M" the "7" is held until "7M" matches
                            // calidades[6], and in "DOo7" the "o" is held until "o7" matches
                            // calidades[3].
                            if (pos.contains("7(") || pos.contains("7M") || pos.contains("7s") || pos.contains("o7")) {

                                if (leido.contains("(") || leido.contains("M") || leido.contains("s") || leido.contains("o7")) {
                                    if (calidades[p].equals(leido)) {
                                        p3.setValue(p);
                                        leido = "";
                                        // p3's labels are calidades, so the separator picker stays
                                        // visible for index 0, "m" (calidades[1]) or "7"
                                        // (calidades[7]) and is hidden for the other matched
                                        // qualities.
                                        if(p3.getValue()== 0 || p3.getDisplayedValues()[p].equals(calidades[1]) || p3.getDisplayedValues()[p].equals("m7") || p3.getDisplayedValues()[p].equals(calidades[7])){
                                            p6.setVisibility(View.VISIBLE);
                                        }else {
                                            p6.setVisibility(View.GONE);

                                        }
                                        break;
                                    }

                                }

                            } else {


                                if (calidades[p].equals(leido)) {
                                    p3.setValue(p);
                                    leido = "";
                                    if(p3.getValue()== 0 || p3.getDisplayedValues()[p].equals(calidades[1]) || p3.getDisplayedValues()[p].equals("m7") || p3.getDisplayedValues()[p].equals(calidades[7])){
                                        p6.setVisibility(View.VISIBLE);
                                    }else {
                                        p6.setVisibility(View.GONE);

                                    }
                                    break;

                                }
                            }


                        }
                    }
                } else {

                    // A "/" selects the separator value "/" and shows the bass pickers and labels.
                    // The break leaves i on the slash index.
                    p6.setValue(1);
                    p4.setVisibility(View.VISIBLE);
                    p5.setVisibility(View.VISIBLE);

                    t1.setVisibility(View.VISIBLE);
                    t2.setVisibility(View.VISIBLE);
                    leido = "";

                    break;
                }
            }



            // lee el acorde que va despues del separador
            for (int n = i + 1; n < pos.length(); n++) {
                leido += pos.charAt(n);
                for (int e = 0; e < tonos.length; e++) {
                    if (tonos[e].equals(leido)) {
                        p4.setValue(e);
                        leido = "";
                        break;
                    }
                }

                for (int q = 0; q < alteraciones.length; q++) {
                    if (alteraciones[q].equals(leido)) {
                        p5.setValue(q);
                        leido = "";
                        break;
                    }
                }

            }



        }
    }



}
