package es.upm.dit.adsw.practica3;

// una estación del metro; el mapa crea una sola por identificador,
// compartida por todas las líneas que pasan por ella
public record Estacion(String nombre) {
}
