/*
 * Checks the chord engine in Principal, dictionary, forms and extras as plain JUnit, without
 * Android. A fingering is a six-entry list of frets, lowest string first, where a negative fret is
 * an unplayed string. The suena helper turns a fingering into the pitch classes it sounds, so
 * tests can check it against a chord's notes without fixing its exact shape. Each peso row is a
 * pair of chord label and fingering.
 */
package mx.solvevan.com.arpedemo.Operation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The chord engine's rules, in the examples the code gives for them. */
public class OperationTest {
    /** Open strings, lowest first, as pitch classes (E A D G B E). */
    private static final int[] CUERDAS = {4, 9, 2, 7, 11, 4};

    private static ArrayList<Integer> tab(Integer... trastes) {
        return new ArrayList<>(Arrays.asList(trastes));
    }

    private static ArrayList<String> cifra(String... acordes) {
        return new ArrayList<>(Arrays.asList(acordes));
    }

    /** The pitch classes a fingering sounds. */
    private static Set<Integer> suena(List<?> digitacion) {
        // Pitch classes use 0 for C up to 11. Example for tab(-1,3,2,0,1,0): A gives (9+3)%12=0, D
        // gives 4, G gives 7, B gives (11+1)%12=0, and high E gives 4, so the result is {0,4,7}.
        Set<Integer> notas = new HashSet<>();
        for (int c = 0; c < 6; c++) {
            int traste = (Integer) digitacion.get(c);
            // A negative fret marks a muted string and adds no note.
            if (traste >= 0) {
                notas.add((CUERDAS[c] + traste) % 12);
            }
        }
        return notas;
    }

    private static Set<Integer> notas(Integer... n) {
        return new HashSet<>(Arrays.asList(n));
    }

    @Test
    public void pesoDaUnaDigitacionPorAcordeConSusNotasEnCadaNotacion() {
        // Do-Re-Mi notation, version 1, frets 0 to 3, no transposition.
        ArrayList res = Principal.peso("Do", cifra("DO", "LAm", "FA", "SOL"), "Prueba", 1, new int[]{0, 3}, 0);
        assertEquals(4, res.size());
        // The expected sets are the triads C {0,4,7}, Am {9,0,4}, F {5,9,0} and G {7,11,2}.
        List<Set<Integer>> acordes = Arrays.asList(notas(0, 4, 7), notas(9, 0, 4), notas(5, 9, 0), notas(7, 11, 2));
        String[] etiquetas = {"DO", "LAm", "FA", "SOL"};
        for (int i = 0; i < 4; i++) {
            List<?> fila = (List<?>) res.get(i);
            assertEquals(etiquetas[i], fila.get(0));
            List<?> digitacion = (List<?>) fila.get(1);
            assertEquals(6, digitacion.size());
            assertTrue(acordes.get(i).containsAll(suena(digitacion)));
            // Together with the subset check, this means each fingering sounds all three notes of
            // its triad.
            assertTrue(suena(digitacion).size() >= 3);
        }

        ArrayList letras = Principal.peso("C", cifra("C", "Am"), "Prueba", 1, new int[]{0, 3}, 0);
        assertEquals("C", ((List<?>) letras.get(0)).get(0));
        // Letter notation must give the same fingering for C as Do-Re-Mi gives for DO.
        assertEquals(((List<?>) res.get(0)).get(1), ((List<?>) letras.get(0)).get(1));
    }

    @Test
    public void pesoTransponeYRespetaLaVentanaDeTrastes() {
        // The window is passed as {7,3}, and frets are still checked to lie between 3 and 7. A
        // transposition of 2 turns C into D and G into A.
        ArrayList res = Principal.peso("C", cifra("C", "G"), "Prueba", 1, new int[]{7, 3}, 2);
        assertEquals("D", ((List<?>) res.get(0)).get(0));
        assertEquals("A", ((List<?>) res.get(1)).get(0));
        // These are D major {2,6,9} and A major {9,1,4}.
        assertTrue(notas(2, 6, 9).containsAll(suena((List<?>) ((List<?>) res.get(0)).get(1))));
        assertTrue(notas(9, 1, 4).containsAll(suena((List<?>) ((List<?>) res.get(1)).get(1))));
        for (Object fila : res) {
            for (Object traste : (List<?>) ((List<?>) fila).get(1)) {
                int t = (Integer) traste;
                // A value of 0 or below allows open and muted strings anywhere; only fretted notes
                // must fall in the window.
                assertTrue(t <= 0 || (t >= 3 && t <= 7));
            }
        }
    }

