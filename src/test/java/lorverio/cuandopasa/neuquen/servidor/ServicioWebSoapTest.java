/*
 * Runs each ServicioWebSoap query under Robolectric against a local SwParadas server loaded from
 * stubs/swparadas.json, to which the JVM-wide http.proxyHost and http.proxyPort properties point
 * requests. All tests share that one server, and a test that points the properties elsewhere
 * restores them in a finally block. Besides one test per query, the class pins the arrival
 * markers, the empty list for an entity without lines and the null result when nothing answers.
 */
package lorverio.cuandopasa.neuquen.servidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import lorverio.cuandopasa.neuquen.clases.Calle;
import lorverio.cuandopasa.neuquen.clases.Interseccion;
import lorverio.cuandopasa.neuquen.clases.ObjetoRecorrido;
import lorverio.cuandopasa.neuquen.clases.Parada;
import lorverio.cuandopasa.neuquen.clases.ProximoArribo;
import lorverio.cuandopasa.neuquen.clases.PuntosRecarga;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import moduloparadas.SwParadas;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Cada método de ServicioWebSoap contra el stand-in del servidor, al que lleva el proxy HTTP de la JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicioWebSoapTest {
    /**
     * Shared by all tests: started once before the class and stopped after it.
     */
    private static HttpServer servidor;

    @BeforeClass
    public static void iniciarServidor() throws IOException {
        // Port 0 lets the system pick a free port, and apuntarA reads the real one back.
        servidor = SwParadas.iniciar("stubs/swparadas.json", 0);
        apuntarA(servidor);
    }

    @AfterClass
    public static void detenerServidor() {
        servidor.stop(0);
    }

    private static void apuntarA(HttpServer destino) {
        System.setProperty("http.proxyHost", "localhost");
        // These are system properties for the whole JVM, so the last call wins for every later
        // request in any test.
        System.setProperty("http.proxyPort", String.valueOf(destino.getAddress().getPort()));
    }

    //==============================================================================================
    //Un test por método
    //==============================================================================================

    @Test
    public void constructorGuardaElContexto() {
        Context aplicacion = RuntimeEnvironment.getApplication();
        new ServicioWebSoap(aplicacion);
        assertSame(aplicacion, ServicioWebSoap.getContext());
    }

    @Test
    public void lineasDeLaEntidad11() {
        assertEquals(List.of("1 LINEA 1", "2 LINEA 2"), ServicioWebSoap.SWRecuperarLineasPorCodigoCuandoLlega().stream()
                .map(l -> l.getCodigo() + " " + l.getDescripcion()).toList());
    }

    @Test
    public void callesDeUnaLinea() {
        assertEquals(List.of("AV. ARGENTINA", "AV. OLASCOAGA"), ServicioWebSoap.SWRecuperarCallesPorLinea(1).stream().map(Calle::getDescripcion).toList());
    }

    @Test
    public void interseccionesDeUnaCalle() {
        assertEquals(List.of(20, 21), ServicioWebSoap.SWRecuperarInterseccionPorLineaYCalle(1, 10, "NEUQUEN").stream().map(Interseccion::getCodigo).toList());
    }

    @Test
    public void paradasDeUnaEsquina() {
        Parada parada = ServicioWebSoap.SWRecuperarParadasPorLineaCalleEInterseccion(2, 10, 20).get(0);
        assertEquals("201 NQN101", parada.getCodigo() + " " + parada.getIdentificador());
    }

    @Test
    public void proximosArribos() {
        List<ProximoArribo> arribos = ServicioWebSoap.SWRecuperarProximosArribos("NQN101", 1);
        assertEquals(List.of("3 min", "15 min"), arribos.stream().map(ProximoArribo::getArribo).toList());
        assertEquals("-38.9517", arribos.get(0).getLatParada());
    }

    @Test
    public void recorridoSinHacia() {
        List<ObjetoRecorrido> recorrido = ServicioWebSoap.SWRecuperarRecorridos(1);
        assertEquals(List.of("TERMINAL", "TERMINAL"), recorrido.stream().map(ObjetoRecorrido::getDescripcion).toList());
        assertEquals(-38.958, recorrido.get(1).getLatitud(), 0);
    }

    @Test
    public void puntosDeRecargaMasCercanosPrimero() {
        // The company list has a space after the comma, and the expected order is by ascending
        // distance in meters: 21, 299, 1602.
        List<PuntosRecarga> puntos = ServicioWebSoap.SWFRecuperarPuntosDeRecargaCercanos("-38.9517", "-68.0592", "1, 2");
        assertEquals(List.of("LIBRERIA 21", "KIOSCO CENTRO 299", "TERMINAL 1602"), puntos.stream().map(p -> p.getIdentificador() + " " + p.getDistancia()).toList());
    }

    //==============================================================================================
    //Casos de los que dependen los métodos
    //==============================================================================================

    @Test
    public void marcasDeArribos() {
        // Each call targets a different server status, and the test pins the marker each one
        // yields as descripcionLinea of the first element: -4, -3 and -9.
        assertEquals("-4", ServicioWebSoap.SWRecuperarProximosArribos("NQN999", 1).get(0).getDescripcionLinea());
        assertEquals("-3", ServicioWebSoap.SWRecuperarProximosArribos("NQN202", 1).get(0).getDescripcionLinea());
        assertEquals("-9", ServicioWebSoap.SWRecuperarProximosArribos("NQN101", 2).get(0).getDescripcionLinea());
    }

    @Test
    public void entidadSinLineasNoDevuelveLaMenosUno() throws IOException {
        // With an empty lineas table, SwParadas answers with its placeholder line whose
        // codigoLineaParada is -1, and the test expects an empty list instead.
        Path datos = Files.writeString(Files.createTempFile("sinlineas", ".json"), "{\"lineas\": []}");
        HttpServer vacio = SwParadas.iniciar(datos.toString(), 0);
        apuntarA(vacio);
        try {
            assertEquals(List.of(), ServicioWebSoap.SWRecuperarLineasPorCodigoCuandoLlega());
        } finally {
            vacio.stop(0);
            // Restores the shared server even if the assertion fails, so later tests still reach
            // it.
            apuntarA(servidor);
        }
    }

    @Test
    public void servidorInalcanzable() throws IOException {
        HttpServer cerrado = SwParadas.iniciar("stubs/swparadas.json", 0);
        // Stopping the server right after starting it leaves a port number with nothing listening,
        // so the requests fail to connect.
        cerrado.stop(0);
        apuntarA(cerrado);
        try {
            // On connection failure both queries are expected to give null, not an empty list.
            assertNull(ServicioWebSoap.SWRecuperarCallesPorLinea(1));
            assertNull(ServicioWebSoap.SWFRecuperarPuntosDeRecargaCercanos("-38.9517", "-68.0592", "1"));
        } finally {
            apuntarA(servidor);
        }
    }
}
