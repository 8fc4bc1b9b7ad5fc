/*
 * Wraps a set of SOAP operations of one bus-stop web service. Each public static method builds a
 * request with its parameters, sends it over HTTP and turns the JSON text returned inside the SOAP
 * response into a list of app objects. Most of them share the private helpers: prepararEnvelope
 * wraps the request in a SOAP 1.1 envelope in .NET style, getRespuestaServidor performs the call
 * and returns the reply as a string, and crearJson maps that string with Gson onto JsonPrincipal,
 * whose arrays each method then walks. The recharge-point query does those same steps inline. On
 * any exception the methods return null rather than a partial list, so callers must check for
 * null.
 */
package lorverio.cuandopasa.neuquen.servidor;

import android.content.Context;

import com.google.gson.Gson;

import lorverio.cuandopasa.neuquen.clases.Calle;
import lorverio.cuandopasa.neuquen.clases.Interseccion;
import lorverio.cuandopasa.neuquen.clases.JsonArribos;
import lorverio.cuandopasa.neuquen.clases.JsonCalles;
import lorverio.cuandopasa.neuquen.clases.JsonLineas;
import lorverio.cuandopasa.neuquen.clases.JsonParada;
import lorverio.cuandopasa.neuquen.clases.JsonPrincipal;
import lorverio.cuandopasa.neuquen.clases.JsonPuntos;
import lorverio.cuandopasa.neuquen.clases.Linea;
import lorverio.cuandopasa.neuquen.clases.ListaPuestoDeRecargaJson;
import lorverio.cuandopasa.neuquen.clases.ObjetoRecorrido;
import lorverio.cuandopasa.neuquen.clases.Parada;
import lorverio.cuandopasa.neuquen.clases.ProximoArribo;
import lorverio.cuandopasa.neuquen.clases.PuntosRecarga;
import lorverio.cuandopasa.neuquen.controlador.DatabaseManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Métodos para interactuar con servidor SOAP.
 *
 */
public class ServicioWebSoap {
    private static String TAG = "SOAP";
    /**
     * Static, so every instance shares one Context, and each new ServicioWebSoap replaces the
     * value stored by the previous one.
     */
    private static Context context;
    private static DatabaseManager manager;

    //==============================================================================================
    //Constructor
    //==============================================================================================

    public ServicioWebSoap(Context context){
        // The context is stored before DatabaseManager.init receives the same context. None of the
        // static request methods below read it, so they can be called without creating an
        // instance.
        setContext(context);
        DatabaseManager.init(context);
    }

