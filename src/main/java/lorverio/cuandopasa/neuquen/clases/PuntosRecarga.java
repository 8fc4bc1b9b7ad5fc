package lorverio.cuandopasa.neuquen.clases;

/**
 * Punto de recarga de tarjeta, con su distancia en metros.
 * Tiene los campos y getters del json del que sale.
 */
public class PuntosRecarga extends ListaPuestoDeRecargaJson {
    //==============================================================================================
    //Constructor
    //==============================================================================================

    public PuntosRecarga(String codigo, String codigoPuestoReca, String localidadGoogle, String paisGoogle, String provinciaGoogle, String distancia, String latitud, String longitud, String identificador, String descripcion){
        this.codigo = codigo;
        this.codigoPuestoReca = codigoPuestoReca;
        this.localidadGoogle = localidadGoogle;
        this.paisGoogle = paisGoogle;
        this.provinciaGoogle = provinciaGoogle;
        this.distancia = distancia;
        this.latitud = latitud;
        this.longitud = longitud;
        this.identificador = identificador;
        this.descripcion = descripcion;
    }
}
