package es.upm.dit.adsw.practica3;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

// el camino más rápido entre dos estaciones (Dijkstra sobre los tramos del mapa);
// los tramos se recorren en los dos sentidos y cambiar de línea no cuesta nada
public class MejorCaminoMetro {

	// los tramos que salen de cada estación, en el sentido en que se recorren
	private final Map<Estacion, List<Tramo>> salidas = new HashMap<>();

	public MejorCaminoMetro(MapaMetro mapaMetro) {
		for (LineaMetro linea : mapaMetro.getLineasMetro())
			for (Tramo tramo : linea.tramos()) {
				salidas.computeIfAbsent(tramo.desde(), e -> new ArrayList<>()).add(tramo);
				salidas.computeIfAbsent(tramo.hasta(), e -> new ArrayList<>())
						.add(new Tramo(tramo.hasta(), tramo.desde(), tramo.tiempo()));
			}
	}

	// los tramos del camino, en el orden y el sentido en que se recorren;
	// vacía si el origen es el destino
	public List<Tramo> caminoMasRapido(Estacion origen, Estacion destino) {
		Map<Estacion, Double> tiempos = new HashMap<>(Map.of(origen, 0.0));
		Map<Estacion, Tramo> llegadas = new HashMap<>();
		// the comparator reads tiempos live, so a queued station's time may only change while it
		// is out of the queue.
		PriorityQueue<Estacion> pendientes = new PriorityQueue<>(Comparator.comparing(tiempos::get));
		pendientes.add(origen);
		while (!pendientes.isEmpty()) {
			Estacion actual = pendientes.poll();
			// with non-negative tiempos, the destino's time cannot drop after it is polled, so the
			// search stops there.
			if (actual.equals(destino))
				break;
			for (Tramo tramo : salidas.getOrDefault(actual, List.of())) {
				double tiempo = tiempos.get(actual) + tramo.tiempo();
				if (tiempo < tiempos.getOrDefault(tramo.hasta(), Double.POSITIVE_INFINITY)) {
					// se saca antes de cambiar su tiempo, para que la cola siga ordenada
					pendientes.remove(tramo.hasta());
					tiempos.put(tramo.hasta(), tiempo);
					llegadas.put(tramo.hasta(), tramo);
					pendientes.add(tramo.hasta());
				}
			}
		}

		// se reconstruye el camino desde el destino hacia atrás
		LinkedList<Tramo> camino = new LinkedList<>();
		// the origen has no llegada, so the walk stops there; an unreachable destino also gives an
		// empty list.
		for (Tramo tramo = llegadas.get(destino); tramo != null; tramo = llegadas.get(tramo.desde()))
			camino.addFirst(tramo);
		return camino;
	}
}
