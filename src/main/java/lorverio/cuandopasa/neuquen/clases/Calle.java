/*
 * Immutable street value set once in the constructor, with an int code, unlike the String code in
 * JsonCalles; the tests compare getDescripcion results such as AV. ARGENTINA.
 */
package lorverio.cuandopasa.neuquen.clases;

/**
 * Calle por la que pasa una línea.
 */
public class Calle {
    private int codigo;
    private String descripcion;

    //==============================================================================================
    //Constructor y getters
    //==============================================================================================

    public Calle(int codigo, String descripcion){
        this.codigo = codigo;
        this.descripcion = descripcion;
    }

    public int getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
