/*
 * Turns a list of chord names into one fretted voicing per chord, with little hand movement
 * between them. peso drives the work: it normalises or transposes the names, asks dictionary for
 * candidate note sets, and calls multiacorde, which expands each set through acorde into six-entry
 * fret lists (-1 for an unplayed string) sorted by lowest fret. peso widens the fret window until
 * at least one voicing is found. It then picks voicings with distab, an edit distance (disacor)
 * between tabcad string encodings read from both ends and summed by lonacor. Everything is static
 * with no shared state, but revierte and peso modify lists passed in.
 */
package mx.solvevan.com.arpedemo.Operation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class Principal {

    // tabcad -> Convierte el acorde con las notas posibles en letras, para efectos de distancia de edicion
    public static String tabcad(ArrayList<Integer> nota) {
        String[] notastab = new String[6];
        notastab[0] = "a";
        notastab[1] = "b";
        notastab[2] = "c";
        notastab[3] = "d";
        notastab[4] = "e";
        notastab[5] = "f";
        String tabstr = "";
        int notes = 0;
        // nota needs at least six entries. A played string adds its letter followed by i plus fret
        // copies of 'T', so later strings and higher frets give longer runs and a larger edit
        // distance when they differ.
        for (int i = 0; i < 6; i++) {
            if (nota.get(i) == -1) {
                // A muted string adds its bare letter only when one to three strings before it
                // were played, so leading mutes and mutes after four played strings add nothing.
                if (notes > 0 && notes < 4) {
                    tabstr = tabstr + notastab[i];
                }
            } else {
                // new char[n] is n NUL characters, so replacing them yields n copies of 'T'; a
                // negative fret other than -1 makes the size negative and throws
                // NegativeArraySizeException.
                String parte1 = new String(new char[i]).replace("\0", "T");
                String parte2 = new String(new char[nota.get(i)]).replace("\0", "T");
                tabstr = tabstr + notastab[i] + parte1 + parte2;
                notes++;

            }
        }
        // Example: [-1, 0, 2, -1, -1, -1] gives 'bT' + 'cTTTT' + 'd' + 'e' + 'f' = 'bTcTTTTdef'.
        return tabstr;
    }

    // Distancia de Acorde

    public static int disacor(String s1, String s2) {
        ArrayList<Integer> last_row = new ArrayList<>();
        ArrayList<Integer> currentrow;
        String aux;
        // Swapping makes s1 the shorter string, so each row holds only s1.length()+1 cells.
        if (s1.length() > s2.length()) {
            aux = s2;
            s2 = s1;
            s1 = aux;
        }
        // Row 0 is the cost of building each prefix of s1 from nothing: 0, 1, 2, and so on.
        for (int i = 0; i < s1.length() + 1; i++) {
            last_row.add(i);
        }
        for (int s2index = 0; s2index < s2.length(); s2index++) {
            currentrow = new ArrayList<>();
            // The first cell of each new row is s2index+1, the cost of removing that many
            // characters of s2.
            currentrow.add(s2index + 1);
            for (int s1index = 0; s1index < s1.length(); s1index++) {
                char c1 = s1.charAt(s1index);
                char c2 = s2.charAt(s2index);
                // Matching characters copy the diagonal cell; otherwise one is added to extras.min
                // of the diagonal, above and left cells (substitute, delete, insert).
                if (c1 == c2) {
                    currentrow.add(last_row.get(s1index));
                } else {
                    currentrow.add(1 + (extras.min(last_row.get(s1index), last_row.get(s1index + 1), currentrow.get(currentrow.size() - 1))));
                }
            }
            last_row = currentrow;
        }
        // The last cell of the final row is the distance. Taking extras.min as the smallest
        // argument, 'abc' against 'abd' gives 1, and an empty s1 gives s2.length() because the
        // inner loop never runs.
        return last_row.get(last_row.size() - 1);
    }

    // dedible(nota) Calcula la dedadura y el traste mas bajo

    public static int[] dedible(ArrayList<Integer> nota) {
        ArrayList<Integer> puntos = new ArrayList<Integer>();
        ArrayList<Integer> puntosd = new ArrayList<Integer>();
        int resultado[] = new int[2];
        // Muted strings (-1) are dropped first, then open strings (0), leaving only fretted
        // positions in puntosd.
        for (int i = 0; i < nota.size(); i++) {
            if (nota.get(i) != -1) {
                puntos.add(nota.get(i));
            }
        }

        for (int i = 0; i < puntos.size(); i++) {
            if (puntos.get(i) != 0) {
                puntosd.add(puntos.get(i));
            }
        }
        int dedadura = 0;
        int desplazamiento = 0;
        // With no fretted string (all muted or open) the result stays [0, 0].
        if (!puntosd.isEmpty()) {
            // The loop leaves [max-min+1, min], except that an open string alongside a fret above
            // 6 forces span 12 and stops. Taking extras.max and extras.min as the largest and
            // smallest entry, [-1, 3, 2, 0, 1, 0] gives [3, 1] and [0, 7, 9, -1, -1, -1] gives
            // [12, 7].
            for (int i = 0; i < nota.size(); i++) {
                if (nota.get(i) == 0) {
                    if (extras.max(puntosd) > 6) {
                        dedadura = 12;
                        desplazamiento = extras.min(puntosd);
                        break;
                    }

                }
                dedadura = extras.max(puntosd) - extras.min(puntosd) + 1;
                desplazamiento = extras.min(puntosd);
            }
        }
        // Callers compare [0], the span, against 3 and use [1], the lowest fret, for sorting in
        // multiacorde and for the limits in acorde.
        resultado[0] = dedadura;
        resultado[1] = desplazamiento;
        return resultado;
    }

    // acorde -> genera los acordes posibles con una instruccion

    public static ArrayList<ArrayList<Integer>> acorde(ArrayList<Integer> nota, int nofcuerdas, int tracini, int trafin) {
        // cuerda holds one value per string; a note minus this value, raised by 12 when negative,
        // is the fret stored for that string.
        int[] cuerda = {4, 9, 2, 7, 11, 4};
        ArrayList<ArrayList<Integer>> instrumento = new ArrayList<>();
        // instrumento is 6 strings by 4 notes, and every cell is overwritten in the next loop.
        for (int i = 0; i < 6; i++) {
            ArrayList<Integer> sub = new ArrayList<>();
            for (int j = 0; j < 4; j++) {
                sub.add(j);
            }
            instrumento.add(sub);
        }
        // nota needs at least four entries; column j holds note j on every string.
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 4; j++) {
                double parte1 = nota.get(j) - cuerda[i];
                // parte2 is 0 when parte1+0.5 is positive and 12 when it is negative (reading
                // extras.copysign as 1 with the sign of its second argument), so a difference of
                // -2 becomes 10 while 3 stays 3; the +0.5 keeps a difference of 0 on the positive
                // side.
                double parte2 = 6 * (1 - extras.copysign(1, parte1 + 0.5));
                double total = parte1 + parte2;
                int valor_corregido = (int) total;
                // A fret outside [tracini, trafin] marks that string -1 for that note, but an open
                // string (0) is kept whatever the window.
                if ((tracini <= valor_corregido && valor_corregido <= trafin) || valor_corregido == 0) {
                    instrumento.get(i).set(j, valor_corregido);
                } else {
                    instrumento.get(i).set(j, -1);
                }
            }
        }
        // testcord is note 0's fret on strings 0, 1 and 2, the positions offered for note 0 in the
        // shapes below.
        ArrayList<Integer> testcord = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            testcord.add(instrumento.get(i).get(0));
        }
        ArrayList<ArrayList<Integer>> matr1 = new ArrayList<>();
        ArrayList<ArrayList<Integer>> matr2 = new ArrayList<>();
        ArrayList<ArrayList<Integer>> matr3 = new ArrayList<>();
        // For start ini, notes 1, 2 and 3 go on strings ini+1, ini+2 and ini+3 (the diagonal of
        // temp), and the shape exists only if all three are playable, so matr1, matr2 and matr3
        // each hold at most one vector.
        for (int ini = 0; ini < 3; ini++) {
            ArrayList<ArrayList<Integer>> temp = new ArrayList<>();
            for (int k = ini + 1; k < (ini + 4); k++) {
                ArrayList<Integer> sub = new ArrayList<>();
                for (int m = 1; m < 4; m++) {
                    sub.add(instrumento.get(k).get(m));
                }
                temp.add(sub);
            }
            ArrayList<Integer> test2cord = new ArrayList<Integer>();
            if 
            ((temp.get(0).get(0) >= 0) &&
                    (temp.get(1).get(1) >= 0) &&
                    (temp.get(2).get(2) >= 0)
            ) {

                test2cord.add(temp.get(0).get(0));
                test2cord.add(temp.get(1).get(1));
                test2cord.add(temp.get(2).get(2));

                //Rellenar con -1´s
                ArrayList<Integer> relleno = new ArrayList<>();
                // Runs 2-ini times, so the vectors in matr1, matr2 and matr3 have lengths 5, 4 and
                // 3.
                for (int test = -1; test < (1 - ini); test++) {
                    relleno.add(-1);
                }
                //combinación del vector fin cancion con el vector -1´s
                ArrayList<Integer> vectorT = new ArrayList<>();
                for (int i = 0; i < test2cord.size(); i++) {
                    vectorT.add(test2cord.get(i));
                }
                for (int i = 0; i < relleno.size(); i++) {
                    vectorT.add(relleno.get(i));
                }
                if (ini == 0) {
                    matr1.add(vectorT);
                } else if (ini == 1) {
                    matr2.add(vectorT);
                } else if (ini == 2) {
                    matr3.add(vectorT);
                }
            }

        }
        ArrayList<ArrayList<Integer>> result = new ArrayList<>();

        // Each candidate has six entries: note 0 on string 0 or 1, the strings before the
        // three-note block muted, then the block from matr2 (strings 2-4) or matr3 (strings 3-5).
        // A candidate is kept only when dedible gives a span of at most 3.
        if ((nofcuerdas == 1) || (nofcuerdas == 2)) {
            if (testcord.get(1) >= 0) {
                for (int k = 0; k < matr2.size(); k++) {
                    ArrayList<Integer> reslt = new ArrayList<>();
                    reslt.add(-1);
                    reslt.add(testcord.get(1));

                    for (int m = 0; m < matr2.get(k).size(); m++) {
                        reslt.add(matr2.get(k).get(m));
                    }
                    if (dedible(reslt)[0] <= 3) {
                        result.add(reslt);
                    }
                }
            }
            if (testcord.get(0) >= 0) {
                for (int k = 0; k < matr2.size(); k++) {
                    ArrayList<Integer> reslt = new ArrayList<>();
                    reslt.add(testcord.get(0));
                    reslt.add(-1);
                    for (int m = 0; m < matr2.get(k).size(); m++) {
                        reslt.add(matr2.get(k).get(m));
                    }
                    if (dedible(reslt)[0] <= 3) {
                        result.add(reslt);
                    }
                }
            }
            if (testcord.get(1) >= 0) {
                for (int k = 0; k < matr3.size(); k++) {
                    ArrayList<Integer> reslt = new ArrayList<>();
                    reslt.add(-1);
                    reslt.add(testcord.get(1));
                    reslt.add(-1);

                    for (int m = 0; m < matr3.get(k).size(); m++) {
                        reslt.add(matr3.get(k).get(m));
                    }
                    if (dedible(reslt)[0] <= 3) {
                        result.add(reslt);
                    }
                }
            }
            if (testcord.get(0) >= 0) {
                for (int k = 0; k < matr3.size(); k++) {
                    ArrayList<Integer> reslt = new ArrayList<>();
                    reslt.add(testcord.get(0));
                    reslt.add(-1);
                    reslt.add(-1);

                    for (int m = 0; m < matr3.get(k).size(); m++) {
                        reslt.add(matr3.get(k).get(m));
                    }
                    if (dedible(reslt)[0] <= 3) {
                        result.add(reslt);
                    }
                }
            }
        }
        // Mode 1 also allows note 0 on string 2 with the matr3 block. Mode 2 allows that only with
        // lowest fret at most 2, plus note 0 on string 0 with the matr1 block (strings 1-3) when
        // the lowest fret is at least 4. Any other nofcuerdas yields an empty list.
        if (nofcuerdas == 1) {

            if (testcord.get(2) >= 0) {
                ArrayList<Integer> reslt = new ArrayList<>();
                for (int k = 0; k < matr3.size(); k++) {

                    reslt.add(-1);
                    reslt.add(-1);
                    reslt.add(testcord.get(2));

                    for (int m = 0; m < matr3.get(k).size(); m++) {
                        reslt.add(matr3.get(k).get(m));
                    }
                    if (dedible(reslt)[0] <= 3) {
                        result.add(reslt);
                    }
                }
            }
        } else if (nofcuerdas == 2) {
            if (testcord.get(2) >= 0) {
                ArrayList<Integer> reslt = new ArrayList<>();
                for (int k = 0; k < matr3.size(); k++) {

                    reslt.add(-1);
                    reslt.add(-1);
                    reslt.add(testcord.get(2));

                    for (int m = 0; m < matr3.get(k).size(); m++) {
                        reslt.add(matr3.get(k).get(m));
                    }
                    if (dedible(reslt)[0] <= 3 && dedible(reslt)[1] <= 2) {
                        result.add(reslt);
                    }
                }
            }
            if (testcord.get(0) >= 0) {
                ArrayList<Integer> reslt = new ArrayList<>();
                for (int k = 0; k < matr1.size(); k++) {

                    reslt.add(testcord.get(0));
                    for (int m = 0; m < matr1.get(k).size(); m++) {
                        reslt.add(matr1.get(k).get(m));
                    }
                    if (dedible(reslt)[0] <= 3 && dedible(reslt)[1] >= 4) {

                        result.add(reslt);
                    }
                }
            }
        }

        return result;
    }

    public static int getKey(int[] yourArray) {
        return yourArray[0];
    }

    // Multiacorde  (Presentacion de varios acordes)

    public static ArrayList<ArrayList<Integer>> multiacorde(ArrayList<ArrayList<Integer>> cord, int numofstrings, int earlyfret, int finalfret) {
        // cord lists candidate note sets for one chord, and the voicings from every set are pooled
        // in multi.
        ArrayList<ArrayList<Integer>> multi = new ArrayList<>();
        ArrayList<ArrayList<Object>> combinaciontemp = null;
        for (int i = 0; i < cord.size(); i++) {
            multi.addAll(acorde(cord.get(i), numofstrings, earlyfret, finalfret));
            // combinaciontemp is rebuilt from all of multi on each pass, so only the last sort
            // counts; cord needs at least one entry, since combinaciontemp is only assigned inside
            // this loop.
            combinaciontemp = new ArrayList<>();

            // cada entrada es [traste mas bajo, acorde]
            for (int m = 0; m < multi.size(); m++) {
                ArrayList<Object> mul = new ArrayList<>();
                mul.add(dedible(multi.get(m))[1]);
                mul.add(multi.get(m));
                combinaciontemp.add(mul);
            }

            // Collections.sort is stable, so voicings with the same lowest fret keep the order
            // acorde produced; a voicing with no fretted string has key 0 and comes first.
            Collections.sort(combinaciontemp, new Comparator<ArrayList<Object>>() {
                @Override
                public int compare(ArrayList<Object> a1, ArrayList<Object> a2) {
                    return ((Integer) a1.get(0)).compareTo((Integer) a2.get(0));
                }
            });
        }
        // Strips the fret key, keeping only the voicings in ascending lowest-fret order.
        ArrayList<ArrayList<Integer>> result = new ArrayList<>();

        for (int i = 0; i < combinaciontemp.size(); i++) {
            result.add((ArrayList<Integer>) combinaciontemp.get(i).get(1));
        }

        return result;
    }

    // Revierte (Revierte el orden original de las notas)

    public static ArrayList<Integer> revierte(ArrayList<Integer> a) {
        // Reverses the caller's list in place and returns that same list.
        Collections.reverse(a);
        return a;
    }

    // Distab - Calcula la distancia entre dos acordes

    public static int distab(ArrayList<Integer> tab1, ArrayList<Integer> tab2) {
        // Both weights are 1, so the forward and reversed distances count equally.
        int alpha1 = 1;
        int alpha3 = 1;
        // Java evaluates the left term first, so tabcad sees both lists in their original order
        // before revierte flips them; the second term encodes the reversed lists, where letters
        // and T runs count from the other end of the strings.
        int distancia = alpha1 * disacor(tabcad(tab1), tabcad(tab2)) + alpha3 * disacor(tabcad(revierte(tab1)), tabcad(revierte(tab2)));
        // restaura el orden original de ambos acordes
        revierte(tab1);
        revierte(tab2);
        return distancia;
    }

    // Lonacor - Calcula la longitud total de la secuencia
    public static int lonacor(ArrayList<ArrayList<Integer>> tablatura) {
        int size = tablatura.size();
        int longitudtotal = 0;
        // Sums distab over each adjacent pair, so fewer than two voicings give 0; peso calls it on
        // two-element lists to score a single step.
        for (int i = 1; i < size; i++) {
            longitudtotal = longitudtotal + distab(tablatura.get(i), tablatura.get(i - 1));
        }
        return longitudtotal;
    }

    // Transponer Acordes usando un indice numero para pasar de el acorde inicial al acorde modificado

    public static ArrayList<String> tracifra(ArrayList<String> cord, int indice) {
        // letra gives one spelling per position 0..11, so output always uses these spellings: 'Db'
        // shifted by 0 comes out 'C#'.
        String[] letra = {"C", "C#", "D", "Eb", "E", "F", "F#", "G", "G#", "A", "Bb", "B"};
        ArrayList<String> lett = new ArrayList<>();
        for (int a = 0; a < cord.size(); a++) {
            String acorde=cord.get(a);
            if (!acorde.contains("/")) {
                // The root letter's position in letra (as found by extras.getIndex) plus indice is
                // wrapped by extras.PositiveMod; a following '#' or 'b' then moves it one step and
                // is consumed with the letter, and the rest of the name is copied unchanged.
                // Example: 'Bbm' with indice 2 gives 11+2=13, wrapped to 1, then 'b' gives 0, so
                // 'Cm'.
                int note = extras.PositiveMod(extras.getIndex(String.valueOf(acorde.charAt(0)), letra) + indice, 12);
                int iadded = 1;
                if (acorde.length() > 1) {
                    if (acorde.charAt(1) == '#') {
                        iadded = 2;
                        note = extras.PositiveMod((note + 1), 12);
                    } else if (acorde.charAt(1) == 'b') {
                        iadded = 2;
                        note = extras.PositiveMod((note - 1), 12);
                    }
                }
                acorde = letra[note] + extras.getStringContentByRange(iadded, acorde, acorde.length());
                lett.add(acorde);
            }
            else {
                // Slash chords are split at the '/', each side is transposed by a one-item
                // recursive call, and the halves are rejoined: 'D/F#' with indice 2 gives 'E/G#'.
                int n = extras.getIndex(String.valueOf('/'),acorde);
                String parte1=extras.getStringContentByRange(0,acorde,n);
                String parte2=extras.getStringContentByRange(n+1,acorde,acorde.length());
                ArrayList<String> parteA = new ArrayList<>(Arrays.asList(parte1));
                ArrayList<String> parteB = new ArrayList<>(Arrays.asList(parte2));
                parteA=tracifra(parteA,indice);
                parteB=tracifra(parteB,indice);
                acorde=parteA.get(0)+"/"+parteB.get(0);
                lett.add(acorde);

            }

        }
        return lett;

    }


    // PESO (Funcion que genera los pesos optimos de la tablatura , tomando en cuenta la cifra , mascara de tablatura , semitono )


    public static ArrayList peso(String notacion, ArrayList<String> cifra, String nombre, int tipo, int[] trastes, int semitono) {
        // cifra2 is the same list object as cifra unless semitono is nonzero, so without
        // transposition the labels come from names the 'Do' loop rewrites in place, which also
        // changes the caller's list.
        ArrayList<String> cifra2 = cifra;
        ArrayList resultado = new ArrayList();
        // Under 'Do' notation each name that dictionary.notaDoLong maps is replaced in cifra;
        // names it returns null for stay as they are.
        if (notacion.equals("Do")) {
            for (int e = 0; e < cifra.size(); e++) {
                if (dictionary.notaDoLong(cifra.get(e)) != null) {
                    cifra.set(e,dictionary.notaDoLong(cifra.get(e)));
                }
            }
        }

        ArrayList<ArrayList<Integer>> tab = new ArrayList<>();
        // tracifra returns a new list with one entry per chord, so cifra2 stays index-aligned with
        // cifra for labelling; the voicing search below still reads cifra and passes semitono to
        // dictionary.
        if (semitono != 0) {
            cifra2 = tracifra(cifra, semitono); // transpone la cifra por los semitonos indicados
        }
        int[] ventana;
        // trastes needs two entries. The window is put in ascending order and then capped at 4
        // frets above its start, so {10,3} becomes {3,7}.
        if (trastes[1] < trastes[0]) {
            ventana = new int[]{trastes[1], trastes[0]};
        } else {
            ventana = trastes;
        }
        if ((ventana[1] - ventana[0]) > 4) {
            ventana = new int[]{ventana[0], ventana[0] + 4};
        }
        ArrayList<ArrayList<ArrayList<Integer>>> multiacordes = new ArrayList<>();
        // Each pass adds one entry to multiacordes, the chord's voicings sorted by lowest fret, so
        // multiacordes stays index-aligned with cifra.
        for (int l = 0; l < cifra.size(); l++) {
            boolean ent = false; // if exit loop
            int cont = 0; // number of iterations
            ArrayList<ArrayList<Integer>> resultado2 = new ArrayList<>();
            // Each chord restarts from ventana. limitado is only replaced, never written into, so
            // trastes stays unchanged.
            int[] limitado = ventana;
            while (!ent) {
                // A tipo other than 1 or 2 leaves resultado2 empty, so the window widens until it
                // covers 0..11 and the empty result is returned.
                if (tipo == 1) {
                    resultado2 = multiacorde(dictionary.sustiacor1(cifra.get(l), semitono), 1, limitado[0], limitado[1]);
                } else if (tipo == 2) {
                    resultado2 = multiacorde(dictionary.sustiacor2(cifra.get(l), semitono), 2, limitado[0], limitado[1]);
                }

                if (!resultado2.isEmpty()) {
                    multiacordes.add(resultado2);
                    ent = true;
                } else if (limitado[0] == 0 && limitado[1] >= 11) {
                    // The window already holds every fret (0..11), so widening finds nothing more:
                    // the song has no result.
                    return resultado;
                } else {
                    // alterna entre bajar el traste inicial y subir el final
                    int mat = (int) Math.pow(-1, cont);
                    // Even passes lower the start by one (not below 0) and odd passes raise the
                    // end by one: from {3,5} the tries are {3,5}, {2,5}, {2,6}, {1,6}, {1,7}. The
                    // end keeps growing and the start stops at 0, so the loop ends with either a
                    // result or the early return.
                    if (mat == 1) {
                        limitado = new int[]{extras.max(limitado[0] - 1, 0), limitado[1]};
                    } else if (mat == -1) {
                        limitado = new int[]{limitado[0], limitado[1] + 1};
                    }
                }
                cont++;
            }
        }

        ArrayList<ArrayList<Integer>> lonacordesum = new ArrayList<>();

        ArrayList<ArrayList<Integer>> basura = new ArrayList<>();
        ArrayList<ArrayList<Integer>> combinado = new ArrayList<>();
        ArrayList<ArrayList<Integer>> basura2 = new ArrayList<>();
        // Builds combinado, one chosen voicing per chord: the best pair for the first two chords
        // by full search, then each later chord greedily by nearness to the last pick.
        for (int t = 0; t < multiacordes.size(); t++) {
            if (t == 0) {
                for (int q = 0; q < multiacordes.get(0).size(); q++) {
                    lonacordesum.add(multiacordes.get(0).get(q));
                }
                // With a single chord, the choice is its lowest-fret voicing.
                combinado.add(multiacordes.get(0).get(0));
            } else if (t == 1) {
                ArrayList<ArrayList<Integer>> lonacordesumtemp = multiacordes.get(t);
                combinado.add(lonacordesumtemp.get(0));
                // basura scores the default pair, the first voicing of each chord, as the bar to
                // beat, and combinado already holds that pair.
                basura.add(lonacordesum.get(0));
                basura.add(lonacordesumtemp.get(0));
                int tempo = lonacor(basura);
                for (int r = 0; r < lonacordesum.size(); r++) {
                    for (int s = 0; s < lonacordesumtemp.size(); s++) {
                        basura2 = new ArrayList<ArrayList<Integer>>();
                        basura2.add(lonacordesum.get(r));
                        basura2.add(lonacordesumtemp.get(s));
                        int lonacordesum2 = lonacor(basura2);
                        // Strict < keeps the earliest pair on ties, favouring lower-fret voicings;
                        // both arguments of getSuperArray start with an Integer, so it returns the
                        // two-element list [r, s].
                        if (lonacordesum2 < tempo) {
                            tempo = lonacordesum2;
                            combinado = getSuperArray(lonacordesum.get(r), lonacordesumtemp.get(s));
                        }

                    }
                }

            } else if (t > 1) {

                ArrayList<ArrayList<Integer>> lonacordesumtemp = multiacordes.get(t);

                // combinado starts with a voicing list while the new voicing starts with an
                // Integer, so getSuperArray returns a copy of combinado with the voicing appended,
                // and combinado itself is not changed until the pass ends.
                ArrayList<ArrayList<Integer>> combinadotemp = getSuperArray(combinado, lonacordesumtemp.get(0));

                ArrayList<ArrayList<Integer>> basura4 = new ArrayList<>();
                basura4.add(combinado.get(combinado.size() - 1));
                basura4.add(lonacordesumtemp.get(0));
                int min = lonacor(basura4);
                // Only the step from the last chosen voicing is scored, so earlier picks are never
                // revisited; strict < again favours the lowest-fret voicing on ties.
                for (int u = 0; u < lonacordesumtemp.size(); u++) {
                    ArrayList<ArrayList<Integer>> basura5 = new ArrayList<>();
                    basura5.add(combinado.get(combinado.size() - 1));

                    basura5.add(lonacordesumtemp.get(u));

                    int min2 = lonacor(basura5);
                    if (min2 < min) {
                        min = min2;
                        combinadotemp = getSuperArray(combinado, lonacordesumtemp.get(u));
                    }

                }
                combinado = combinadotemp;
            }
        }
        // combinado holds one voicing per chord, matching cifra2's indices, and each output entry
        // is [label, voicing]; under 'Do' the label is passed through dictionary.notaCLong.
        for (int c = 0; c < combinado.size(); c++) {
            String cipher = "";

            if (notacion.equals("Do")){
                cipher = dictionary.notaCLong(cifra2.get(c));
            }
            else{
                cipher = cifra2.get(c);
            }

            ArrayList<Serializable> modelo = new ArrayList<>(Arrays.asList(cipher, combinado.get(c)));
            resultado.add(modelo);
        }
        return resultado;
    }


    /**
     * Joins its arguments in one of two ways, chosen by the classes of their first elements: the
     * same class gives a new two-element list [spe, speT], while different classes copy spe's
     * elements into a new list and append speT as one more element. Both lists must be non-empty,
     * and spe's size is printed to standard output on each call.
     */
    public static ArrayList getSuperArray (ArrayList spe, ArrayList speT){
        System.out.println("spes = "+spe.size());
        ArrayList s;
        if (spe.get(0).getClass().getCanonicalName().equals(speT.get(0).getClass().getCanonicalName())) {
            s = new ArrayList<ArrayList<Integer>>(Arrays.<ArrayList<Integer>>asList(spe, speT));
        } else {
            s = new ArrayList<Integer>();
            s.addAll(spe);
            s.add(speT);
        }
        return s;
    }
}
