/*
 * Static helpers for index lookup, substrings, list extremes, sorting lists of lists by their
 * first element, a sign copy, a three-way minimum and a check for writable external storage. The
 * methods keep no state and work only on their arguments.
 */
package mx.solvevan.com.arpedemo.Operation;

import android.os.Environment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Clase auxiliar para arreglos y cadenas
 */
public class extras {
    public static int getIndex(String find,String arreglo){
        return arreglo.indexOf(find);
    }
    /**
     * Returns the first index whose element equals find, or 0 when none does.
     */
    public static int getIndex(String find,String[] arreglo){
        int res=0;
        for (int i = 0; i < arreglo.length; i++) {
            if(arreglo[i].equals(find)) {
                res=i;
                break;
            }
        }
        return res;

    }
    public static ArrayList getArrayContentByIndexInit(int inicio,ArrayList array){
        ArrayList res=new ArrayList();
        for (int i = inicio; i <array.size(); i++) { res.add(array.get(i)); }
        return res;

    }
    /**
     * Indice above 0 gives the suffix from inicio, otherwise the first inicio characters: for
     * "hola" with inicio 2, indice 1 gives "la" and indice 0 gives "ho".
     */
    public static String getStringContentByIndexInit(int inicio, String cad, int indice){
        String res="";
        if(indice>0){
            for (int i = inicio; i <cad.length(); i++) { res+=String.valueOf(cad.charAt(i)); }
        }else{
            for (int i = 0; i <inicio; i++) { res+=String.valueOf(cad.charAt(i)); }
        }

        return res;

    }
    public static String getStringContentByRange(int inicio, String cad, int fin){
        String res="";
            for (int i = inicio; i <fin; i++) { res+=String.valueOf(cad.charAt(i)); }
        return res;
    }
    /**
     * An empty list throws on get(0); the same holds for max below.
     */
    public static int min(ArrayList<Integer> cad){
        int min=cad.get(0);
        for (int i = 0; i < cad.size(); i++) {
            if(min>cad.get(i)){
                min=cad.get(i);
            }
        }
        return min;
    }
    public static int max(ArrayList<Integer> cad){
        int max=cad.get(0);
        for (int i = 0; i < cad.size(); i++) {
            if(max<cad.get(i)){
                max=cad.get(i);
            }
        }
        return max;
    }
    /**
     * Keeps the remainder in 0..b-1 for positive b: with a = -7, b = 3, -7 % 3 is -1, plus 3 gives
     * 2, and 2 % 3 is 2.
     */
    public static int PositiveMod(int a, int b){
        return (a % b + b) % b;
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    ///ordena array de acorde con su respecto peso
    public static ArrayList<ArrayList> sorter( ArrayList<ArrayList> data){
        // Bubble sort in place by each inner list's first element, which must be an Integer; the
        // strict > keeps equal weights in their order, and the same list object is returned.
        if(data.size()>1) {
            ArrayList<ArrayList> res = new ArrayList<ArrayList>();
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < data.size()-1; j++) {
                    if ((Integer)data.get(j).get(0) > (Integer)data.get(j+1).get(0)) {

                        ArrayList aux = data.get(j);
                        data.set(j, data.get(j+1));
                        data.set(j+1, aux);
                    }

                }
            }

        }

        return data ;

    }
    /**
     * Arrays.asList gets one non-array argument, so an Integer list becomes the only element of a
     * new list; a list of lists is returned as is, and any other element type gives null.
     */
    public static ArrayList ifArray(ArrayList elemento){
        ArrayList res=null;
        if(elemento.get(0).getClass().getCanonicalName().equals("java.lang.Integer")){
            //si es un int se envuelve el arreglo dentro de otro arreglo
            res=new ArrayList(Arrays.asList(elemento));
        }else if(elemento.get(0).getClass().getCanonicalName().equals("java.util.ArrayList") ){
            res=elemento;
        }
        return res;

    }
    public static boolean SDwrite() {
        String state = Environment.getExternalStorageState();
        boolean mExternalStorageAvailable = false;
        boolean mExternalStorageWriteable = false;
        if(state.equals(Environment.MEDIA_MOUNTED)){
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        }else if(state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)){
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        }else{
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }

        return mExternalStorageAvailable && mExternalStorageWriteable;
    }
    ////////////////////////////////////////
    public static double copysign(double d1, double d2){
        // copysign(3, -2) is -3 and copysign(-3, 2) is 3; since the test is d2 < 0.0, a d2 of -0.0
        // counts as positive.
        return (d2 < 0.0) ? ((d1 > 0.0) ? -d1 : d1) : ((d1 < 0.0) ? -d1 : d1);
    }
    public static int max(int a, int b) { return (a > b) ? a : b; }
    public static int min(int a, int b, int c) {
        if (a < b) {
            if (a < c) {
                return a;
            } else if (c < b) {
                return c;
            }
        } else if (b < c) {
            return b;
        } else if (c < a) {
            return c;
        } else {
            return a;
        }
        // No input reaches this: with a < b either a < c, or c <= a < b so c < b; all-equal values
        // return a from the last branch.
        return 0;
    }

}
