package lorverio.cuandopasa.neuquen.clases;

/**
 * Punto de recorrido tal como llega en el json del servidor (Gson llena los campos por su nombre).
 */
public class JsonPuntos {
    private String descripcion;
    private String latitud;
    private String longitud;

    public String getDescripcion() {
        return descripcion;
    }

    public String getLatitud() {
        return latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
