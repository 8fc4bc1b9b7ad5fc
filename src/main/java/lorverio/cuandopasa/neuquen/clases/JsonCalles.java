package lorverio.cuandopasa.neuquen.clases;

/**
 * Calle (o intersección) tal como llega en el json del servidor (Gson llena los campos por su nombre).
 */
public class JsonCalles {
    private String codigo;
    private String descripcion;

    public String getCodigo() {
        return codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
