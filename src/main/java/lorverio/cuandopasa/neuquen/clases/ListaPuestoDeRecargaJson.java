/*
 * Holds one recharge point as read from json, with every field a String; the fields are protected
 * so PuntosRecarga can fill them through its constructor, and only getters are exposed.
 */
package lorverio.cuandopasa.neuquen.clases;

/**
 * Punto de recarga tal como llega en el json del servidor (Gson llena los campos por su nombre).
 */
public class ListaPuestoDeRecargaJson {
    protected String codigo;
    protected String codigoPuestoReca;
    protected String localidadGoogle;
    protected String paisGoogle;
    protected String provinciaGoogle;
    /**
     * Distance in whole meters, kept as text, for example 21, 299 or 1602 in the tests; compare it
     * as a number, because as Strings 1602 sorts before 21 and 299.
     */
    protected String distancia;
    protected String latitud;
    protected String longitud;
    protected String identificador;
    protected String descripcion;

    public String getCodigo() {
        return codigo;
    }

    public String getCodigoPuestoReca() {
        return codigoPuestoReca;
    }

    public String getLocalidadGoogle() {
        return localidadGoogle;
    }

    public String getPaisGoogle() {
        return paisGoogle;
    }

    public String getProvinciaGoogle() {
        return provinciaGoogle;
    }

    public String getDistancia() {
        return distancia;
    }

    public String getLatitud() {
        return latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public String getIdentificador() {
        return identificador;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
