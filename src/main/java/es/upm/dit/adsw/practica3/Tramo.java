package es.upm.dit.adsw.practica3;

// un tramo de una línea, entre dos estaciones, con su tiempo de recorrido
public record Tramo(Estacion desde, Estacion hasta, double tiempo) {
}
