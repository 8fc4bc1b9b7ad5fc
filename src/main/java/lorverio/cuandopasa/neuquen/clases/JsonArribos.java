/*
 * Holds one arrival as read from json, with every field a String, coordinates included; the fields
 * are protected so ProximoArribo's constructors can set them, and only getters are public.
 */
package lorverio.cuandopasa.neuquen.clases;

/**
 * Arribo tal como llega en el json del servidor (Gson llena los campos por su nombre).
 */
public class JsonArribos {
    protected String descripcionLinea;
    protected String descripcionBandera;
    protected String arribo;
    protected String latitud;
    protected String longitud;
    /**
     * The stop's own position, kept apart from the bus position above; ProximoArribo's
     * five-argument constructor leaves both as empty strings.
     */
    protected String latParada;
    protected String longParada;

    public String getDescripcionLinea() {
        return descripcionLinea;
    }

    public String getDescripcionBandera() {
        return descripcionBandera;
    }

    public String getArribo() {
        return arribo;
    }

    public String getLatitud() {
        return latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public String getLatParada() {
        return latParada;
    }

    public String getLongParada() {
        return longParada;
    }
}
