package es.upm.dit.adsw.practica3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

// el mapa del metro, leído de un texto:
// - estaciones "id ( x y ) número nombre", terminadas por una línea "."
// - después, cada línea: cabecera "número r g b" y tramos "desde hasta tiempo",
//   terminados por una línea "."
public class MapaMetro {

	private final Map<Integer, LineaMetro> lineas = new HashMap<>();

	public MapaMetro(Scanner scanner) {
		// una sola estación por identificador
		Map<Integer, Estacion> estaciones = new HashMap<>();
		// hasNext only peeks, so the "." ending the stations is consumed after the loop.
		while (!scanner.hasNext("\\.")) {
			int id = scanner.nextInt();
			scanner.findInLine("\\)"); // se pasan las coordenadas
			scanner.next(); // y el número
			// the name is the rest of the line, so it may hold spaces, like "Gran Via".
			estaciones.put(id, new Estacion(scanner.nextLine().trim()));
		}
		scanner.next();

		while (scanner.hasNextInt()) {
			int numero = scanner.nextInt();
			scanner.nextLine(); // se pasa el color
			List<Tramo> tramos = new ArrayList<>();
			// parseDouble reads "60.0" whatever the scanner's locale is.
			while (!scanner.hasNext("\\."))
				tramos.add(new Tramo(estaciones.get(scanner.nextInt()),
						estaciones.get(scanner.nextInt()),
						Double.parseDouble(scanner.next())));
			scanner.next();
			lineas.put(numero, new LineaMetro(tramos));
		}
	}

	public LineaMetro getLineaMetro(int numero) {
		return lineas.get(numero);
	}

	public Collection<LineaMetro> getLineasMetro() {
		return lineas.values();
	}
}
