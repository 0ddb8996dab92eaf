/*
 * Serializable holder for one song's chord data: chord names, a name, a notation, a two-fret pair,
 * a version, a semitone shift, a raw result list and a status. Its fields parallel the parameters
 * and the result of Principal.peso. Getters and setters pass the stored references straight
 * through, so editing a returned list or array changes this object.
 */
package mx.solvevan.com.arpedemo.DataModels;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class cancion implements Serializable {
    ArrayList resultado;
    ArrayList<String> cifrado;
    String nombre;
    String notacion;
    int[] trastes;
    int version;
    int semintono;
    /**
     * status is the only field with an explicit default, and both constructors leave it at 0.
     */
    int status = 0;

    /**
     * Leaves every reference field null and the other numbers 0, so getters return null until the
     * setters run.
     */
    public cancion() {
    }

    public cancion(ArrayList<String> cifrado, String nombre, String notacion, int[] trastes, int version, int semintono, ArrayList resultado) {
        this.cifrado = cifrado;
        this.nombre = nombre;
        this.notacion = notacion;
        this.trastes = trastes;
        this.version = version;
        this.semintono = semintono;
        this.resultado = resultado;
    }

    public ArrayList<String> getCifrado() {
        return cifrado;
    }

    public void setCifrado(ArrayList<String> cifrado) {
        this.cifrado = cifrado;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNotacion() {
        return notacion;
    }

    public void setNotacion(String notacion) {
        this.notacion = notacion;
    }

    public int[] getTrastes() {
        return trastes;
    }

    public void setTrastes(int[] trastes) {
        this.trastes = trastes;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getSemintono() {
        return semintono;
    }

    public void setSemintono(int semintono) {
        this.semintono = semintono;
    }

    public ArrayList getResultado() {
        return resultado;
    }

    public void setResultado(ArrayList resultado) {
        this.resultado = resultado;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    @Override
    public String toString() {
        // Arrays.toString prints the fret values rather than the array's identity, while the two
        // lists print through their own toString.
        return "cancion{" +
                "resultado=" + resultado +
                ", cifrado=" + cifrado +
                ", nombre='" + nombre + '\'' +
                ", notacion='" + notacion + '\'' +
                ", trastes=" + Arrays.toString(trastes) +
                ", version=" + version +
                ", semintono=" + semintono +
                ", status=" + status +
                '}';
    }
}
