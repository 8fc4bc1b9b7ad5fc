package org.ksoap2.serialization;

/**
 * Stand-in de la biblioteca ksoap2: el valor de texto que devolvió el servidor.
 */
public class SoapPrimitive {
    private final String valor;

    SoapPrimitive(String valor){
        this.valor = valor;
    }

    @Override
    public String toString() {
        return valor;
    }
}