    //==============================================================================================
    //Getter y Setter
    //==============================================================================================

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Assigns the shared static field, so the change is seen by every caller of getContext,
        // not only by one instance.
        ServicioWebSoap.context = context;
    }

    //==============================================================================================
    //Prueba de método SOAP que retorna json y hay que realizar "cast" a objeto. Ejemplo de objeto tipo "Linea"
    //==============================================================================================
    public static List<Linea> SWRecuperarLineasPorCodigoCuandoLlega(){
        // Endpoint, namespace and action are rebuilt as locals in each method. SOAP_ACTION must
        // equal NAMESPACE plus METHOD_NAME, or the service will not match the operation.
        String NAMESPACE = "http://soap-ns.example/";
        String URL = "http://soap-server.example/moduloparadas/swparadas.asmx";
        String SOAP_ACTION = "http://soap-ns.example/RecuperarLineaPorCuandoLlega";
        String METHOD_NAME = "RecuperarLineaPorCuandoLlega";
        List<Linea> listaLinea = new ArrayList<Linea>();
        //*****************************************************
        //Parametros del Servicio Web
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        // The fixed code 11 is sent as codigoCuandoLlega on every call, so this method takes no
        // arguments and always asks for the same set of lines.
        request.addProperty("codigoCuandoLlega",11);
        request.addProperty("usuario","YOUR_USER");
        request.addProperty("clave","YOUR_PASSWORD");
        request.addProperty("isSublinea",false);
        //*****************************************************
        //Preparo envelope
        SoapSerializationEnvelope envelope = prepararEnvelope(request);
        //*****************************************************
        //Realizo el envelope
        HttpTransportSE transporte = new HttpTransportSE(URL);
        // The transport call blocks on the network, so this must run off the Android main thread.
        // If it runs on the main thread, the platform throws, the catch below swallows the error
        // and the method returns null.
        try{
            //Realizo consulta
            String respuestaServer = getRespuestaServidor(SOAP_ACTION, envelope, transporte);
            //Creo objeto Json con la respuesta.
            JsonPrincipal gsonObj = crearJson(respuestaServer);
            //Recorro objeto Json principal para obtener objetos "Lineas".
            JsonLineas arrayLineas[] = gsonObj.getLineas();
            // Entries whose code is the string "-1" are skipped, so the returned list can be
            // shorter than the JSON array. If every entry is "-1", the list is empty rather than
            // null.
            for (int i = 0; i < arrayLineas.length; i++){
                if (!arrayLineas[i].getCodigoLineaParada().equals("-1")){
                    // The line code arrives as text and is parsed here. A single non-numeric code
                    // throws NumberFormatException, which the catch turns into a null result for
                    // the whole call, discarding lines already added.
                    Linea lineaAgregar=new Linea(Integer.parseInt(arrayLineas[i].getCodigoLineaParada()),arrayLineas[i].getDescripcion(),"");
                    //Agrego linea obtenida en array list
                    listaLinea.add(lineaAgregar);
                }
            }
        }
        catch(Exception e){
            // Any failure, including a network error, a SOAP fault, an unexpected response type or
            // a parse error, is reported only as null, with no cause kept.
            listaLinea = null;
        }
        // The three possible results are a filled list, an empty list when no usable lines came
        // back, or null after an exception.
        return listaLinea;
    }

    //==============================================================================================
    //Prueba de método SOAP que retorna json y hay que realizar "cast" a objeto. Ejemplo de objeto tipo "Calle"
    //==============================================================================================

    public static List<Calle> SWRecuperarCallesPorLinea(int codLinea){
        String NAMESPACE = "http://soap-ns.example/";
        String URL = "http://soap-server.example/moduloparadas/swparadas.asmx";
        String SOAP_ACTION = "http://soap-ns.example/RecuperarCallesPrincipalPorLinea";
        String METHOD_NAME = "RecuperarCallesPrincipalPorLinea";
        List<Calle> listaCalles = new ArrayList<Calle>();
        //*****************************************************
        //Parametros del Servicio Web
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        // Only the line code varies here. The streets returned are the main streets the service
        // lists for that line.
        request.addProperty("codigoLineaParada",codLinea);
        request.addProperty("usuario","YOUR_USER");
        request.addProperty("clave","YOUR_PASSWORD");
        request.addProperty("isSublinea",false);
        //*****************************************************
        //Preparo envelope
        SoapSerializationEnvelope envelope = prepararEnvelope(request);
        //*****************************************************
        //Realizo el envelope
        HttpTransportSE transporte = new HttpTransportSE(URL);
        try{
            //Realizo consulta
            String respuestaServer = getRespuestaServidor(SOAP_ACTION, envelope, transporte);
            //Creo objeto Json con la respuesta
            JsonPrincipal gsonObj = crearJson(respuestaServer);
            //Recorro objeto Json principal para obtener objetos "calles".
            JsonCalles arrayCalles[] = gsonObj.getCalles();
            for(int i=0 ; i<arrayCalles.length ; i++){
                // Each street code is parsed from text. One unparsable code makes the whole method
                // return null instead of the streets read so far.
                Calle unaCalle= new Calle(Integer.parseInt(arrayCalles[i].getCodigo()),arrayCalles[i].getDescripcion());
                //Agrego calle obtenida en array list
                listaCalles.add(unaCalle);
            }

        }
        catch(Exception e){
            // Null tells the caller that the call or the parsing failed, which is distinct from an
            // empty list meaning the service returned no streets.
            listaCalles=null;
        }
        return listaCalles;
    }

