/*
 * Immutable bus line value: the constructor sets code, description and observation, and only
 * getters follow; the code is an int, unlike JsonLineas, which carries codigoLineaParada as a
 * String.
 */
package lorverio.cuandopasa.neuquen.clases;

/**
 * Línea de colectivo.
 */
public class Linea {
    private int codigo;
    private String descripcion;
    private String observacion;

    //==============================================================================================
    //Constructor y getters
    //==============================================================================================

    public Linea(int codigo, String descripcion, String observacion){
        this.codigo = codigo;
        this.descripcion = descripcion;
        this.observacion = observacion;
    }

    public int getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getObservacion() {
        return observacion;
    }
}
