package org.ksoap2;

import java.io.IOException;

/**
 * Stand-in de la biblioteca ksoap2: la respuesta del servidor fue un SOAP Fault.
 */
public class SoapFault extends IOException {
    public SoapFault(String codigo, String mensaje){
        super(codigo + ": " + mensaje);
    }
}
