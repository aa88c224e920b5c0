package es.upm.dit.adsw.practica3;

import java.util.List;

// una línea del metro: sus tramos, en el orden del mapa
public record LineaMetro(List<Tramo> tramos) {

	// la estación con ese nombre que tocan los tramos de la línea, o null
	public Estacion getEstacion(String nombre) {
		// checks both ends of each tramo, so the line's end stations are found too.
		for (Tramo tramo : tramos)
			for (Estacion estacion : new Estacion[] { tramo.desde(), tramo.hasta() })
				if (estacion.nombre().equals(nombre))
					return estacion;
		return null;
	}
}
