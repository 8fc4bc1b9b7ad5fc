package org.ksoap2;

/**
 * Stand-in de la biblioteca ksoap2 (ningún registro de aquí la sirve): solo lo que usa ServicioWebSoap.
 */
public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
}
