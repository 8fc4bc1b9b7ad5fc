package lorverio.cuandopasa.neuquen.clases;

/**
 * Línea tal como llega en el json del servidor (Gson llena los campos por su nombre).
 */
public class JsonLineas {
    private String codigoLineaParada;
    private String descripcion;

    public String getCodigoLineaParada() {
        return codigoLineaParada;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
