/*
 * Converts note names between solfège syllables (DO, RE, MI…) and letter names (C, D, E…), and
 * builds lists of candidate four-note chord voicings as pitch-class numbers from 0 to 11, counted
 * from C in the nombre table. The four string methods work independently of each other and of the
 * voicing code. sustiacor1 parses a chord symbol into a transposed root, an optional flat or sharp
 * and a quality suffix, then appends fixed interval patterns for that quality; in each pattern
 * element 0 is the bass note and elements 1 to 3 are the upper voices. sustiacor2 first takes
 * every voicing from sustiacor1, then adds patterns with the third, fifth or another chord tone in
 * the bass, and for symmetric chords it calls sustiacor1 again on related roots. The class keeps
 * no state, and the helpers in extras do the table lookups, the modulo-12 reduction and the
 * substring extraction.
 */
package mx.solvevan.com.arpedemo.Operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Instances have no fields and the constructor does nothing, so every method here is called
 * statically and calls can run in any order.
 */
public class dictionary {

    public dictionary(){

    }
    /**
     * Maps one solfège syllable to its letter by an exact, case-sensitive match against the two
     * parallel tables, e.g. "SOL" is at position 6 and becomes "G". Input that equals no entry,
     * such as "do", "DO#" or "C", is returned unchanged, so the method can be applied to text that
     * is already in letters. A null argument throws a NullPointerException at nota.equals.
     */
    static public String notaDo(String nota){
        // The two arrays are parallel: position a holds the same note in both, starting from LA
        // and A, so a match at one index picks the translation at that index.
        String[] notesSol = new String[]{"LA", "SI", "DO", "RE", "MI", "FA", "SOL"};
        String[] notesEn = new String[]{"A", "B", "C", "D", "E", "F", "G"};
        // An empty result doubles as the "not found" marker that is checked after the loop.
        String notaConvertida = "";
        // The bound of 7 matches the table length, and the loop does not stop at a match; the
        // syllables are distinct, so at most one assignment happens.
        for (int a=0 ; a <7; a++) {
            if (nota.equals(notesSol[a])) {
                notaConvertida = notesEn[a];
            }
        }

        // Nothing matched, so the caller gets its own input back rather than an empty string.
        if (notaConvertida.length() == 0) {
            return nota;
        }
        return notaConvertida;
    }

    /**
     * Inverse of notaDo: a single letter is matched exactly, e.g. "A" becomes "LA". Because the
     * whole string must equal one letter, inputs such as "C#", "Bb" or "Am" are returned
     * unchanged; use notaCLong for full chord symbols.
     */
    static public String notaC(String nota){
        String[] notesSol = new String[]{"LA", "SI", "DO", "RE", "MI", "FA", "SOL"};
        String[] notesEn = new String[]{"A", "B", "C", "D", "E", "F", "G"};
        String notaConvertida = "";
        // Same scan, but comparing against the letter table and taking the syllable at the
        // matching position.
        for (int a=0 ; a <7; a++) {
            if (nota.equals(notesEn[a])) {
                notaConvertida = notesSol[a];
            }
        }

        // No letter matched, so the input passes through as it is.
        if (notaConvertida.length() == 0) {
            return nota;
        }
        return notaConvertida;
    }

    /**
     * Converts a full chord symbol written in solfège, with an optional slash bass, to letters.
     * The text is split on "/", every syllable in each piece is replaced by its letter, and the
     * pieces are joined back with "/". Example: "REm7/LA" becomes the pieces "REm7" and "LA", then
     * "Dm7" and "A", then "Dm7/A". Suffixes such as "m7", "#" or "sus4" are kept because only the
     * uppercase syllables from the table are replaced.
     */
    static public String notaDoLong(String nota){
        // These tables start at DO rather than LA, but each position still pairs a syllable with
        // its letter, which is all the inner loop needs.
        String[] notesSol = new String[]{"DO", "RE", "MI", "FA", "SOL", "LA",  "SI"};
        String[] notesEn = new String[]{"C", "D", "E", "F", "G", "A",  "B"};
        String notationFinal = "";
        // String.split drops trailing empty pieces, so "DO/" yields one piece and returns "C";
        // text without a slash is a single piece, and an empty input gives one empty piece and
        // comes back empty.
        String[] matriz = nota.split("/");
        for (int b=0 ;b<matriz.length; b++){
            String notaConvertida = matriz[b];
            // Each piece is checked against all seven syllables in table order; replace changes
            // every occurrence, so a syllable that appears twice in one piece is converted both
            // times.
            for (int a=0 ; a <7; a++) {
                if (notaConvertida.contains(notesSol[a])) {
                    notaConvertida = notaConvertida.replace(notesSol[a],notesEn[a]);
                }
            }

            // The first piece starts the result and later pieces are appended after a "/", which
            // rebuilds the slash structure of the input except for the trailing empty pieces that
            // split removed.
            if (b==0) {
                notationFinal = notaConvertida;
            }else{
                notationFinal = notationFinal + "/" + notaConvertida;
            }
        }
        return notationFinal;
    }

    /**
     * Reverse of notaDoLong, using fixed steps per letter instead of a table: each "/"-separated
     * piece has C, D, E, F, G, A and B replaced, in that order, by DO, RE, MI, FA, SOL, LA and SI.
     * Some syllables contain letters that a later step looks for (D in DO, E in RE, A in FA and
     * LA), so each of those steps is skipped when its syllable is already in the piece. Example:
     * "F#m/C" gives "FA#m" (the A step is skipped because FA is present) and "DO", so the result
     * is "FA#m/DO". Through the same guards, a piece already in solfège comes back unchanged.
     */
    static public String notaCLong(String nota){
        String[] matriz = nota.split("/");
        String notationFinal = "";
        // Pieces are converted one at a time, so a guard that sees a syllable affects only the
        // piece it is in.
        for (int b=0 ;b<matriz.length; b++){
            String notaConvertida = matriz[b];
            if (notaConvertida.contains("C")) {
                notaConvertida = notaConvertida.replace("C","DO");
            }
            // Without the DO check, the D inside a "DO" produced by the C step would be replaced
            // too, and "DO" would become "REO".
            if (notaConvertida.contains("D") && !notaConvertida.contains("DO")) {
                notaConvertida = notaConvertida.replace("D","RE");
            }
            // Likewise, the E inside a "RE" from the previous step would otherwise turn "RE" into
            // "RMI".
            if (notaConvertida.contains("E") && !notaConvertida.contains("RE")) {
                notaConvertida = notaConvertida.replace("E","MI");
            }
            // The FA check keeps an input that is already "FA" from becoming "FAA".
            if (notaConvertida.contains("F") && !notaConvertida.contains("FA")) {
                notaConvertida = notaConvertida.replace("F","FA");
            }
            // None of the syllables produced so far (DO, RE, MI, FA) contains a G, and neither
            // does SOL, so this step needs no guard.
            if (notaConvertida.contains("G")) {
                notaConvertida = notaConvertida.replace("G","SOL");
            }
            // A has two guards: a FA from the F step and a LA already in the input both contain A,
            // so without them "FA" would become "FLA" and "LA" would become "LLA".
            if (notaConvertida.contains("A") && !notaConvertida.contains("FA") && !notaConvertida.contains("LA")) {
                notaConvertida = notaConvertida.replace("A","LA");
            }
            // No earlier syllable contains an uppercase B, so this step is unguarded; a lowercase
            // b used as a flat sign is left alone, e.g. "Bb" becomes "SIb".
            if (notaConvertida.contains("B")) {
                notaConvertida = notaConvertida.replace("B","SI");
            }
            // The pieces are joined back with "/" exactly as in notaDoLong.
            if (b==0) {
                notationFinal = notaConvertida;
            }else{
                notationFinal = notationFinal + "/" + notaConvertida;
            }
        }
        return notationFinal;
    }

