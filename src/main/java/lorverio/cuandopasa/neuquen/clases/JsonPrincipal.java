/*
 * Top-level type for each json reply: Gson fills only the arrays the reply contains, and every
 * field the reply lacks stays null, so callers must check the one they expect.
 */
package lorverio.cuandopasa.neuquen.clases;

/**
 * Objeto principal de cada respuesta json del servidor.
 */
public class JsonPrincipal {
    private JsonLineas[] lineas;
    private JsonCalles[] calles;
    private JsonParada[] paradas;
    private JsonArribos[] arribos;
    private String mensajeEstado;
    private JsonPuntos[] puntos;
    /**
     * Gson matches this field by its exact name listaPuestoDeRecarga, so renaming it would leave
     * the recharge points null.
     */
    private ListaPuestoDeRecargaJson[] listaPuestoDeRecarga;

    public JsonLineas[] getLineas() {
        return lineas;
    }

    public JsonCalles[] getCalles() {
        return calles;
    }

    public JsonParada[] getParadas() {
        return paradas;
    }

    public JsonArribos[] getArribos() {
        return arribos;
    }

    public String getMensajeEstado() {
        return mensajeEstado;
    }

    public JsonPuntos[] getPuntos() {
        return puntos;
    }

    public ListaPuestoDeRecargaJson[] getListaPuestoDeRecarga() {
        return listaPuestoDeRecarga;
    }
}