//==============================================================================================
    //Prueba de método SOAP que retorna json y hay que realizar "cast" a objeto. Ejemplo de objeto tipo "Interseccion"
    //==============================================================================================

    public static List<Interseccion> SWRecuperarInterseccionPorLineaYCalle(int codLinea,int codCalle,String localidad){
        String NAMESPACE = "http://soap-ns.example/";
        String URL = "http://soap-server.example/moduloparadas/swparadas.asmx";
        String SOAP_ACTION ="http://soap-ns.example/RecuperarInterseccionPorLineaYCalle";
        String METHOD_NAME = "RecuperarInterseccionPorLineaYCalle";
        List<Interseccion> listaIntersecciones = new ArrayList<Interseccion>();
        //*****************************************************
        //Parametros del Servicio Web
        SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME);
        request.addProperty("usuario","YOUR_USER");
        request.addProperty("clave","YOUR_PASSWORD");
        // The line and street codes are sent as integers; the localidad argument is not added to
        // this request.
        request.addProperty("codigoLineaParada",codLinea);
        request.addProperty("codigoCalle",codCalle);
        request.addProperty("isSublinea",false);
        //*****************************************************
        //Preparo envelope
        SoapSerializationEnvelope envelope = prepararEnvelope(request);
        //*****************************************************
        //Realizo el envelope
        HttpTransportSE transporte = new HttpTransportSE(URL);
        try{
            //Realizo consulta
            String respuestaServer = getRespuestaServidor(SOAP_ACTION, envelope, transporte);
            //Creo objeto Json con la respuesta
            JsonPrincipal gsonObj = crearJson(respuestaServer);
            //Recorro objeto Json principal para obtener objetos "Intersecciones".
            JsonCalles arrayIntersecciones[] = gsonObj.getCalles();
            // Intersections are read from the same calles array of JsonPrincipal used for streets,
            // since the service answers with the same shape of code plus description.
            for(int i=0 ; i<arrayIntersecciones.length ; i++){
                // The third Interseccion field is always filled with an empty string here.
                Interseccion unaInterseccion= new Interseccion(Integer.parseInt(arrayIntersecciones[i].getCodigo()),arrayIntersecciones[i].getDescripcion(),"");
                //Agrego calle obtenida en array list
                listaIntersecciones.add(unaInterseccion);
            }
        }
        catch(Exception e){
            listaIntersecciones=null;
        }
        return listaIntersecciones;
    }
    //==============================================================================================
    //Prueba de método SOAP que retorna json y hay que realizar "cast" a objeto. Ejemplo de objeto tipo "Parada"
    //==============================================================================================

    public static List<Parada> SWRecuperarParadasPorLineaCalleEInterseccion(int codLinea,int codCalle,int codInterseccion){
        String NAMESPACE = "http://soap-ns.example/";
        String URL = "http://soap-server.example/moduloparadas/swparadas.asmx";
        String SOAP_ACTION = "http://soap-ns.example/RecuperarParadasPorLineaCalleEInterseccion";
        String METHOD_NAME = "RecuperarParadasPorLineaCalleEInterseccion";
        List<Parada> listaParadas = new ArrayList<Parada>();
        //*****************************************************
        //Parametros del Servicio Web
        SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME);
        // This operation takes the parameter named codigoLinea, whereas the other line-based calls
        // send codigoLineaParada, so the name must stay exactly as the service defines it.
        request.addProperty("codigoLinea",codLinea);
        request.addProperty("codigoCalle",codCalle);
        request.addProperty("codigoInterseccion",codInterseccion);
        request.addProperty("usuario","YOUR_USER");
        request.addProperty("clave","YOUR_PASSWORD");
        request.addProperty("isSublinea",false);
        //*****************************************************
        //Preparo envelope
        SoapSerializationEnvelope envelope = prepararEnvelope(request);
        //*****************************************************
        //Realizo el envelope
        HttpTransportSE transporte = new HttpTransportSE(URL);
        try{
            //Realizo consulta
            String respuestaServer = getRespuestaServidor(SOAP_ACTION, envelope, transporte);
            //Creo objeto Json con la respuesta
            JsonPrincipal gsonObj = crearJson(respuestaServer);
            //Recorro objeto Json principal para obtener objetos "Paradas".
            JsonParada arrayParadas[]= gsonObj.getParadas();
            for(int i=0 ; i<arrayParadas.length ;i++){
                // Code, identifier and description are passed through as received, with no
                // parsing, so unlike the street and line methods no entry can fail with a number
                // format error.
                Parada unaParada= new Parada(arrayParadas[i].getCodigo(),arrayParadas[i].getIdentificador(),arrayParadas[i].getDescripcion());
                listaParadas.add(unaParada);
            }

        }
        catch(Exception e){
            // A failure at any point returns null, and stops that have already been converted are
            // dropped.
            listaParadas=null;
        }
        return listaParadas;
    }

    //==============================================================================================
    //Prueba de método SOAP que retorna json y hay que realizar "cast" a objeto. Ejemplo de objeto tipo "ProximoArribo"
    //==============================================================================================

    public static List<ProximoArribo> SWRecuperarProximosArribos(String idParada,int codLineaParada){
        String NAMESPACE = "http://soap-ns.example/";
        String URL = "http://soap-server.example/moduloparadas/swparadas.asmx";
        String SOAP_ACTION = "http://soap-ns.example/RecuperarProximosArribos";
        String METHOD_NAME = "RecuperarProximosArribos";
        List<ProximoArribo> listaProximosArribos = new ArrayList<ProximoArribo>();

        //*****************************************************
        //Parametros del Servicio Web
        SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME);
        // The stop is identified by its text identifier, not by a numeric code, and is paired with
        // the line code. The application code, the locality "NEUQUEN" and the credentials are
        // fixed values.
        request.addProperty("identificadorParada",idParada);
        request.addProperty("codigoLineaParada",codLineaParada);
        request.addProperty("codigoAplicacion",24);
        request.addProperty("localidad","NEUQUEN");
        request.addProperty("usuario","YOUR_USER");
        request.addProperty("clave","YOUR_PASSWORD");
        request.addProperty("isSublinea",false);
        //*****************************************************
        //Preparo envelope
        SoapSerializationEnvelope envelope = prepararEnvelope(request);
        //*****************************************************
        //Realizo el envelope
        HttpTransportSE transporte = new HttpTransportSE(URL);
        try{
            //Realizo consulta
            String respuestaServer = getRespuestaServidor(SOAP_ACTION, envelope, transporte);
            //Creo objeto Json con la respuesta
            JsonPrincipal gsonObj = crearJson(respuestaServer);
            //Recorro objeto Json principal para obtener objetos "Arribos".
            JsonArribos arrayArribos[]= gsonObj.getArribos();
            // The status message is checked before the arrivals array, because the service reports
            // several error cases through the message while the array may still be present. If the
            // message is null, the contains call throws and the method returns null.
            String mensaje = gsonObj.getMensajeEstado();
            //Esto se debe a que el arreglo de json esta vacio, significa que no hay informacion de la linea para esa parada
            if (mensaje.contains("Sin datos\t"))
            {
                ProximoArribo unProximoArribo = new ProximoArribo("-9","","","","");
                listaProximosArribos.add(unProximoArribo);
            }
            else if (mensaje.equals("Parada inexistente")) {
                ProximoArribo unProximoArribo = new ProximoArribo("-4","","","","");
                listaProximosArribos.add(unProximoArribo);
            }
            else if (mensaje.contains("La parada no corresponde")) {
                ProximoArribo unProximoArribo = new ProximoArribo("-3","","","","");
                listaProximosArribos.add(unProximoArribo);
            }
            //Puede ser que el array no este vacio pero el arribos == "Sin servicio" "Sin datos"\t
            else if (arrayArribos.length > 0)
            {
                for(int i=0 ; i<arrayArribos.length ;i++){
                    // Uses the seven-argument ProximoArribo constructor with line, flag, arrival
                    // text, bus coordinates and stop coordinates. The sentinels use the
                    // five-argument form with empty strings.
                    ProximoArribo unProximoArribo = new ProximoArribo(arrayArribos[i].getDescripcionLinea(),arrayArribos[i].getDescripcionBandera(),arrayArribos[i].getArribo(),arrayArribos[i].getLatitud(),arrayArribos[i].getLongitud(),arrayArribos[i].getLatParada(),arrayArribos[i].getLongParada());
                    listaProximosArribos.add(unProximoArribo);
                }
            }
            else
            {
                // An empty array with an unrecognised message is treated the same as "Sin datos",
                // so the caller gets a single "-9" entry, never an empty list.
                ProximoArribo unProximoArribo = new ProximoArribo("-9","","","","");
                listaProximosArribos.add(unProximoArribo);
            }
        }
        catch(Exception e){
            ProximoArribo unProximoArribo = new ProximoArribo("-1","","","","");
            listaProximosArribos.add(unProximoArribo);
            listaProximosArribos=null;
        }
        return listaProximosArribos;
    }

    //==============================================================================================
    //Prueba de método SOAP que retorna json y hay que realizar "cast" a objeto. Ejemplo de objeto tipo "Recorrido"
    //==============================================================================================

    public static List<ObjetoRecorrido> SWRecuperarRecorridos(int codLinea){
        String NAMESPACE = "http://soap-ns.example/";
        String URL = "http://soap-server.example/moduloparadas/swparadas.asmx";
        String SOAP_ACTION = "http://soap-ns.example/RecuperarRecorridoParaMapaPorEntidadYLinea";
        String METHOD_NAME = "RecuperarRecorridoParaMapaPorEntidadYLinea";
        List<ObjetoRecorrido> listaRecorridos = new ArrayList<ObjetoRecorrido>();

        //*****************************************************
        //Parametros del Servicio Web

        SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME);
        // Requests the route points used to draw the line on the map. Only the line code changes
        // between calls.
        request.addProperty("codigoLineaParada",codLinea);
        request.addProperty("usuario","YOUR_USER");
        request.addProperty("clave","YOUR_PASSWORD");
        request.addProperty("isSublinea",false);
        //*****************************************************
        //Preparo envelope
        SoapSerializationEnvelope envelope = prepararEnvelope(request);
        //*****************************************************
        //Realizo el envelope
        HttpTransportSE transporte = new HttpTransportSE(URL);
        try{
            //Realizo consulta
            String respuestaServer = getRespuestaServidor(SOAP_ACTION, envelope, transporte);
            //Creo objeto Json con la respuesta
            JsonPrincipal gsonObj = crearJson(respuestaServer);
            //Recorro objeto Json principal para obtener objetos "Puntos".
            JsonPuntos arrayRecorridos[]= gsonObj.getPuntos();
            for(int i=0 ; i<arrayRecorridos.length ;i++){

                //da toda la descripcion de cada paradero
                String descripcionRecorrido = arrayRecorridos[i].getDescripcion();
                //primero me fijo si la descipcionRecorrido contiene ..HACIA lo reemplazo, si no la contiene dejo el descripcionRecorrido original ya que no hace falta formatearlo.
                if (descripcionRecorrido.contains("..HACIA "))
                {
                    // Removes the marker "..HACIA " together with its trailing space wherever it
                    // appears, so a description such as "..HACIA ALTO" becomes "ALTO". The cleaned
                    // text is written back into the JSON object so the constructor below reads it.
                    descripcionRecorrido = descripcionRecorrido.replace("..HACIA ","");
                    arrayRecorridos[i].setDescripcion(descripcionRecorrido);
                }
                // Latitude and longitude arrive as strings and are parsed to double. A malformed
                // or null coordinate on any point makes the whole route null, since the catch
                // discards all points collected so far.
                ObjetoRecorrido recorrido = new ObjetoRecorrido(arrayRecorridos[i].getDescripcion(),Double.parseDouble(arrayRecorridos[i].getLatitud()),Double.parseDouble(arrayRecorridos[i].getLongitud()));
                listaRecorridos.add(recorrido);
            }
        }
        catch(Exception e){
            // Callers drawing the route must handle null separately from an empty list, which
            // means the service returned no points.
            listaRecorridos=null;
        }

        return listaRecorridos;
    }

    //==============================================================================================
    //Prueba de método SOAP que retorna json y hay que realizar "cast" a objeto. Ejemplo de objeto tipo "PuntosRecarga"
    //==============================================================================================

    public static List<PuntosRecarga> SWFRecuperarPuntosDeRecargaCercanos(String lat, String lon, String listaempresa)
    {
        String NAMESPACE = "http://soap-ns.example/";
        String URL = "http://soap-server.example/moduloparadas/swparadas.asmx";
        String SOAP_ACTION ="http://soap-ns.example/RecuperarPuestosRecargasMasCercanosPorLocalidad";
        String METHOD_NAME ="RecuperarPuestosRecargasMasCercanosPorLocalidad";
        List<PuntosRecarga> listaPuntosrecarga=new ArrayList<PuntosRecarga>();

        //*****************************************************
        //Parametros del Servicio Web

        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        // Coordinates and the company code list are sent as strings exactly as given, without
        // validation or formatting. Unlike the other requests, no isSublinea flag is sent.
        request.addProperty("latitud", lat);
        request.addProperty("longitud", lon);
        request.addProperty("listaCodigoEmpresa", listaempresa);
        request.addProperty("usuario","YOUR_USER");
        request.addProperty("clave","YOUR_PASSWORD");
        //*****************************************************
        //Preparo envelope
        SoapSerializationEnvelope envelope = prepararEnvelope(request);
        //Realizo el envelope
        HttpTransportSE transporte = new HttpTransportSE(URL);
        String response;

        try {
            // Performs the same call and string extraction as getRespuestaServidor, but inline.
            // Any failure, including the cast below, ends in the catch that prints the trace and
            // returns null.
            transporte.call(SOAP_ACTION, envelope);
            // The response is expected to be a single primitive holding JSON text. A structured
            // SoapObject would fail this cast with ClassCastException.
            SoapPrimitive resultado_xml = (SoapPrimitive)envelope.getResponse();
            response = resultado_xml.toString();
            //**********************************************************
            //Creo objeto Json con la respuesta
            Gson gson = new Gson();
            //En la variable gsonObj si todo salió okey, en el array tendremos un array con los datos
            JsonPrincipal gsonObj = gson.fromJson(response, JsonPrincipal.class);
            ListaPuestoDeRecargaJson arrayPuntosRecarga[]= gsonObj.getListaPuestoDeRecarga();
            for(int i=0;i<arrayPuntosRecarga.length;i++){
                // The ten values are passed straight through from the JSON object in the
                // constructor's order, with no conversion, so distance and coordinates stay as
                // they were received.
                PuntosRecarga unapuntorecarga= new PuntosRecarga(arrayPuntosRecarga[i].getCodigo(),
                        arrayPuntosRecarga[i].getCodigoPuestoReca(),arrayPuntosRecarga[i].getLocalidadGoogle(),
                        arrayPuntosRecarga[i].getPaisGoogle(),arrayPuntosRecarga[i].getProvinciaGoogle(),
                        arrayPuntosRecarga[i].getDistancia(),arrayPuntosRecarga[i].getLatitud(),arrayPuntosRecarga[i].getLongitud(),
                        arrayPuntosRecarga[i].getIdentificador(),arrayPuntosRecarga[i].getDescripcion());
                listaPuntosrecarga.add(unapuntorecarga);
            }

        }catch (Exception e) {
            e.printStackTrace();
            // Null marks failure. An empty list means the service answered but listed no recharge
            // points.
            listaPuntosrecarga=null;
        }
        return listaPuntosrecarga;

    }

    //==============================================================================================
    //Métodos Privados
    //==============================================================================================

    private static String getRespuestaServidor(String SOAP_ACTION, SoapSerializationEnvelope envelope, HttpTransportSE transporte)throws IOException, XmlPullParserException, SoapFault{
        String response=null;
        try {
            // Sends the envelope and fills it with the parsed reply. Both the request body and the
            // response live in the same envelope object, so an envelope should not be reused
            // across calls.
            transporte.call(SOAP_ACTION, envelope);
            // getResponse returns the body's first result. The cast assumes the service returns a
            // plain string value; any other type throws ClassCastException, which is not caught
            // here and reaches the caller's general catch.
            SoapPrimitive respuestaServer =(SoapPrimitive)envelope.getResponse();
            response=respuestaServer.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // The exception is printed and rethrown unchanged, so the public methods still see it
            // and return null. A SoapFault is declared and propagates without being printed.
            throw e;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            throw e;
        }
        // Gets here only when the call succeeded, so response is the reply text. It would be the
        // string "null" only if the primitive itself rendered so.
        return response;
    }

    private static JsonPrincipal crearJson(String response){
        Gson gson = new Gson();
        // Gson returns null for null input. The callers then throw NullPointerException on the
        // first getter, which their catch turns into a null result.
        JsonPrincipal gsonObj = gson.fromJson(response, JsonPrincipal.class);
        return gsonObj;
    }

    private static SoapSerializationEnvelope prepararEnvelope(SoapObject request){
        // SOAP 1.1 is selected, which matches the SOAP_ACTION header each caller supplies.
        SoapSerializationEnvelope envelopeRetorno = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // The dotNet flag makes ksoap2 write the parameters in the namespace-qualified form that
        // .asmx services expect. Without it, the service may not bind the parameters and would
        // receive empty values.
        envelopeRetorno.dotNet=true;
        // Sets the request as the outgoing body. The same envelope later holds the response read
        // by getRespuestaServidor.
        envelopeRetorno.setOutputSoapObject(request);
        return envelopeRetorno;
    }
}
