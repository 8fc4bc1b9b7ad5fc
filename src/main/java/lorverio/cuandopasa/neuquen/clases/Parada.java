package lorverio.cuandopasa.neuquen.clases;

/**
 * Parada de una línea en una esquina.
 * Tiene los campos y getters del json del que sale.
 */
public class Parada extends JsonParada {
    //==============================================================================================
    //Constructor
    //==============================================================================================

    public Parada(String codigo, String identificador, String descripcion){
        this.codigo = codigo;
        this.identificador = identificador;
        this.descripcion = descripcion;
    }
}