    /**
     * Builds the list of four-note voicings for one chord symbol. The root letter is looked up in
     * nombre (C = 0 … B = 11) and shifted by alter semitones, so alter transposes every value
     * returned; a 'b' or '#' right after the letter lowers or raises it by one more step. The rest
     * of the symbol selects a branch, and each branch appends fixed interval patterns over that
     * root, reduced modulo 12, with the bass in element 0. A suffix that no branch recognises adds
     * nothing, so the list comes back empty; an empty chord string throws at charAt(0).
     */
    public static ArrayList< ArrayList<Integer> > sustiacor1(String chord, int alter){
        // Suffix after the root letter and any accidental, e.g. "m7" for "Ebm7"; it is only set
        // for symbols longer than one character.
        String notaBase;
        // Result list, filled in the order the patterns appear in the selected branch and never
        // null when returned.
        ArrayList< ArrayList<Integer> > arbol = new ArrayList< ArrayList<Integer> >();
        // Chromatic names using sharps only, where each position equals the pitch class. Only the
        // first character of the chord is looked up, so the sharp entries matter here only when
        // names are built from this table, as in the 7(49) branch.
        String[] nombre = new String[]{"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
        // Root pitch class: the position of the letter alone, plus alter, reduced modulo 12 by
        // PositiveMod. Example: "A" with alter 3 gives 9 + 3 = 12, reduced to 0, so every voicing
        // comes out on C.
        int indice = extras.PositiveMod( extras.getIndex( String.valueOf(chord.charAt(0)), nombre) + alter,12);

        // A bare letter has no accidental and no suffix, and is treated as a major triad with the
        // third at +4 and the fifth at +7.
        if (chord.length()==1){


            // Root-position major triad, with the root in the bass and repeated as the lowest
            // upper voice. For "G", alter 0: indice 7, 7 + 4 = 11, 7 + 7 = 14, reduced to 2,
            // giving [7, 7, 11, 2].
            List<Integer> Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12));

            // Arrays.asList gives a fixed-size view, so each pattern is copied into its own
            // ArrayList before it is stored; entries in the result can therefore be resized or
            // changed independently of each other.
            arbol.add( new ArrayList<Integer>(Triada) );

            // Same notes, with the third and fifth swapped in the top two voices: G gives [7, 7,
            // 2, 11].
            Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12));

            arbol.add( new ArrayList<Integer>(Triada));

            // The root moves to the top voice above the third and fifth: G gives [7, 11, 2, 7].
            Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada));

            // The root sits in the middle upper voice, between the third and the fifth.
            Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), indice, extras.PositiveMod(indice + 7, 12) );

            arbol.add( new ArrayList<Integer>(Triada));

            Triada = Arrays.asList( indice, extras.PositiveMod(indice +7, 12), indice,extras.PositiveMod(indice + 4, 12)  );

            arbol.add( new ArrayList<Integer>(Triada));

            // This is the last of the six patterns that repeat the root above the bass; together
            // they cover every place the repeated root can take with third and fifth around it.
            Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada));

            // From here on the root appears only in the bass, and a different chord tone is
            // doubled instead. Here it is the third: G gives [7, 11, 2, 11].
            Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12)
                                            , extras.PositiveMod(indice + 7, 12)
                                            , extras.PositiveMod(indice + 4, 12) );

            arbol.add( new ArrayList<Integer>(Triada));

            // The third is doubled in the top two voices under a fifth: G gives [7, 2, 11, 11].
            Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12)
                                            , extras.PositiveMod(indice + 4, 12)
                                            , extras.PositiveMod(indice + 4, 12) );

            arbol.add( new ArrayList<Integer>(Triada));

            // The doubled third sits directly above the bass: G gives [7, 11, 11, 2].
            Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12)
                                            , extras.PositiveMod(indice + 4, 12)
                                            , extras.PositiveMod(indice + 7, 12) );

            arbol.add( new ArrayList<Integer>(Triada));

            // The fifth is doubled instead of the third: G gives [7, 11, 2, 2].
            Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12)
                                            , extras.PositiveMod(indice + 7, 12)
                                            , extras.PositiveMod(indice + 7, 12) );

            arbol.add( new ArrayList<Integer>(Triada));

            // Fifth doubled below the third: G gives [7, 2, 2, 11]. This is the eleventh and last
            // pattern for a bare letter.
            Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12)
                                            , extras.PositiveMod(indice + 7, 12)
                                            , extras.PositiveMod(indice + 4, 12) );

            arbol.add( new ArrayList<Integer>(Triada));
        }else {

            // A flat lowers the transposed root by one more step, e.g. "Bb" gives 11 − 1 = 10; the
            // suffix is then read from position 2, past the letter and the sign.
            if (chord.charAt(1)=='b'){
                indice--;
                // The decrement is reduced again because "Cb" starts from 0 and would otherwise
                // leave 0–11.
                indice= extras.PositiveMod(indice,12);
                notaBase = extras.getStringContentByIndexInit(2,chord,1);
            }else if(chord.charAt(1)=='#'){
                // A sharp raises the root, e.g. "F#" gives 5 + 1 = 6; the sum is reduced again
                // because "B#" reaches 11 + 1 = 12.
                indice++;
                indice= extras.PositiveMod(indice,12);
                notaBase = extras.getStringContentByIndexInit(2,chord,1);
            }else{
                // With no accidental the suffix starts right after the letter: "Am7" gives "m7",
                // and "C/E" gives "/E", which falls through to the slash-chord branch further
                // down.
                notaBase = extras.getStringContentByIndexInit(1,chord,1);
            }



            // An empty suffix at this point comes from a symbol made of a letter and an accidental
            // only, such as "Eb" or "F#". It gets the same major-triad patterns as the bare-letter
            // case plus one more, so "E" yields 11 voicings and "Eb" yields 12.
            if ("".equals(notaBase)) {


                // Same first pattern as the bare-letter case, e.g. "Eb" (3) gives [3, 3, 7, 10].
                List<Integer> Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12), indice );

                arbol.add( new ArrayList<Integer>(Triada));

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), indice, extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

                // This uses plain % 12 instead of PositiveMod; with indice in 0–11 the sum is
                // positive, so the pitch class is the same, e.g. Bb gives (10 + 4) % 12 = 2.
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), indice,(indice + 4)%12 );

                arbol.add( new ArrayList<Integer>(Triada));

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12), indice  );

                arbol.add( new ArrayList<Integer>(Triada));

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12)
                                                , extras.PositiveMod(indice + 7, 12)
                                                , extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12)
                                                , extras.PositiveMod(indice + 4, 12)
                                                , extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12)
                                                , extras.PositiveMod(indice + 4, 12)
                                                , extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

                // This is the pattern the bare-letter list does not contain: fifth, third, fifth
                // over the root. For "Eb" (3) it gives [3, 10, 7, 10].
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12)
                                                , extras.PositiveMod(indice + 4, 12)
                                                , extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12)
                                                , extras.PositiveMod(indice + 7, 12)
                                                , extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12)
                                                , extras.PositiveMod(indice + 7, 12)
                                                ,extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

            }else if ("m".equals(notaBase)){

                // Minor triad: the same twelve-pattern layout as the major case above, with the
                // third at +3. For "Am", alter 0: indice 9, 9 + 3 = 12 reduced to 0, and 9 + 7 =
                // 16 reduced to 4, so the first voicing is [9, 9, 0, 4].
                List<Integer> Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

                // Root on top of the minor third and fifth: Am gives [9, 0, 4, 9].
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12), indice );

                arbol.add( new ArrayList<Integer>(Triada));

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), indice, extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), indice, extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12), indice  );

                arbol.add( new ArrayList<Integer>(Triada));

                // This starts the six patterns where the root stays only in the bass and the third
                // or fifth is doubled, e.g. Am gives [9, 0, 4, 0].
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12)
                                                , extras.PositiveMod(indice + 7, 12)
                                                , extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12)
                                                , extras.PositiveMod(indice + 3, 12)
                                                , extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12)
                                                , extras.PositiveMod(indice + 3, 12)
                                                , extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12)
                                                , extras.PositiveMod(indice + 3, 12)
                                                , extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12)
                                                , extras.PositiveMod(indice + 7, 12)
                                                , extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12)
                                                , extras.PositiveMod(indice + 7, 12)
                                                ,extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada));

            }else if ("m7".equals(notaBase)){

                // Minor seventh with intervals +3, +7 and +10. The first six patterns put the root
                // in the bass and the other three tones above it in all six orders; for "Dm7" (2):
                // [2, 5, 9, 0], [2, 5, 0, 9], [2, 9, 0, 5], [2, 9, 5, 0], [2, 0, 5, 9], [2, 0, 9,
                // 5].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // From here the fifth is left out: the root is repeated alongside the third and
                // the seventh in every position, e.g. Dm7 gives [2, 2, 5, 0].
                Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // The repeated root moves into the middle voice, e.g. Dm7 gives [2, 5, 2, 0].
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), indice, extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 10, 12), indice );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), indice, extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12), indice );

                arbol.add( new ArrayList<Integer>(Triada) );

                // In the last three patterns the seventh is doubled instead of the root, and the
                // fifth is still absent: Dm7 gives [2, 5, 0, 0]. The branch adds 15 patterns in
                // total.
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("m7M".equals(notaBase)){

                // Minor with a major seventh: +3, +7 and +11 in all six orders over the root, e.g.
                // "Cm7M" gives [0, 3, 7, 11] first. Unlike the m7 branch there are no patterns
                // with a doubled tone or without the fifth.
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 11, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 11, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 11, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 11, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 11, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 11, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("m6".equals(notaBase)){

                // Minor sixth: +3, +7 and +9 in six orders. For "Em6" (4): 7, 11, and 13 reduced
                // to 1, so the first voicing is [4, 7, 11, 1].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 9, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 9, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 9, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 9, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 9, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 9, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("m9".equals(notaBase)){

                // Minor with an added ninth: +3, +7 and +2 (the ninth reduced into one octave).
                // Every root gets these three patterns, e.g. "Am9" (9) gives [9, 0, 4, 11].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 2, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // Fifth second from the bottom and the ninth on top: Am9 gives [9, 4, 0, 11].
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 2, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );


                // A fourth pattern, with the root repeated in the middle voice, is added only when
                // the transposed root is 2 or 3. Because indice already includes alter, the same
                // symbol can gain or lose it with transposition: "Dm9" gets it at alter 0 and 1
                // but not at alter 2.
                if (indice == 2 || indice ==3) {
                    Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), indice, extras.PositiveMod(indice + 2, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );
                }

            }else if ("m7(9)".equals(notaBase)){

                // Minor seventh with a ninth, fifth left out: +3, +10 and +2 in four orders. For
                // "Em7(9)" (4): 7, 14 reduced to 2, and 6, so the first voicing is [4, 7, 2, 6].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 2, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 2, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // Only for a transposed root of 10 (the A# slot in nombre, reached by "A#m7(9)" or
                // "Bbm7(9)" at alter 0) is a pattern with the fifth added: root, +3, +7, +2,
                // giving [10, 1, 5, 0].
                if (indice == 10){

                    Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 2, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );
                }

            }else if ("m7(11)".equals(notaBase)){

                // Minor seventh with an eleventh, no fifth: +3, +5 (the eleventh reduced) and +10,
                // in five orders. For "Am7(11)" (9): 12 reduced to 0, 14 reduced to 2, and 19
                // reduced to 7, so the first voicing is [9, 0, 2, 7].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 5, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 5, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 5, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 5, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 5, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("7".equals(notaBase)){

                // Dominant seventh: +4, +7 and +10, using the same layout as m7: six full orders,
                // six with the fifth dropped and the root repeated, then three with the seventh
                // doubled. For "G7" (7): 11, 14 reduced to 2, and 17 reduced to 5, so the first
                // voicing is [7, 11, 2, 5].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // Fifth dropped from here on, with the root repeated: G7 gives [7, 7, 11, 5].
                Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), indice, extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12), indice );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), indice, extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12), indice );

                arbol.add( new ArrayList<Integer>(Triada) );

                // Seventh doubled, no fifth and no repeated root: G7 gives [7, 11, 5, 5].
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("7M".equals(notaBase)){

                // Major seventh: +4, +7 and +11 in six orders only. For "F7M" (5): 9, 12 reduced
                // to 0, and 16 reduced to 4, so the first voicing is [5, 9, 0, 4].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 11, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 11, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 11, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 11, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 11, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 11, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("7M9".equals(notaBase)){

                // Major seventh with a ninth, fifth left out: +4, +11 and +2. "C7M9" gives [0, 4,
                // 11, 2], and the next pattern gives [0, 4, 2, 11].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 11, 12), extras.PositiveMod(indice + 2, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 11, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // Only for a transposed root of 8 ("G#7M9" or "Ab7M9" at alter 0) is a third
                // pattern added, which brings in the fifth and drops the third: root, +11, +2, +7,
                // giving [8, 7, 10, 3].
                if (indice ==8){

                    Triada = Arrays.asList( indice, extras.PositiveMod(indice + 11, 12), extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 7, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );
                }

            }else if ("6".equals(notaBase)){

                // Major sixth: +4, +7 and +9 in six orders, e.g. "C6" gives [0, 4, 7, 9] first.
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 9, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 9, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 9, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 9, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 9, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 9, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("9".equals(notaBase)){

                // Major triad with an added ninth: +4, +7 and +2, in four patterns. For "D9" (2)
                // the first is [2, 6, 9, 4].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 2, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 2, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // Fifth omitted and the root repeated between the third and the ninth: D9 gives
                // [2, 6, 2, 4].
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), indice, extras.PositiveMod(indice + 2, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // Third omitted instead, with the fifth kept: D9 gives [2, 9, 2, 4].
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), indice, extras.PositiveMod(indice + 2, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("9b".equals(notaBase)){

                // Major triad with a flat ninth at +1, in three patterns. For "E9b" (4) the first
                // is [4, 8, 11, 5]. With a flat root such as "Eb9b", the first 'b' is taken as the
                // accidental and the suffix is still "9b".
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 1, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // The fifth gives way to a repeated root: E9b gives [4, 8, 4, 5].
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), indice, extras.PositiveMod(indice + 1, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // Root repeated right above the bass, no fifth: E9b gives [4, 4, 8, 5].
                Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 4, 12) , extras.PositiveMod(indice + 1, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("(69)".equals(notaBase)){

                // Sixth with a ninth, no fifth: +4, +9 and +2 in two orders. "C(69)" gives [0, 4,
                // 9, 2] and [0, 9, 4, 2].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 9, 12), extras.PositiveMod(indice + 2, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 9, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 2, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("7(b5)".equals(notaBase)){

                // Seventh with a flat fifth: +4, +6 and +10 in six orders, e.g. "C7(b5)" gives [0,
                // 4, 6, 10] first.
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 6, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 6, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("7(#5)".equals(notaBase)){

                // Seventh with a sharp fifth: +4, +8 and +10 in six orders. The list is the same,
                // pattern for pattern, as the one the "+7" branch produces.
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 8, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 8, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 8, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 8, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 8, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 8, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("7(13)".equals(notaBase)){

                // Seventh with a thirteenth, fifth omitted: +4, +10 and +9. For "G7(13)" (7): 11,
                // 17 reduced to 5, and 16 reduced to 4, giving [7, 11, 5, 4].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 9, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // The seventh moves below the third: G7(13) gives [7, 5, 11, 4].
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 9, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("7(b9)".equals(notaBase)){

                // Seventh with a flat ninth at +1. The first pattern keeps the third and drops the
                // fifth; the other two keep the fifth and drop the third. For "A7(b9)" (9): [9, 1,
                // 7, 10].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 1, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // The third is dropped for the fifth: A7(b9) gives [9, 4, 7, 10].
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 1, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 1, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("7(9)".equals(notaBase)){

                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 2, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 2, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // Seventh with a ninth, no fifth: +4, +10 and +2 in three orders, e.g. "C7(9)"
                // gives [0, 4, 10, 2], [0, 10, 4, 2] and [0, 10, 2, 4].
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("7(#9)".equals(notaBase)){

                // Seventh with a sharp ninth: +4, +10 and +3. "C7(#9)" gives [0, 4, 10, 3] and [0,
                // 10, 4, 3]; the +3 is the same pitch class the minor branches use for their
                // third.
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("7(49)".equals(notaBase)){


                // This branch has no patterns of its own: a slash symbol is built from the name
                // ten semitones above the root over the root itself, and it is parsed recursively.
                // For "C7(49)", alter 0: nombre[10] + "/" + nombre[0] = "A#/C", which the call
                // reads as an A# major triad over a C bass, starting with [0, 10, 2, 5].
                String muestra = nombre[ extras.PositiveMod(indice + 10,12) ] +"/"+ nombre[indice];

                // The recursion gets alter 0 because both names were taken from the already
                // transposed indice; passing alter again would shift the result twice.
                arbol.addAll( sustiacor1(muestra, 0) );

            }else if ("7(69)".equals(notaBase)){

                // Seventh with a sixth and a ninth, without third or fifth: +9, +2 and +10.
                // "C7(69)" gives [0, 9, 2, 10] and [0, 10, 2, 9].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 9, 12), extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 9, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // For a transposed root of 7 or 8 one more pattern brings the fifth back, e.g.
                // "G7(69)" gives [7, 5, 9, 2].
                if (indice ==7 || indice ==8){

                    Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 7, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                }

            }else if ("7(6#9)".equals(notaBase)){

                // Seventh with a sixth and a sharp ninth: +9, +3 and +10. "C7(6#9)" gives [0, 9,
                // 3, 10] and [0, 10, 3, 9].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 9, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 9, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("7(#11)".equals(notaBase)){

                // Seventh with a sharp eleventh: the same pitch classes as 7(b5) (+4, +6, +10),
                // but only three patterns. "C7(#11)" gives [0, 4, 6, 10] and [0, 10, 4, 6].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 6, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // The third gives way to a repeated root: C7(#11) gives [0, 10, 0, 6].
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), indice, extras.PositiveMod(indice + 6, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("o".equals(notaBase)){

                // Diminished triad (+3, +6) in twelve patterns: six that repeat the root above the
                // bass, then six where the third or fifth is doubled instead. For "Bo" (11): 14
                // reduced to 2 and 17 reduced to 5, so the first voicing is [11, 11, 2, 5].
                List<Integer> Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 6, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), indice, extras.PositiveMod(indice + 6, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 6, 12), indice );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 6, 12), indice, extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 3, 12), indice );

                arbol.add( new ArrayList<Integer>(Triada) );

                // The doubled-tone group starts here with the minor third twice: Bo gives [11, 2,
                // 2, 5].
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 6, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 6, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 6, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("o7".equals(notaBase)){

                // Diminished seventh: +3, +6 and +9 in six orders, e.g. "Co7" gives [0, 3, 6, 9]
                // first. Each tone is three semitones from the next, so roots three apart give the
                // same four pitch classes, which sustiacor2 uses when it asks for the o7 voicings
                // on the third, fifth and seventh.
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 9, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 9, 12), extras.PositiveMod(indice + 6, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 9, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 9, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 9, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 6, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 9, 12), extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("m7(b5)".equals(notaBase)){

                // Half-diminished seventh: +3, +6 and +10 in six orders. For "Bm7(b5)" (11): 14
                // reduced to 2, 17 reduced to 5, and 21 reduced to 9, giving [11, 2, 5, 9] first.
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 6, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 6, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 6, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("+".equals(notaBase)){

                // Augmented triad: +4 and +8, in six patterns, each of which repeats the root once
                // among the upper voices, e.g. "C+" gives [0, 0, 4, 8] first.
                List<Integer> Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 8, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 8, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 8, 12), indice );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), indice, extras.PositiveMod(indice + 8, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 8, 12), indice, extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 8, 12), extras.PositiveMod(indice + 4, 12), indice );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("+7".equals(notaBase)){

                // Augmented seventh: +4, +8 and +10 in six orders, identical to the 7(#5) output.
                // "C+7" gives [0, 4, 8, 10] first.
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 8, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 8, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 8, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 8, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 8, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 8, 12), extras.PositiveMod(indice + 4, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("m2".equals(notaBase)){

                // Minor triad with an added second: +2, +3 and +7, in eight patterns. For "Am2"
                // (9): 11, 12 reduced to 0, and 16 reduced to 4, so the first voicing is [9, 11,
                // 0, 4].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // The last five patterns repeat the root and drop one tone; here the fifth goes,
                // giving Am2 [9, 9, 11, 0].
                Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 2, 12), indice, extras.PositiveMod(indice + 3, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 3, 12), indice );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 2, 12), indice );

                arbol.add( new ArrayList<Integer>(Triada) );

                // This last pattern drops the minor third rather than the fifth: Am2 gives [9, 11,
                // 4, 9].
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 7, 12), indice );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("sus2".equals(notaBase)){

                // Suspended second: +2 and +7, in four patterns that all repeat the root. "Dsus2"
                // (2) gives [2, 2, 4, 9] first.
                List<Integer> Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 2, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 2, 12), extras.PositiveMod(indice + 7, 12), indice );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), indice, extras.PositiveMod(indice + 2, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

            }else if ("sus4".equals(notaBase)){

                // Suspended fourth: +5 and +7. The first four patterns repeat the root and the
                // last two double the fifth. For "Dsus4" (2): 7 and 9, so the first voicing is [2,
                // 7, 2, 9].
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 5, 12), indice, extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 5, 12), extras.PositiveMod(indice + 7, 12), indice );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), indice, extras.PositiveMod(indice + 5, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, indice, extras.PositiveMod(indice + 5, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // The fifth is doubled around the fourth, and the root appears only in the bass:
                // Dsus4 gives [2, 9, 7, 9].
                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 5, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 5, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // This compares the raw chord text rather than indice, so only the exact spelling
                // "D#sus4" triggers it, whatever alter is; "Ebsus4" does not. The added pattern
                // puts the fourth in the bass: at alter 0, indice 3 gives [8, 10, 3, 8].
                if ("D#sus4".equals(chord)){

                    Triada = Arrays.asList( extras.PositiveMod(indice + 5, 12), extras.PositiveMod(indice + 7, 12), indice, extras.PositiveMod(indice + 5, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );
                }

            }else if ("7sus4".equals(notaBase)){

                // Seventh with a suspended fourth: +5, +7 and +10 in six orders. For "G7sus4" (7):
                // 12 reduced to 0, 14 reduced to 2, and 17 reduced to 5, giving [7, 0, 2, 5]
                // first.
                List<Integer> Triada = Arrays.asList( indice, extras.PositiveMod(indice + 5, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 5, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 5, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 5, 12), extras.PositiveMod(indice + 10, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 5, 12), extras.PositiveMod(indice + 7, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                Triada = Arrays.asList( indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 5, 12) );

                arbol.add( new ArrayList<Integer>(Triada) );

                // For a transposed root of 3 an extra pattern is added without the fifth and with
                // the root on top: [3, 8, 1, 3].
                if (indice ==3){

                    Triada = Arrays.asList( indice, extras.PositiveMod(indice + 5, 12), extras.PositiveMod(indice + 10, 12), indice );

                    arbol.add( new ArrayList<Integer>(Triada) );

                }

            }else if (notaBase.contains("/")){

                // Slash chords such as "C/E" or "Am7/G" end up here, with the suffix holding the
                // quality, then "/", then the bass note. fraccionario is taken as the slash's
                // position in the suffix; after the increment below, the character it points to is
                // read as the bass letter.
                int fraccionario = extras.getIndex("/",notaBase);

                // cualidad holds the quality part that the branches below compare against: "",
                // "m", "m7" or "7". A quality other than these four adds nothing, so the method
                // then returns an empty list.
                String cualidad = extras.getStringContentByIndexInit(fraccionario, notaBase,0);


                // Steps past the slash to the bass letter.
                fraccionario++;
                // The bass gets the same alter as the root, so it moves with the chord: "C/E" with
                // alter 2 gives root 2 and bass 6, which is D over F#.
                int notaBajo =extras.PositiveMod( extras.getIndex(String.valueOf(notaBase.charAt(fraccionario)), nombre) + alter,12);

                // basico is the bass text starting at its letter. A 'b' anywhere in it lowers the
                // bass and otherwise a '#' raises it, e.g. "/Bb" gives 11 − 1 = 10.
                String  basico = extras.getStringContentByIndexInit(fraccionario, notaBase,1);

                if (basico.contains("b")){
                    notaBajo--;
                    notaBajo = extras.PositiveMod(notaBajo,12);
                }else if (basico.contains("#")){
                    notaBajo++;
                    notaBajo = extras.PositiveMod(notaBajo,12);
                }

                // Major triad over a chosen bass. The first six patterns put root, third and fifth
                // above the bass in every order. Then, depending on which chord tone the bass is,
                // six more patterns double one of the other tones; a bass outside the triad, such
                // as D in "C/D", gets only the first six.
                if ("".equals(cualidad)) {


                    // For "C/E": bass 4, so the first voicing is [4, 0, 4, 7].
                    List<Integer> Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12), indice );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 4, 12), indice, extras.PositiveMod(indice + 7, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), indice,extras.PositiveMod(indice + 4, 12)  );

                    arbol.add( new ArrayList<Integer>(Triada));

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12), indice );

                    arbol.add( new ArrayList<Integer>(Triada));

                    // The bass is the root itself, as in "D#/D#": the upper voices repeat the
                    // third or the fifth instead of the root, e.g. "C/C" gives [0, 4, 4, 7] first.
                    if (notaBajo==indice){

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 4, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));
                    }else if (notaBajo==extras.PositiveMod(indice + 4, 12)){

                        // The bass is the third, e.g. "C/E" where 0 + 4 = 4. The third is not
                        // repeated above it; the root or fifth is doubled instead, giving [4, 0,
                        // 0, 7] first.
                        Triada = Arrays.asList( notaBajo, indice, indice, extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 7, 12), indice );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), indice, indice );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), indice, extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 7, 12), indice );

                        arbol.add( new ArrayList<Integer>(Triada));

                    }else if (notaBajo==extras.PositiveMod(indice + 7, 12)){

                        // The bass is the fifth, e.g. "C/G" with bass 7: the root or third is
                        // doubled above it, giving [7, 0, 0, 4] first.
                        Triada = Arrays.asList( notaBajo, indice, indice, extras.PositiveMod(indice + 4, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 4, 12), indice );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 4, 12), indice, indice );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 4, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 4, 12), indice, extras.PositiveMod(indice + 4, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 4, 12), indice );

                        arbol.add( new ArrayList<Integer>(Triada));

                    }

                }else if ("m".equals(cualidad)){


                    // Same scheme for a minor triad with the third at +3. For "Am/C": root 9 and
                    // bass 0, which equals 9 + 3 reduced, so after the six base patterns the
                    // third-in-bass group applies. The first voicing is [0, 9, 0, 4].
                    List<Integer> Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12) );

                    arbol.add( new ArrayList<Integer>(Triada));

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12), indice );

                    arbol.add( new ArrayList<Integer>(Triada));

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 3, 12), indice, extras.PositiveMod(indice + 7, 12) );

                    arbol.add( new ArrayList<Integer>(Triada));

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), indice, extras.PositiveMod(indice + 3, 12) );

                    arbol.add( new ArrayList<Integer>(Triada));

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12), indice  );

                    arbol.add( new ArrayList<Integer>(Triada));

                    if (notaBajo==indice){

                        // Bass on the root of a minor chord: "Am/A" gives [9, 0, 0, 4] first,
                        // doubling the minor third.
                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 3, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));
                    }else if (notaBajo==extras.PositiveMod(indice + 3, 12)){

                        // Bass on the minor third: "Am/C" gives [0, 9, 9, 4], with the root
                        // doubled above it.
                        Triada = Arrays.asList( notaBajo, indice, indice, extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 7, 12), indice );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), indice, indice );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), indice, extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 7, 12), indice );

                        arbol.add( new ArrayList<Integer>(Triada));

                    }else if (notaBajo==extras.PositiveMod(indice + 7, 12)){

                        // Bass on the fifth: "Am/E", where 4 equals 9 + 7 reduced, gives [4, 9, 9,
                        // 0].
                        Triada = Arrays.asList( notaBajo, indice, indice, extras.PositiveMod(indice + 3, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 3, 12), indice );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 3, 12), indice, indice );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 3, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 3, 12), indice, extras.PositiveMod(indice + 3, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 3, 12), indice );

                        arbol.add( new ArrayList<Integer>(Triada));

                    }
                }else if ("m7".equals(cualidad)){

                    // Minor seventh over a bass: six patterns with root, third and seventh on top
                    // and no fifth, then six with third, fifth and seventh and no root. For
                    // "Am7/G": root 9 and bass 7, giving [7, 9, 0, 7] first.
                    List<Integer> Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 10, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 10, 12), indice );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 3, 12), indice, extras.PositiveMod(indice + 10, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 10, 12), indice, extras.PositiveMod(indice + 3, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12), indice );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    // From here the root leaves the upper voices, and fifth, seventh and third
                    // appear in all six orders: Am7/G gives [7, 4, 7, 0].
                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 10, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 7, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 10, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    // Bass on the minor third: six more patterns drop the third from the top and
                    // use root, fifth and seventh, e.g. "Am7/C" gives [0, 9, 4, 7].
                    if (notaBajo==extras.PositiveMod(indice + 3, 12)){

                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 10, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        // Plain % 12 here as well; the sum is positive, so the pitch class matches
                        // what PositiveMod gives elsewhere.
                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), indice,  (indice + 10)%12);

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 10, 12), indice );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 10, 12), indice, extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 7, 12), indice );

                        arbol.add( new ArrayList<Integer>(Triada) );


                    }else if (notaBajo==extras.PositiveMod(indice + 10, 12)){

                        // Bass on the seventh: root, fifth and third go on top in six orders, e.g.
                        // "Am7/G" gives [7, 9, 4, 0].
                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), indice,  extras.PositiveMod(indice + 3, 12));

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 3, 12), indice );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 3, 12), indice, extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 3, 12), extras.PositiveMod(indice + 7, 12), indice );

                        arbol.add( new ArrayList<Integer>(Triada) );

                    }

                }else if ("7".equals(cualidad)){

                    // Dominant seventh over a bass: the first six patterns place root, third and
                    // seventh above it in every order, without the fifth. For "G7/B": root 7 and
                    // bass 11, giving [11, 7, 11, 5].
                    List<Integer> Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 10, 12), indice, extras.PositiveMod(indice + 4, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12), indice );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12), indice );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 4, 12), indice, extras.PositiveMod(indice + 10, 12) );

                    arbol.add( new ArrayList<Integer>(Triada) );

                    // These two checks test fixed transposed values only. Bass 3 under root 6
                    // ("F#7/D#" at alter 0) adds root, fifth and seventh above the bass: [3, 6, 1,
                    // 4]. They are separate if statements, so they run in addition to the
                    // bass-tone chain below.
                    if (notaBajo==3 && indice ==6){
                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 10, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                    }

                    // Bass 3 under root 10 ("A#7/D#" or "Bb7/Eb" at alter 0) adds two patterns
                    // that include the fifth: [3, 5, 8, 2] and [3, 8, 2, 5].
                    if (notaBajo==3 && indice ==10){

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                    }


                    // Bass on the root: third, fifth and seventh go on top in six orders, so all
                    // four chord tones sound, e.g. "G7/G" gives [7, 11, 2, 5].
                    if (notaBajo==indice){

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 10, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 10, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 4, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));
                    }else if (notaBajo==extras.PositiveMod(indice + 4, 12)){

                        // Bass on the third, e.g. "G7/B" with bass 11: root, fifth and seventh on
                        // top, giving [11, 7, 2, 5] first.
                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice +10, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice +10, 12), extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), indice, (indice + 10)%12 );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice + 10, 12), indice );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 10, 12), indice, extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 10, 12), extras.PositiveMod(indice + 7, 12), indice );

                        arbol.add( new ArrayList<Integer>(Triada));

                    }else if (notaBajo==extras.PositiveMod(indice + 10, 12)){

                        // Bass on the seventh, e.g. "G7/F" with bass 5: root, fifth and third on
                        // top, giving [5, 7, 2, 11] first.
                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 7, 12), extras.PositiveMod(indice +4, 12) );

                        arbol.add( new ArrayList<Integer>(Triada) );

                        Triada = Arrays.asList( notaBajo, indice, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice +7, 12), indice, extras.PositiveMod(indice + 4, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice +7, 12), extras.PositiveMod(indice + 4, 12), indice );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice +4, 12), indice, extras.PositiveMod(indice + 7, 12) );

                        arbol.add( new ArrayList<Integer>(Triada));

                        Triada = Arrays.asList( notaBajo, extras.PositiveMod(indice + 4, 12), extras.PositiveMod(indice + 7, 12), indice );

                        arbol.add( new ArrayList<Integer>(Triada));

                    }
                }
            }

        }
        // The accumulated list is returned as is; for an unrecognised suffix it is empty rather
        // than null.
        return arbol;
    }


    /**
     * Extends the sustiacor1 voicings with inversions. The symbol is parsed the same way, but two
     * roots are kept: raiz, without alter, names related chords that are passed back to sustiacor1
     * together with alter; indice, with alter, is used directly in the patterns here. After all of
     * sustiacor1(chord, alter) is appended, the suffix selects patterns whose bass (element 0) is
     * the third, fifth or another chord tone. Slash chords and suffixes not listed here get only
     * the sustiacor1 part, and no duplicates are removed.
     */
    public static ArrayList< ArrayList<Integer> > sustiacor2(String chord, int alter){
        // This starting value is only the letter; every path below overwrites it before the branch
        // tests read it.
        String notaBase = String.valueOf( chord.charAt(0) );

        ArrayList< ArrayList<Integer> > arbol = new ArrayList< ArrayList<Integer> >();
        String[] nombre = new String[]{"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};
        // raiz: nota sin transponer (para acordes que se recalculan con sustiacor1); indice: nota transpuesta
        int raiz,indice;
        // raiz is the letter's position before alter, so names built from it can be handed to
        // sustiacor1, which adds alter exactly once.
        raiz = extras.getIndex( String.valueOf(chord.charAt(0)), nombre);
        // Example: "Eb" with alter 2 gives raiz 4 − 1 = 3 and indice 6 − 1 = 5, after the flat is
        // applied below.
        indice = extras.PositiveMod(raiz + alter,12);


        if (chord.length()==1){

            // A bare letter is treated like an empty suffix, that is, as a major triad for the
            // first branch below.
            notaBase = "";

        }else {

            // The accidental shifts both roots, so they stay alter semitones apart.
            if (chord.charAt(1)=='b'){
                raiz--;
                raiz= extras.PositiveMod(raiz,12);
                indice--;
                indice= extras.PositiveMod(indice,12);
                notaBase = extras.getStringContentByIndexInit(2,chord,1);
            }else if(chord.charAt(1)=='#'){
                raiz++;
                raiz= extras.PositiveMod(raiz,12);
                indice++;
                indice= extras.PositiveMod(indice,12);
                notaBase = extras.getStringContentByIndexInit(2,chord,1);
            }else{
                notaBase = extras.getStringContentByIndexInit(1,chord,1);
            }


        }
        // Lineas basicas
        arbol.addAll( sustiacor1(chord, alter) );

        // By this point the list already holds every sustiacor1 voicing for the same chord and
        // alter, and the patterns below are appended after them. Each branch sets tercera and
        // quinta to the two intervals it builds from, and some branches use these names for other
        // intervals.
        int quinta,tercera;
        if ("".equals(notaBase)) {

            // Inversions of the major triad: six patterns with the third in the bass, then six
            // with the fifth. "C" gives [4, 0, 7, 0] first, so a bare "C" ends with 11
            // root-position entries from sustiacor1 followed by these 12.
            tercera = 4;

            quinta = 7;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            // The third is repeated on top: C gives [4, 0, 7, 4].
            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            // The fifth is in the bass from here: C gives [7, 0, 4, 0].
            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("m".equals(notaBase)){

            // Minor inversions with the third at +3: eight patterns with the third in the bass,
            // then six with the fifth. For "Am": 12 reduced to 0 and 16 reduced to 4, so the first
            // voicing is [0, 9, 4, 9].
            tercera = 3;

            quinta = 7;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            // The minor third is also the lowest upper voice, directly above the bass: Am gives
            // [0, 0, 9, 4].
            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("7".equals(notaBase)){

            // Dominant seventh inversions: the third in the bass with root, fifth and seventh
            // above it in all six orders, then the fifth in the bass in the same way. No pattern
            // here has the seventh in the bass. "G7" gives [11, 7, 2, 5] first.
            tercera = 4;

            quinta = 7;

            int septima = 10;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            // Fifth in the bass from here: G7 gives [2, 7, 11, 5].
            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("m7".equals(notaBase)){

            // Same twelve-pattern layout as the dominant branch, with the third at +3 and the
            // seventh at +10. "Dm7" gives [5, 2, 9, 0] first.
            tercera = 3;

            quinta = 7;

            int septima = 10;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            // Fifth in the bass for the minor seventh: Dm7 gives [9, 2, 5, 0].
            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("7M".equals(notaBase)){

            // Same layout with the seventh at +11. "C7M" gives [4, 0, 7, 11] first.
            tercera = 4;

            quinta = 7;

            int septima = 11;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            // Fifth in the bass: C7M gives [7, 0, 4, 11].
            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("7M9".equals(notaBase)){

            // quinta holds 11 here, the major seventh, and novena holds the ninth; the fifth
            // itself is not used. There are two patterns with the third in the bass and two with
            // the seventh there: "C7M9" gives [4, 0, 2, 11], [4, 2, 0, 11], [11, 4, 0, 2] and [11,
            // 4, 2, 0].
            tercera = 4;

            quinta = 11;

            int novena = 2;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + novena, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + novena, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + novena, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + novena, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("m7M".equals(notaBase)){

            // Minor with a major seventh: +3, +7 and +11, twelve patterns with the third or fifth
            // in the bass. "Cm7M" gives [3, 0, 7, 11] first.
            tercera = 3;

            quinta = 7;

            int septima = 11;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            // Fifth in the bass: Cm7M gives [7, 0, 3, 11].
            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("m2".equals(notaBase)){

            // The three names hold 2, 3 and 7 here: tercera is the added second, quinta the minor
            // third and septima the fifth. Six patterns each put the second, the minor third and
            // the fifth in the bass, so every tone except the root takes a turn there. "Am2" gives
            // [11, 9, 0, 4] first.
            tercera = 2;

            quinta = 3;

            int septima = 7;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            // Minor third in the bass: Am2 gives [0, 9, 11, 4].
            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            // Fifth in the bass: Am2 gives [4, 9, 11, 0].
            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("m6".equals(notaBase)){

            // Minor sixth: +3, +7 and +9 in eighteen patterns, with the third, fifth and sixth
            // each taking the bass. "Em6" gives [7, 4, 11, 1] first.
            tercera = 3;

            quinta = 7;

            int septima = 9;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            // Sixth in the bass: Em6 gives [1, 4, 7, 11].
            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("m9".equals(notaBase)){

            // Minor with an added ninth: +3, +7 and +2; six patterns with the third in the bass
            // and three with the fifth. "Am9" gives [0, 9, 4, 11] first.
            tercera = 3;

            quinta = 7;

            int novena = 2;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + novena, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + novena, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + novena, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + novena, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + novena, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + novena, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            // Fifth in the bass: Am9 gives [4, 9, 0, 11].
            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + novena, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + novena, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + novena, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("m7(9)".equals(notaBase)){

            // Here tercera is 3, quinta 10 (the seventh), septima 2 (the ninth) and novena 7 (the
            // fifth). Only two patterns are added, one with the third in the bass and one with the
            // fifth, each over root, seventh and ninth: "Em7(9)" gives [7, 4, 2, 6] and [11, 4, 2,
            // 6].
            tercera = 3;

            quinta = 10;

            int septima = 2;

            int novena = 7;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + novena, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("6".equals(notaBase)){

            // Major sixth: +4, +7 and +9 in eighteen patterns, with the third, fifth and sixth
            // each in the bass. "C6" gives [4, 0, 7, 9] first.
            tercera = 4;

            quinta = 7;

            int septima = 9;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            // Sixth in the bass: C6 gives [9, 0, 4, 7].
            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("9".equals(notaBase)){

            // Major with an added ninth: +4, +7 and +2; six patterns with the third in the bass
            // and three with the fifth. "D9" gives [6, 2, 9, 4] first.
            tercera = 4;

            quinta = 7;

            int novena = 2;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + novena, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + novena, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + novena, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + novena, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + novena, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + novena, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            // Fifth in the bass: D9 gives [9, 2, 6, 4].
            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + novena, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + novena, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + novena, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("o".equals(notaBase)){

            // Diminished inversions with +3 and +6: twelve patterns with the third in the bass and
            // twelve with the fifth, filling the three upper slots with root, third and fifth in
            // many repeats and orders. For "Bo" (11): [2, 11, 11, 5] first.
            tercera = 3;

            quinta = 6;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, indice, extras.PositiveMod(indice + quinta, 12) );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), indice );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, indice );
            arbol.add( new ArrayList<Integer>(Triada) );

            // The third sits in the bass and again as the middle upper voice: Bo gives [2, 11, 2,
            // 5].
            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12) );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12) );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12) );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12) );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + quinta, 12) );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + quinta, 12) );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + quinta, 12), indice );
            arbol.add( new ArrayList<Integer>(Triada) );

            // Fifth in the bass: Bo gives [5, 11, 11, 2].
            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, indice, extras.PositiveMod(indice + tercera, 12) );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), indice );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, indice );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + tercera, 12) );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + tercera, 12) );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + tercera, 12), indice );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12) );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12) );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12) );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12) );
            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice );
            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("o7".equals(notaBase)){

            // This branch has no patterns of its own. Because the chord repeats every three
            // semitones, sustiacor1 is asked for the o7 voicings rooted on the third, fifth and
            // seventh, each named from raiz and transposed by alter inside that call. "Co7" at
            // alter 0 asks for "D#o7", "F#o7" and "Ao7", whose lists start with bass 3, 6 and 9.
            tercera = 3;

            quinta = 6;

            int septima = 9;

            // Names come from raiz rather than indice because sustiacor1 applies alter itself;
            // building them from indice would transpose twice. A name such as "D#" plus "o7" is
            // parsed there as a sharp root with suffix "o7".
            arbol.addAll( sustiacor1(nombre[ extras.PositiveMod(raiz + tercera, 12) ] + "o7", alter) );

            arbol.addAll( sustiacor1(nombre[ extras.PositiveMod(raiz + quinta, 12) ] + "o7", alter) );

            // Together with the first sustiacor1 call, this gives each of the four chord tones a
            // turn as the bass.
            arbol.addAll( sustiacor1(nombre[ extras.PositiveMod(raiz + septima, 12) ] + "o7", alter) );

        }else if ("m7(b5)".equals(notaBase)){

            // Half-diminished: +3, +6 and +10, twelve patterns with the third or fifth in the
            // bass. "Bm7(b5)" gives [2, 11, 5, 9] first.
            tercera = 3;

            quinta = 6;

            int septima = 10;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            // Fifth in the bass: Bm7(b5) gives [5, 11, 2, 9].
            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("+".equals(notaBase)){

            // Augmented triad: as with o7, the same chord is re-read from its third and its fifth,
            // four semitones apart. "C+" asks for "E+" and "G#+", and each call adds six more
            // patterns whose bass is that new root.
            tercera = 4;

            quinta = 8;

            arbol.addAll( sustiacor1(nombre[ extras.PositiveMod(raiz + tercera, 12) ] + "+", alter) );

            // "G#+" is parsed in sustiacor1 as G raised by '#' with suffix "+", so it reaches the
            // augmented branch there.
            arbol.addAll( sustiacor1(nombre[ extras.PositiveMod(raiz + quinta, 12) ] + "+", alter) );

        }else if ("+7".equals(notaBase)){

            // Augmented seventh: +4, +8 and +10, twelve patterns with the third or fifth in the
            // bass. "C+7" gives [4, 0, 8, 10] first.
            tercera = 4;

            quinta = 8;

            int septima = 10;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            // Fifth in the bass: C+7 gives [8, 0, 4, 10].
            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + septima, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + septima, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + septima, 12), extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("sus2".equals(notaBase)){

            // tercera holds 2, the suspended second, in the same twelve-pattern layout as the
            // major triad. "Dsus2" gives [4, 2, 9, 2] first.
            tercera = 2;

            quinta = 7;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            // Fifth in the bass: Dsus2 gives [9, 2, 4, 2].
            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

        }else if ("sus4".equals(notaBase)){

            // tercera holds 5, the fourth, in the same layout. "Dsus4" gives [7, 2, 9, 2] first.
            tercera = 5;

            quinta = 7;

            List<Integer> Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            // Fifth in the bass: Dsus4 gives [9, 2, 7, 2].
            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12), indice );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), indice, extras.PositiveMod(indice + tercera, 12), extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

            Triada = Arrays.asList( extras.PositiveMod(indice + quinta, 12), extras.PositiveMod(indice + tercera, 12), indice, extras.PositiveMod(indice + quinta, 12) );

            arbol.add( new ArrayList<Integer>(Triada) );

        }


        // The returned list is never null. For a suffix with no branch here it is exactly the
        // sustiacor1 list, and if sustiacor1 had no branch either, it is empty.
        return arbol;
    }


}
