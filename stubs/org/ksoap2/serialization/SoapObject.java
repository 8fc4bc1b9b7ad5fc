package org.ksoap2.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in de la biblioteca ksoap2: el método pedido al servidor, con sus parámetros en orden.
 */
public class SoapObject {
    final String namespace;
    final String nombre;
    final Map<String, Object> propiedades = new LinkedHashMap<>();

    public SoapObject(String namespace, String nombre){
        this.namespace = namespace;
        this.nombre = nombre;
    }

    public SoapObject addProperty(String nombre, Object valor){
        propiedades.put(nombre, valor);
        return this;
    }
}
