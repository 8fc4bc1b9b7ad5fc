package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in de la biblioteca ksoap2: envía el sobre por HTTP POST con la cabecera SOAPAction y lee la respuesta.
 */
public class HttpTransportSE {
    private final String url;

    public HttpTransportSE(String url){
        this.url = url;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        HttpURLConnection conexion = (HttpURLConnection) new URL(url).openConnection();
        conexion.setDoOutput(true);
        conexion.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        conexion.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        try (OutputStream salida = conexion.getOutputStream()) {
            envelope.escribir(salida);
        }
        //Un Fault llega con estado 500: su sobre viene en el flujo de error.
        try (InputStream entrada = conexion.getResponseCode() >= 400 ? conexion.getErrorStream() : conexion.getInputStream()) {
            envelope.leer(entrada);
        }
    }
}
