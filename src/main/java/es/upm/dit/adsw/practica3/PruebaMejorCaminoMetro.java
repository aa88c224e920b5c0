package es.upm.dit.adsw.practica3;

import java.util.List;
import java.util.Scanner;

import org.junit.Assert;
import org.junit.Test;

// pruebas de MejorCaminoMetro, que CaminoMasRapidoTest cuenta y ejecuta
public class PruebaMejorCaminoMetro {

	// la línea 1 va de Sol a Tribunal, la 2 de Callao a Sol,
	// y la 3 une Tribunal y Callao con un tramo lento
	private static final String mapa = "1 ( 10.0 10.0 ) 1000.0 Sol\n" +
			"2 ( 10.0 20.0 ) 1000.0 Gran Via\n" +
			"3 ( 10.0 30.0 ) 1000.0 Tribunal\n" +
			"4 ( 0.0 10.0 ) 1000.0 Opera\n" +
			"5 ( 0.0 20.0 ) 1000.0 Callao\n" +
			".\n" +
			"1 0 0 255\n" +
			"1 2 60.0\n" +
			"2 3 60.0\n" +
			".\n" +
			"2 255 0 0\n" +
			"5 4 60.0\n" +
			"4 1 60.0\n" +
			".\n" +
			"3 0 255 0\n" +
			"3 5 1000.0\n" +
			".";

	private final MapaMetro mapaMetro = new MapaMetro(new Scanner(mapa));

	// calcula el camino y comprueba su número de tramos, sus extremos
	// y que cada tramo empieza donde acaba el anterior
	private void comprobarCamino(int linea, String origen, int lineaDestino, String destino,
			int nTramos) {
		// each station must be on the given line, or getEstacion gives null.
		Estacion estacionOrigen = mapaMetro.getLineaMetro(linea).getEstacion(origen);
		Estacion estacionDestino = mapaMetro.getLineaMetro(lineaDestino).getEstacion(destino);
		List<Tramo> camino = new MejorCaminoMetro(mapaMetro).caminoMasRapido(estacionOrigen,
				estacionDestino);
		Assert.assertEquals("número de tramos", nTramos, camino.size());
		Estacion estacion = estacionOrigen;
		for (Tramo tramo : camino) {
			Assert.assertEquals("tramo fuera de orden", estacion, tramo.desde());
			estacion = tramo.hasta();
		}
		// for an empty camino this checks that origen and destino are the same station.
		Assert.assertEquals("destino", estacionDestino, estacion);
	}

	@Test
	public void caminoEnUnaLinea() {
		comprobarCamino(1, "Sol", 1, "Tribunal", 2);
	}

	// los tramos se recorren al revés de como los da el mapa
	@Test
	public void caminoEnSentidoContrario() {
		comprobarCamino(1, "Tribunal", 1, "Sol", 2);
	}

	// cambia de línea en Sol, más rápido que el tramo lento de la línea 3
	@Test
	public void caminoConTransbordo() {
		// Callao-Opera-Sol-Gran Via takes 3 × 60 = 180, while Callao-Tribunal-Gran Via takes 1000
		// + 60 = 1060.
		comprobarCamino(2, "Callao", 1, "Gran Via", 3);
	}

	@Test
	public void caminoMismoOrigenDestino() {
		// Sol is looked up through two lines; the map shares one Estacion per id, so origen equals
		// destino.
		comprobarCamino(1, "Sol", 2, "Sol", 0);
	}
}
