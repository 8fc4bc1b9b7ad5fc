package moduloparadas;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in del servidor moduloparadas/swparadas.asmx, que no se alcanza desde aquí. Lee el método SOAP y sus
 * parámetros del pedido y calcula la respuesta json con los datos de un archivo (stubs/swparadas.json).
 * Uso: SwParadas ARCHIVO_DE_DATOS PUERTO
 */
public class SwParadas {
    private static final String NS = "http://soap-ns.example/";

    public static void main(String[] args) throws IOException {
        HttpServer servidor = iniciar(args[0], Integer.parseInt(args[1]));
        System.out.println("swparadas.asmx escuchando en el puerto " + servidor.getAddress().getPort());
    }

    //Puerto 0: uno libre cualquiera.
    public static HttpServer iniciar(String archivoDatos, int puerto) throws IOException {
        JsonObject datos = JsonParser.parseString(Files.readString(Path.of(archivoDatos))).getAsJsonObject();
        HttpServer servidor = HttpServer.create(new InetSocketAddress(puerto), 0);
        servidor.createContext("/moduloparadas/swparadas.asmx", intercambio -> responder(datos, intercambio));
        servidor.start();
        return servidor;
    }

    //==============================================================================================
    //Pedido SOAP y respuesta
    //==============================================================================================

    private static void responder(JsonObject datos, HttpExchange intercambio) throws IOException {
        String metodo = null;
        Map<String, String> parametros = new HashMap<>();
        try {
            XmlPullParser xml = new KXmlParser();
            xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            xml.setInput(intercambio.getRequestBody(), null);
            //Envelope > Body > método > parámetros (un .asmx solo toma los del namespace del servicio)
            for (int evento = xml.next(); evento != XmlPullParser.END_DOCUMENT; evento = xml.next()) {
                if (evento == XmlPullParser.START_TAG && xml.getDepth() == 3) {
                    metodo = xml.getName();
                } else if (evento == XmlPullParser.START_TAG && xml.getDepth() == 4 && NS.equals(xml.getNamespace())) {
                    parametros.put(xml.getName(), xml.nextText());
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
        //Gson escapa < > & en el json, así que va tal cual dentro del XML.
        byte[] respuesta = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><"
                + metodo + "Response xmlns=\"" + NS + "\"><" + metodo + "Result>" + new Gson().toJson(calcular(datos, metodo, parametros))
                + "</" + metodo + "Result></" + metodo + "Response></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        intercambio.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        intercambio.sendResponseHeaders(200, respuesta.length);
        try (OutputStream salida = intercambio.getResponseBody()) {
            salida.write(respuesta);
        }
    }

    //==============================================================================================
    //Reglas de cada método
    //==============================================================================================

    private static Map<String, Object> calcular(JsonObject datos, String metodo, Map<String, String> p) {
        return switch (metodo) {
            case "RecuperarLineaPorCuandoLlega" -> {
                List<JsonObject> lineas = filtrar(datos, "lineas", "codigoCuandoLlega", p.get("codigoCuandoLlega"));
                yield Map.of("lineas", lineas.isEmpty() ? List.of(Map.of("codigoLineaParada", "-1", "descripcion", "Sin lineas")) : lineas);
            }
            case "RecuperarCallesPrincipalPorLinea" -> Map.of("calles",
                    calles(datos, filtrar(datos, "paradas", "linea", p.get("codigoLineaParada")), "calle"));
            case "RecuperarInterseccionPorLineaYCalle" -> Map.of("calles",
                    calles(datos, filtrar(datos, "paradas", "linea", p.get("codigoLineaParada"), "calle", p.get("codigoCalle")), "interseccion"));
            case "RecuperarParadasPorLineaCalleEInterseccion" -> Map.of("paradas", filtrar(datos, "paradas",
                    "linea", p.get("codigoLinea"), "calle", p.get("codigoCalle"), "interseccion", p.get("codigoInterseccion")));
            case "RecuperarProximosArribos" -> {
                String id = p.get("identificadorParada"), linea = p.get("codigoLineaParada");
                List<JsonObject> parada = filtrar(datos, "paradas", "identificador", id, "linea", linea);
                List<JsonObject> arribos = filtrar(datos, "arribos", "identificadorParada", id, "linea", linea);
                yield Map.of("mensajeEstado", filtrar(datos, "paradas", "identificador", id).isEmpty() ? "Parada inexistente"
                        : parada.isEmpty() ? "La parada no corresponde a la linea" : arribos.isEmpty() ? "Sin datos\tpara la linea" : "",
                        "arribos", arribos.stream().map(a -> {
                            JsonObject arribo = a.deepCopy();
                            arribo.add("latParada", parada.get(0).get("latitud"));
                            arribo.add("longParada", parada.get(0).get("longitud"));
                            return arribo;
                        }).toList());
            }
            case "RecuperarRecorridoParaMapaPorEntidadYLinea" -> Map.of("puntos", filtrar(datos, "puntos", "linea", p.get("codigoLineaParada")));
            case "RecuperarPuestosRecargasMasCercanosPorLocalidad" -> {
                List<String> empresas = Arrays.asList(p.get("listaCodigoEmpresa").trim().split("\\s*,\\s*"));
                double lat = Double.parseDouble(p.get("latitud")), lon = Double.parseDouble(p.get("longitud"));
                yield Map.of("listaPuestoDeRecarga", filtrar(datos, "puestosRecarga").stream()
                        .filter(o -> empresas.contains(o.get("codigoEmpresa").getAsString()))
                        .map(o -> {
                            JsonObject puesto = o.deepCopy();
                            puesto.addProperty("distancia", String.valueOf(Math.round(metros(lat, lon, o.get("latitud").getAsDouble(), o.get("longitud").getAsDouble()))));
                            return puesto;
                        })
                        .sorted(Comparator.comparingDouble(o -> o.get("distancia").getAsDouble())).toList());
            }
            default -> throw new IllegalArgumentException("Metodo desconocido: " + metodo);
        };
    }

    //Los objetos de la tabla cuyos campos valen lo pedido (pares campo, valor).
    private static List<JsonObject> filtrar(JsonObject datos, String tabla, String... camposYValores) {
        return datos.getAsJsonArray(tabla).asList().stream().map(JsonElement::getAsJsonObject)
                .filter(o -> IntStream.range(0, camposYValores.length / 2)
                        .allMatch(i -> camposYValores[2 * i + 1].equals(o.get(camposYValores[2 * i]).getAsString())))
                .toList();
    }

    //Cada calle que esas paradas nombran en ese campo, una vez.
    private static List<JsonObject> calles(JsonObject datos, List<JsonObject> paradas, String campo) {
        return paradas.stream().map(o -> o.get(campo).getAsString()).distinct().map(c -> filtrar(datos, "calles", "codigo", c).get(0)).toList();
    }

    //Distancia en metros entre dos puntos (haversine).
    private static double metros(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
