package lorverio.cuandopasa.neuquen.clases;

/**
 * Parada tal como llega en el json del servidor (Gson llena los campos por su nombre).
 */
public class JsonParada {
    protected String codigo;
    protected String identificador;
    protected String descripcion;

    public String getCodigo() {
        return codigo;
    }

    public String getIdentificador() {
        return identificador;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
