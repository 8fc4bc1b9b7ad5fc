/*
 * Holds one street that crosses another on a line's route. Its code, description and locality are
 * set once by the constructor and only read through the getters, since no method changes them.
 */
package lorverio.cuandopasa.neuquen.clases;

/**
 * Calle que cruza a otra en el recorrido de una línea.
 */
public class Interseccion {
    /**
     * The code is an int here, while JsonCalles keeps its code as a String, so building one from
     * that data needs a parse.
     */
    private int codigo;
    private String descripcion;
    private String localidad;

    //==============================================================================================
    //Constructor y getters
    //==============================================================================================

    public Interseccion(int codigo, String descripcion, String localidad){
        this.codigo = codigo;
        this.descripcion = descripcion;
        this.localidad = localidad;
    }

    public int getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getLocalidad() {
        return localidad;
    }
}
