package mx.solvevan.com.arpedemo.Operation;

import java.util.ArrayList;

public class forms {
    /**
     * tab needs at least 6 entries, and -1 means the string is not played. A played string adds
     * its letter, then i 'T's for its position, then one 'T' per fret. For example, index 2 at
     * fret 1 gives "cTTT". An unplayed string adds only its letter, and only after 1 to 3 strings
     * are already pressed.
     */
    public static String tabcad(ArrayList<Integer> tab){
        String[] cuerdas={"a","b","c","d","e","f"};//notas de la declaracion de cuerdas
        String cad="";//sera la cadena con la posicion de cada cuerda
        int pulsadas=0;//contador de cuerdas pulsadas
        for (int i = 0; i <6; i++) {
            //validamos cuando la cuerda no se toca
            if(tab.get(i)==-1){
                //y si ya hemos un dedo en una cuerda
                if(pulsadas>0&&pulsadas<4){
                    cad+=cuerdas[i];//se agrega la cuerda al string
                }
            }else{
                cad+=cuerdas[i];//cuerda pulsada se agrega directamente al string
                cad+=(new String(new char[i]).replace("\0", "T"));//se agrega la posicion trasteo de la cuerda
                cad+=(new String(new char[tab.get(i)]).replace("\0", "T"));//se agrega el trasteo del dedo pulsado
                pulsadas++;//se incrementa el contador si se pulso 1 mas cuerda
            }
        }
        return cad;
    }
    /**
     * Edit distance using a single row. The shorter string is swapped into s1 so the row holds
     * s1.length()+1 entries. An empty string gives the other string's length, and "ab" against "b"
     * gives 1.
     */
    public static int disacor(String s1, String s2){
        ArrayList distances=new ArrayList();//arreglo de las distancias transitorias
        if(s1.length()>s2.length()){
            String aux=s1;
            s1=s2;
            s2=aux;
        }
        for (int i = 0; i < s1.length()+1; i++) {
            distances.add(i);
        }
        for (int i = 0; i < s2.length(); i++) {
            ArrayList array =new ArrayList();
            array.add(i+1);
           for (int j = 0; j < s1.length(); j++) {
               //si coinciden los caracteres s1 con s2 se agrega la misma distancia anterior
                if(s1.charAt(j)==s2.charAt(i)){
                    array.add(distances.get(j));
                }else{
                    //si no es el caracter coincide se calcula la distancia de edicion del valor en las 3 posiciones
                    //distancia anterior, distancia siguiente y la ultima edicion
                   int valor=min((int)distances.get(j),(int)distances.get(j+1),(int)array.get(array.size()-1))+1;
                    array.add(valor);

                }
            }
           //se actualiza el array distances y de esta forma se podra actualizar la nueva distancia minima
           distances=array;

        }
        //devolvemos para indicar que caracteres se ocuparon sustituir, insertar, etc para que las dos cadenas coincidan
        return (int)distances.get(distances.size()-1);


    }
    ///recide se recibe 2 arreglos que representaran la pulsacion en cada cuerda -1 sera NULL y si es 0 trasteo abierto distinto es pulsado todas las cuerda
    public static int distab(ArrayList<Integer> p1,ArrayList<Integer> p2){
        //se forma en una cadena y cada cuerda sera separada pot las letras puestas en el comienzo
        //y la cantidad de trastes para activar su posicion en el plano 2 dimencional
        return disacor(tabcad(p1),tabcad(p2));
    }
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
     * Fingering span as "(dedos,pos)". Unplayed (-1) and open (0) strings are ignored for the
     * span. If no string is fretted, the result is "(0,0)". For [-1,3,2,0,1,0] it gives "(3,1)".
     * If any string is open and the highest fret is above 6, dedos becomes 12.
     */
    public static String dedible(ArrayList<Integer> p){
        int dedos=0,pos=0;//dedos y la posicion en el trasteo
        ArrayList<Integer> aux=new ArrayList<>();
        ArrayList<Integer> aux2=new ArrayList<>();

       for(int j=0;j<p.size();j++){
            if(p.get(j)!=-1)
                aux.add(p.get(j));
        }
        for(int j=0;j<aux.size();j++){
            if(aux.get(j)!=0)
                aux2.add(aux.get(j));
        }
        if(!aux2.isEmpty()){
            System.out.println(max(aux2));
            for(int i=0;i<p.size();i++){
                //se valida si se hay trastes abiertos y solo se tayan 1 dedo
                if(p.get(i)==0&&max(aux2)>6){
                    pos=min(aux2);
                    dedos=12;
                    break;
                }else{
                    dedos=(max(aux2)-min(aux2))+1;
                    pos=min(aux2);
                }
            }
        }
        return "("+dedos +","+pos+")";
    }
    /**
     * Ties return a. The final return 0 is never reached, as in extras.min.
     */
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
        return 0;
    }
}
