/*
 * Holds one point of a line's route: a description and its position. All three values are set once
 * by the constructor and only read through the getters, since no method changes them.
 */
package lorverio.cuandopasa.neuquen.clases;

/**
 * Punto del recorrido de una línea.
 */
public class ObjetoRecorrido {
    private String descripcion;
    /**
     * Latitude and longitude are doubles here, while JsonPuntos keeps them as Strings, so a point
     * built from that data needs both parsed first.
     */
    private double latitud;
    private double longitud;

    //==============================================================================================
    //Constructor y getters
    //==============================================================================================

    public ObjetoRecorrido(String descripcion, double latitud, double longitud){
        this.descripcion = descripcion;
        this.latitud = latitud;
        this.longitud = longitud;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public double getLatitud() {
        return latitud;
    }

    public double getLongitud() {
        return longitud;
    }
}
