/*
 * Calls seven ServicioWebSoap queries with fixed sample arguments and prints each result as one
 * labeled line of Gson json, so the output can be checked by eye.
 */
package lorverio.cuandopasa.neuquen;

import com.google.gson.Gson;

import lorverio.cuandopasa.neuquen.servidor.ServicioWebSoap;

/**
 * Ejemplo: llama cada método de ServicioWebSoap e imprime lo que devuelve, como json.
 * Con -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PUERTO los pedidos van al stand-in del servidor (stubs/).
 */
public class Ejemplo {
    public static void main(String[] args) {
        // One Gson instance serves every call, and a null result prints as the text null instead
        // of failing.
        Gson gson = new Gson();
        System.out.println("Lineas: " + gson.toJson(ServicioWebSoap.SWRecuperarLineasPorCodigoCuandoLlega()));
        System.out.println("Calles (linea 1): " + gson.toJson(ServicioWebSoap.SWRecuperarCallesPorLinea(1)));
        System.out.println("Intersecciones (linea 1, calle 10): " + gson.toJson(ServicioWebSoap.SWRecuperarInterseccionPorLineaYCalle(1, 10, "NEUQUEN")));
        System.out.println("Paradas (linea 1, calles 10 y 20): " + gson.toJson(ServicioWebSoap.SWRecuperarParadasPorLineaCalleEInterseccion(1, 10, 20)));
        System.out.println("Arribos (NQN101, linea 1): " + gson.toJson(ServicioWebSoap.SWRecuperarProximosArribos("NQN101", 1)));
        System.out.println("Recorrido (linea 1): " + gson.toJson(ServicioWebSoap.SWRecuperarRecorridos(1)));
        System.out.println("Puntos de recarga (empresas 1 y 2): " + gson.toJson(ServicioWebSoap.SWFRecuperarPuntosDeRecargaCercanos("-38.9517", "-68.0592", "1,2")));
    }
}