    /**
     * The timeout makes a search that never ends fail the test instead of hanging it.
     */
    @Test(timeout = 10000)
    public void pesoSinDigitacionPosibleTerminaSinResultado() {
        assertTrue(Principal.peso("C", cifra("C", "G"), "Prueba", 3, new int[]{0, 3}, 0).isEmpty());
    }

    @Test
    public void laVersionDosDaOtrasDigitacionesDelMismoAcorde() {
        // The last two arguments form the fret window, as in acorde below.
        ArrayList<ArrayList<Integer>> v1 = Principal.multiacorde(dictionary.sustiacor1("C", 0), 1, 0, 12);
        ArrayList<ArrayList<Integer>> v2 = Principal.multiacorde(dictionary.sustiacor2("C", 0), 2, 0, 12);
        // Version two's voicings include every voicing of version one, so it can only add
        // fingerings.
        assertTrue(dictionary.sustiacor2("C", 0).containsAll(dictionary.sustiacor1("C", 0)));
        assertNotEquals(v1, v2);
        for (ArrayList<Integer> d : v2) {
            assertTrue(notas(0, 4, 7).containsAll(suena(d)));
        }
        ArrayList res = Principal.peso("C", cifra("C"), "Prueba", 2, new int[]{0, 12}, 0);
        assertTrue(notas(0, 4, 7).containsAll(suena((List<?>) ((List<?>) res.get(0)).get(1))));
    }

    @Test
    public void tracifraTransponeCadaParteDelAcorde() {
        // Both the root and the slash bass move: F#m plus 2 gives G#m, and C/E gives D/F#.
        assertEquals(cifra("G#m", "D/F#"), Principal.tracifra(cifra("F#m", "C/E"), 2));
        // Even a shift of 0 rewrites the spelling: A# comes out as Bb and Db7 as C#7.
        assertEquals(cifra("Bb", "C#7"), Principal.tracifra(cifra("A#", "Db7"), 0));
        assertEquals(cifra("B", "Am/G"), Principal.tracifra(cifra("C", "Bbm/Ab"), -1));
    }

    @Test
    public void convierteEntreDoReMiYLetras() {
        // The Long variants convert the whole symbol, quality and slash bass included.
        assertEquals("C#m7/G", dictionary.notaDoLong("DO#m7/SOL"));
        assertEquals("A", dictionary.notaDoLong("LA"));
        assertEquals("LAm/SOL", dictionary.notaCLong("Am/G"));
        assertEquals("REb", dictionary.notaCLong("Db"));
        assertEquals("SIb", dictionary.notaCLong("Bb"));
        assertEquals("FA", dictionary.notaCLong("F"));
        assertEquals("DO", dictionary.notaCLong("DO"));
        // The short notaDo converts DO but returns DO# unchanged, and notaC leaves Am as it is.
        assertEquals("C", dictionary.notaDo("DO"));
        assertEquals("DO#", dictionary.notaDo("DO#"));
        assertEquals("SOL", dictionary.notaC("G"));
        assertEquals("Am", dictionary.notaC("Am"));
    }

    @Test
    public void sustiacorDaLasNotasDelAcordeConElBajoPrimero() {
        // Each voicing lists the bass first and then the chord tones. E gives the bass 4 plus 4, 8
        // and 11. Dm7 has four tones, so its bass 2 is not repeated. The second argument shifts
        // the result up, as Am with 1 gives 10, 10, 1, 5.
        assertEquals(Arrays.asList(4, 4, 8, 11), dictionary.sustiacor1("E", 0).get(0));
        assertEquals(Arrays.asList(9, 9, 0, 4), dictionary.sustiacor1("Am", 0).get(0));
        assertEquals(Arrays.asList(2, 5, 9, 0), dictionary.sustiacor1("Dm7", 0).get(0));
        assertEquals(Arrays.asList(10, 10, 1, 5), dictionary.sustiacor1("Am", 1).get(0));
        // For a slash chord every voicing starts with the slash note, here E (4).
        for (ArrayList<Integer> voz : dictionary.sustiacor1("C/E", 0)) {
            assertEquals(4, (int) voz.get(0));
            assertTrue(notas(0, 4, 7).containsAll(voz));
        }
        // An unrecognised suffix gives no voicings rather than an error.
        assertTrue(dictionary.sustiacor1("Cxyz", 0).isEmpty());
    }

