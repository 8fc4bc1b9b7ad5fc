package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Stand-in de la biblioteca ksoap2: escribe el sobre SOAP 1.1 del pedido y lee el de la respuesta.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;
    private SoapObject pedido;
    private Object respuesta;

    /**
     * The version argument is ignored and the envelope is always SOAP 1.1, unlike ksoap2, where
     * the version selects the envelope and schema namespaces.
     */
    public SoapSerializationEnvelope(int version){
    }

    public void setOutputSoapObject(SoapObject pedido){
        this.pedido = pedido;
    }

    //El valor del cuerpo de la respuesta; un Fault se lanza como SoapFault.
    public Object getResponse() throws SoapFault {
        if (respuesta instanceof SoapFault) {
            throw (SoapFault) respuesta;
        }
        return respuesta;
    }

    //==============================================================================================
    //Usados por HttpTransportSE
    //==============================================================================================

    //Con dotNet los parámetros van en el namespace del método.
    public void escribir(OutputStream salida) throws IOException {
        XmlSerializer xml = new KXmlSerializer();
        xml.setOutput(salida, "UTF-8");
        xml.startDocument("UTF-8", null);
        xml.setPrefix("soap", ENV);
        xml.startTag(ENV, "Envelope").startTag(ENV, "Body");
        String ns = dotNet ? pedido.namespace : "";
        if (dotNet) {
            xml.setPrefix("", ns);
        }
        xml.startTag(pedido.namespace, pedido.nombre);
        for (Map.Entry<String, Object> propiedad : pedido.propiedades.entrySet()) {
            xml.startTag(ns, propiedad.getKey()).text(String.valueOf(propiedad.getValue())).endTag(ns, propiedad.getKey());
        }
        xml.endTag(pedido.namespace, pedido.nombre).endTag(ENV, "Body").endTag(ENV, "Envelope");
        xml.endDocument();
    }

    public void leer(InputStream entrada) throws IOException, XmlPullParserException {
        XmlPullParser xml = new KXmlParser();
        xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        xml.setInput(entrada, null);
        xml.nextTag();
        xml.require(XmlPullParser.START_TAG, ENV, "Envelope");
        // Expects Body right after Envelope, so a response carrying a soap:Header fails here,
        // unlike ksoap2, which reads an optional Header first.
        xml.nextTag();
        xml.require(XmlPullParser.START_TAG, ENV, "Body");
        xml.nextTag();
        if ("Fault".equals(xml.getName())) {
            String codigo = null, mensaje = null;
            while (xml.nextTag() == XmlPullParser.START_TAG) {
                String campo = xml.getName(), texto = xml.nextText();
                if (campo.equals("faultcode")) codigo = texto;
                if (campo.equals("faultstring")) mensaje = texto;
            }
            respuesta = new SoapFault(codigo, mensaje);
        } else {
            respuesta = xml.nextTag() == XmlPullParser.START_TAG ? new SoapPrimitive(xml.nextText()) : null;
        }
    }
}
