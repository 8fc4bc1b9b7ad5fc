package lorverio.cuandopasa.neuquen.clases;

/**
 * Próximo arribo de una línea a una parada, o una marca ("-9", "-4", "-3") en descripcionLinea.
 * Tiene los campos y getters del json del que sale.
 */
public class ProximoArribo extends JsonArribos {
    //==============================================================================================
    //Constructor
    //==============================================================================================

    public ProximoArribo(String descripcionLinea, String descripcionBandera, String arribo, String latitud, String longitud){
        this(descripcionLinea, descripcionBandera, arribo, latitud, longitud, "", "");
    }

    public ProximoArribo(String descripcionLinea, String descripcionBandera, String arribo, String latitud, String longitud, String latParada, String longParada){
        this.descripcionLinea = descripcionLinea;
        this.descripcionBandera = descripcionBandera;
        this.arribo = arribo;
        this.latitud = latitud;
        this.longitud = longitud;
        this.latParada = latParada;
        this.longParada = longParada;
    }
}