    @Test
    public void dedibleDaElAnchoYElTrasteMasBajo() {
        // The result is width and lowest fret. In (-1,3,2,0,1,0) the fretted notes are 3, 2 and 1,
        // so the width is 3 and the lowest fret is 1. A shape with no fretted note gives {0,0}.
        assertArrayEquals(new int[]{3, 1}, Principal.dedible(tab(-1, 3, 2, 0, 1, 0)));
        assertArrayEquals(new int[]{0, 0}, Principal.dedible(tab(0, -1, 0, 0, -1, 0)));
        // With an open string next to frets 7 and 9 the width is 12; without it, frets 7 to 9 give
        // width 3.
        assertArrayEquals(new int[]{12, 7}, Principal.dedible(tab(0, 7, 9, -1, -1, -1)));
        assertArrayEquals(new int[]{3, 7}, Principal.dedible(tab(-1, 7, 9, 8, -1, -1)));
        // forms.dedible formats the same pair as "(width,lowest)".
        assertEquals("(3,1)", forms.dedible(tab(-1, 3, 2, 0, 1, 0)));
        assertEquals("(12,7)", forms.dedible(tab(0, 7, 9, -1, -1, -1)));
    }

    @Test
    public void acordeSoloGuardaFormasDeHastaTresTrastesEnLaVentana() {
        for (ArrayList<Integer> d : Principal.acorde(tab(0, 4, 7, 0), 1, 0, 12)) {
            assertTrue(Principal.dedible(d)[0] <= 3);
            assertTrue(notas(0, 4, 7).containsAll(suena(d)));
        }
        for (ArrayList<Integer> d : Principal.acorde(tab(0, 4, 7, 0), 1, 5, 8)) {
            for (int t : d) {
                assertTrue(t <= 0 || (t >= 5 && t <= 8));
            }
        }
        // Version 3 yields nothing here, just as peso with version 3 returns an empty list.
        assertTrue(Principal.acorde(tab(0, 4, 7, 0), 3, 0, 12).isEmpty());
    }

    @Test
    public void distabYLonacorMidenLaDistanciaEntreDigitaciones() {
        ArrayList<Integer> c = tab(-1, 3, 2, 0, 1, 0);
        ArrayList<Integer> am = tab(-1, 0, 2, 2, 1, 0);
        // tabcad encodes a fingering as a string, and distab compares those strings.
        assertEquals("bTTTTcTTTTdTTTeTTTTTfTTTTT", Principal.tabcad(c));
        assertEquals(Principal.tabcad(c), forms.tabcad(c));
        assertEquals(0, Principal.distab(c, tab(-1, 3, 2, 0, 1, 0)));
        int d = Principal.distab(c, am);
        assertTrue(d > 0);
        // distab must leave its arguments unchanged, and it is symmetric.
        assertEquals(tab(-1, 3, 2, 0, 1, 0), c);
        assertEquals(d, Principal.distab(am, c));
        assertEquals(0, Principal.lonacor(new ArrayList<>(Arrays.asList(c))));
        // lonacor sums the distances between consecutive fingerings: C to Am to C gives d plus d.
        assertEquals(2 * d, Principal.lonacor(new ArrayList<>(Arrays.asList(c, am, c))));
        assertEquals(Principal.disacor(Principal.tabcad(c), Principal.tabcad(am)), forms.distab(c, am));
    }

    @Test
    public void disacorEsLaDistanciaDeEdicion() {
        // Edit distance: deleting "a" turns "ab" into "b", and kitten becomes sitting in 3 edits.
        assertEquals(1, Principal.disacor("ab", "b"));
        assertEquals(3, Principal.disacor("", "abc"));
        assertEquals(3, Principal.disacor("kitten", "sitting"));
        assertEquals(1, forms.disacor("ab", "b"));
        assertEquals(3, forms.disacor("kitten", "sitting"));
    }

    @Test
    public void extrasModuloEIndices() {
        // Unlike Java's %, which gives -1 here, the result is always in 0 to 11.
        assertEquals(11, extras.PositiveMod(-1, 12));
        // A missing name returns 0, the same as the first entry.
        assertEquals(0, extras.getIndex("X", new String[]{"C", "D"}));
        assertEquals(1, extras.getIndex("D", new String[]{"C", "D"}));
        // With flag 1 the text from index 3 on is returned; with flag 0, the first 3 characters.
        assertEquals("tarra", extras.getStringContentByIndexInit(3, "guitarra", 1));
        assertEquals("gui", extras.getStringContentByIndexInit(3, "guitarra", 0));
        assertEquals(-3.0, extras.copysign(3, -1), 0);
        assertEquals(1, extras.min(1, 2, 3));
        assertEquals(1, extras.min(3, 2, 1));
    }
}
