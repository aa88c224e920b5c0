import es.upm.dit.adsw.practica3.Estacion;
import es.upm.dit.adsw.practica3.LineaMetro;
import es.upm.dit.adsw.practica3.MapaMetro;
import es.upm.dit.adsw.practica3.MejorCaminoMetro;
import es.upm.dit.adsw.practica3.PruebaMejorCaminoMetro;
import es.upm.dit.adsw.practica3.Tramo;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Scanner;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;

/**
 * Each test builds its own MapaMetro from a fixed text, so no state is shared between tests. The
 * text lists stations up to a "." line, then blocks of segments. Each block opens with the number
 * getLineaMetro takes, has one "from to value" line per segment and closes with ".".
 */
public class CaminoMasRapidoTest {

	// constantes
	
	// un mapa pequeñito, para hacer pruebas
	private static final String mapaMetroEjemplo = " 1 ( 10.0  5.0 ) 1000.0 Casa Campo\n" +
			" 2 ( 20.0 20.0 ) 4000.0 Principe Pio\n" +
			" 3 ( 20.0 40.0 ) 4000.0 Arguelles\n" +
			" 4 ( 40.0 10.0 ) 4000.0 Pacifico\n" +
			" 5 ( 65.0  5.0 ) 4000.0 Estrella\n" +
			" 6 ( 55.0 20.0 ) 4000.0 Sainz Baranda\n" +
			" 7 ( 65.0 30.0 ) 4000.0 Manuel Becerra\n" +
			" 8 ( 40.0 40.0 ) 4000.0 Alonso Martinez\n" +
			" 9 ( 60.0 50.0 ) 4000.0 Avenida America\n" +
			"10 ( 40.0 55.0 ) 4000.0 Nuevos Ministerios\n" +
			"11 ( 60.0 60.0 ) 4000.0 Colombia\n" +
			"12 ( 40.0 70.0 ) 4000.0 Plaza Castilla\n" +
			"13 ( 70.0 55.0 ) 4000.0 Prosperidad\n" +
			"14 ( 30.0 75.0 ) 4000.0 Paco de Lucia\n" +
			"15 ( 45.0 75.0 ) 4000.0 Chamartin\n" +
			".\n" +
			"6 128 128 128\n" +
			"10 9 3000.0\n" +
			"9 7 3000.0\n" +
			"7 6 3000.0\n" +
			"6 4 3000.0\n" +
			"4 2 3000.0\n" +
			"2 3 3000.0\n" +
			"3 10 3000.0\n" +
			".\n" +
			"9 150 0 255\n" +
			"14 12 3000.0\n" +
			"12 11 3000.0\n" +
			"11 9 3000.0\n" +
			"9 6 3000.0\n" +
			"6 5 3000.0\n" +
			".\n" +
			"4 137 81 43\n" +
			"13 9 3000.0\n" +
			"9 8 3000.0\n" +
			"8 3 3000.0\n" +
			".\n" +
			"10 0 0 255\n" +
			"15 12 3000.0\n" +
			"12 10 3000.0\n" +
			"10 8 3000.0\n" +
			"8 2 3000.0\n" +
			"2 1 3000.0\n" +
			".";
	
	// un mapa mayor
	private static final String mapaMetroAmpliado = " 1 ( 10.0 15.0 ) 4000.0 Casa Campo\n" +
			" 2 ( 20.0 20.0 ) 4000.0 Principe Pio\n" +
			" 3 ( 20.0 30.0 ) 4000.0 Arguelles\n" +
			" 4 ( 40.0 10.0 ) 4000.0 Pacifico\n" +
			" 5 ( 65.0  5.0 ) 4000.0 Estrella\n" +
			" 6 ( 55.0 20.0 ) 4000.0 Sainz Baranda\n" +
			" 7 ( 65.0 30.0 ) 4000.0 Manuel Becerra\n" +
			" 8 ( 40.0 30.0 ) 4000.0 Alonso Martinez\n" +
			" 9 ( 60.0 50.0 ) 4000.0 Avenida America\n" +
			"10 ( 40.0 55.0 ) 4000.0 Nuevos Ministerios\n" +
			"11 ( 60.0 60.0 ) 4000.0 Colombia\n" +
			"12 ( 40.0 70.0 ) 4000.0 Plaza Castilla\n" +
			"13 ( 70.0 55.0 ) 4000.0 Prosperidad\n" +
			"14 ( 30.0 75.0 ) 4000.0 Paco de Lucia\n" +
			"15 ( 45.0 75.0 ) 4000.0 Chamartin\n" +
			"16 ( 55.0 33.0 ) 4000.0 Principe Vergara\n" +
			"17 ( 55.0 42.0 ) 4000.0 Nunez Balboa\n" +
			"18 ( 64.0 40.0 ) 4000.0 Diego Leon\n" +
			"19 ( 43.0 47.0 ) 4000.0 Gregorio Maranon\n" +
			"20 ( 25.0 50.0 ) 4000.0 Guzman Bueno\n" +
			"21 ( 75.0 40.0 ) 4000.0 Quintana\n" +
			"22 ( 85.0 37.0 ) 4000.0 Las Musas\n" +
			"23 ( 30.0 45.0 ) 4000.0 Islas Filipinas\n" +
			"24 ( 20.0 70.0 ) 4000.0 Pitis\n" +
			"25 ( 85.0 50.0 ) 4000.0 Alameda Osuna\n" +
			"26 ( 30.0 7.0  ) 4000.0 Oporto\n" +
			"27 ( 20.0 10.0 ) 4000.0 Carabanchel\n" +
			"28 ( 10.0 5.0 )  4000.0 Colonia Jardin\n" +
			".\n" +
			"6 128 128 128\n" +
			"10 9 3000.0\n" +
			"9 18 3000.0\n" +
			"18 7 3000.0\n" +
			"7 6 3000.0\n" +
			"6 4 3000.0\n" +
			"4 26 3000.0\n" +
			"26 2 3000.0\n" +
			"2 3 3000.0\n" +
			"3 20 3000.0\n" +
			"10 20 3000.0\n" +
			".\n" +
			"9 150 0 255\n" +
			"14 12 3000.0\n" +
			"12 11 3000.0\n" +
			"11 9 3000.0\n" +
			"9 17 3000.0\n" +
			"16 16 3000.0\n" +
			"17 6 3000.0\n" +
			"6 5 3000.0\n" +
			".\n" +
			"4 137 81 43\n" +
			"13 9 3000.0\n" +
			"9 18 3000.0\n" +
			"18 8 3000.0\n" +
			"8 3 3000.0\n" +
			".\n" +
			"10 0 0 255\n" +
			"15 12 3000.0\n" +
			"12 10 3000.0\n" +
			"10 19 3000.0\n" +
			"19 8 3000.0\n" +
			"8 2 3000.0\n" +
			"2 1 3000.0\n" +
			"1 28 3000.0\n" +
			".\n" +
			"7 255 200 0\n" +
			"24 20 3000.0\n" +
			"20 23 3000.0\n" +
			"23 19 3000.0\n" +
			"19 9  3000.0\n" +
			"9  21 3000.0\n" +
			"21 22 3000.0\n" +
			".\n" +
			"5 0 200 200\n" +
			"25 21 3000.0\n" +
			"21 18 3000.0\n" +
			"18 17 3000.0\n" +
			"17 8  3000.0\n" +
			"8  26 3000.0\n" +
			"26 27 3000.0\n" +
			"27 1 3000.0\n" +
			".";

	/**
	 * The whole query must finish within one second or JUnit marks the test as failed.
	 */
	@Test(timeout = 1000)
	public void caminoMasRapidoBasico() {

		// The Scanner is assigned while the MapaMetro argument is evaluated, so it is set before
		// the map reads it and the finally block can close it.
		Scanner scanner = null;

		try {
			/*
			 * Prepara entorno de prueba
			 */
			// mapa del metro pequeñito
			MapaMetro mapaMetro 
					= new MapaMetro(scanner = new Scanner(mapaMetroEjemplo)); 
			
			// extrae algunas estaciones de ejemplo
			LineaMetro lineaSeis = mapaMetro.getLineaMetro(6);
			Estacion estacionOrigen 
					= lineaSeis.getEstacion("Nuevos Ministerios");
			Estacion estacionDestino = lineaSeis.getEstacion("Pacifico");
			
			// el mejor camino en el mapa pequeñito
			MejorCaminoMetro mejorCaminoMetro = new MejorCaminoMetro(mapaMetro); 
			
			/*
			 * Realiza la consulta
			 */
			List<Tramo> listaTramos 
					= mejorCaminoMetro.caminoMasRapido(estacionOrigen, 
							estacionDestino);
			
			Assert.assertTrue("Error en caminoMasRapido", 
					listaTramos.size() == 3 
					&& listaTramos.get(0).desde().equals(estacionOrigen) 
					&& listaTramos.get(2).hasta().equals(estacionDestino));

		} catch (Exception e) {
			// AssertionError is not an Exception, so a failed assertTrue passes through unchanged.
			// This catch only turns thrown errors, such as a missing station or a null list, into
			// a failure.
			Assert.fail("Error en caminoMasRapido");

		} finally {
			// cierra los recursos
			scanner.close();
		}
	}
	
	@Test(timeout = 1000)
	public void caminoMasRapidoConTramosVarios() {
		Scanner scanner = null;

		try {
			/*
			 * Prepara entorno de prueba
			 */
			// mapa del metro
			MapaMetro mapaMetro 
					= new MapaMetro(scanner = new Scanner(mapaMetroAmpliado)); 
			
			// extrae algunas estaciones de ejemplo
			Estacion estacionOrigen 
					= mapaMetro.getLineaMetro(4).getEstacion("Prosperidad");
			Estacion estacionDestino 
					= mapaMetro.getLineaMetro(7).getEstacion("Pitis");
			
			// el mejor camino en el mapa
			MejorCaminoMetro mejorCaminoMetro = new MejorCaminoMetro(mapaMetro); 
			
			/*
			 * Realiza la consulta
			 */
			List<Tramo> listaTramos 
					= mejorCaminoMetro.caminoMasRapido(estacionOrigen, 
							estacionDestino);
			
			Assert.assertTrue("Error en caminoMasRapido", 
					listaTramos.size() == 4 
					&& listaTramos.get(0).desde().equals(estacionOrigen) 
					&& listaTramos.get(3).hasta().equals(estacionDestino));

		} catch (Exception e) {
			Assert.fail("Error en caminoMasRapido");

		} finally {
			// cierra los recursos
			scanner.close();
		}
	}

	
	@Test(timeout = 1000)
	public void caminoMasRapidoMultiplesLineas() {
		Scanner scanner = null;

		try {
			/*
			 * Prepara entorno de prueba
			 */
			// mapa del metro
			MapaMetro mapaMetro 
					= new MapaMetro(scanner = new Scanner(mapaMetroAmpliado)); 
			
			// extrae algunas estaciones de ejemplo
			Estacion estacionOrigen 
					= mapaMetro.getLineaMetro(9).getEstacion("Colombia");
			Estacion estacionDestino 
					= mapaMetro.getLineaMetro(5).getEstacion("Carabanchel");
			
			// el mejor camino en el mapa
			MejorCaminoMetro mejorCaminoMetro = new MejorCaminoMetro(mapaMetro); 
			
			/*
			 * Realiza la consulta
			 */
			List<Tramo> listaTramos 
					= mejorCaminoMetro.caminoMasRapido(estacionOrigen, 
							estacionDestino);
			
			Assert.assertTrue("Error en caminoMasRapido", 
					listaTramos.size() == 5 
					&& listaTramos.get(0).desde().equals(estacionOrigen) 
					&& listaTramos.get(4).hasta().equals(estacionDestino));

		} catch (Exception e) {
			Assert.fail("Error en caminoMasRapido");

		} finally {
			// cierra los recursos
			scanner.close();
		}
	}
	

	@Test(timeout = 1000)
	public void caminoMasRapidoConTransbordo() {
		Scanner scanner = null;

		try {
			/*
			 * Prepara entorno de prueba
			 */
			// mapa del metro
			MapaMetro mapaMetro 
					= new MapaMetro(scanner = new Scanner(mapaMetroAmpliado)); 
			
			// extrae algunas estaciones de ejemplo
			LineaMetro lineaSeis = mapaMetro.getLineaMetro(6);
			Estacion estacionOrigen 
					= lineaSeis.getEstacion("Avenida America");
			Estacion estacionDestino 
					= lineaSeis.getEstacion("Arguelles");
			
			// el mejor camino en el mapa
			MejorCaminoMetro mejorCaminoMetro = new MejorCaminoMetro(mapaMetro); 
			
			/*
			 * Realiza la consulta
			 */
			List<Tramo> listaTramos 
					= mejorCaminoMetro.caminoMasRapido(estacionOrigen, 
							estacionDestino);
			
			Assert.assertTrue("Error en caminoMasRapidoConTransbordo", 
					listaTramos.size() == 3 
					&& listaTramos.get(0).desde().equals(estacionOrigen) 
					&& listaTramos.get(2).hasta().equals(estacionDestino));

		} catch (Exception e) {
			Assert.fail("Error en caminoMasRapido");

		} finally {
			// cierra los recursos
			scanner.close();
		}
	}
	

	@Test(timeout = 1000)
	public void caminoMasRapidoMismoOrigenDestino() {
		Scanner scanner = null;

		try {
			/*
			 * Prepara entorno de prueba
			 */
			// mapa del metro
			MapaMetro mapaMetro 
					= new MapaMetro(scanner = new Scanner(mapaMetroAmpliado)); 
			
			// extrae una estación de ejemplo
			LineaMetro lineaSeis = mapaMetro.getLineaMetro(6);
			Estacion estacionOrigen 
					= lineaSeis.getEstacion("Avenida America");

			// el mejor camino en el mapa
			MejorCaminoMetro mejorCaminoMetro = new MejorCaminoMetro(mapaMetro); 
			
			/*
			 * Realiza la consulta
			 */
			List<Tramo> listaTramos 
					= mejorCaminoMetro.caminoMasRapido(estacionOrigen, 
							estacionOrigen);
			
			// An equal origin and destination must give an empty list, not null; a null list would
			// throw here and end in the catch below.
			Assert.assertTrue("Error en caminoMasRapidoConTransbordo", 
					listaTramos.size() == 0);

		} catch (Exception e) {
			Assert.fail("Error en caminoMasRapido");

		} finally {
			// cierra los recursos
			scanner.close();
		}
	}
	

	@Test(timeout = 1000)
	public void caminoMasRapidoMismaLinea() {
		Scanner scanner = null;

		try {
			/*
			 * Prepara entorno de prueba
			 */
			// mapa del metro
			MapaMetro mapaMetro 
					= new MapaMetro(scanner = new Scanner(mapaMetroAmpliado)); 
			
			// extrae algunas estaciones de ejemplo
			LineaMetro lineaCuatro = mapaMetro.getLineaMetro(4);
			Estacion estacionOrigen 
					= lineaCuatro.getEstacion("Prosperidad");
			Estacion estacionDestino 
					= lineaCuatro.getEstacion("Avenida America");
			
			// el mejor camino en el mapa
			MejorCaminoMetro mejorCaminoMetro = new MejorCaminoMetro(mapaMetro); 
			
			/*
			 * Realiza la consulta
			 */
			List<Tramo> listaTramos 
					= mejorCaminoMetro.caminoMasRapido(estacionOrigen, 
							estacionDestino);
			
			// Prosperidad and Avenida America share the single segment "13 9", so one segment is
			// expected.
			Assert.assertTrue("Error en caminoMasRapido", 
					listaTramos.size() == 1 
					&& listaTramos.get(0).desde().equals(estacionOrigen) 
					&& listaTramos.get(0).hasta().equals(estacionDestino));

		} catch (Exception e) {
			Assert.fail("Error en caminoMasRapido");

		} finally {
			// cierra los recursos
			scanner.close();
		}
	}
	

	@Test(timeout = 1000)
	public void caminoMasRapidoSeisTramos() {
		Scanner scanner = null;

		try {
			/*
			 * Prepara entorno de prueba
			 */
			// mapa del metro 
			MapaMetro mapaMetro 
					= new MapaMetro(scanner = new Scanner(mapaMetroAmpliado)); 
			
			// extrae algunas estaciones de ejemplo
			LineaMetro lineaNueve = mapaMetro.getLineaMetro(9);
			Estacion estacionOrigen 
					= lineaNueve.getEstacion("Paco de Lucia");
			Estacion estacionDestino = lineaNueve.getEstacion("Estrella");
			
			// el mejor camino en el mapa
			MejorCaminoMetro mejorCaminoMetro = new MejorCaminoMetro(mapaMetro); 
			
			/*
			 * Realiza la consulta
			 */
			List<Tramo> listaTramos 
					= mejorCaminoMetro.caminoMasRapido(estacionOrigen, 
							estacionDestino);
			
			Assert.assertTrue("Error en caminoMasRapido", 
					listaTramos.size() == 6 
					&& listaTramos.get(0).desde().equals(estacionOrigen) 
					&& listaTramos.get(5).hasta().equals(estacionDestino));

		} catch (Exception e) {
			Assert.fail("Error en caminoMasRapido");

		} finally {
			// cierra los recursos
			scanner.close();
		}
	}
	

	@Test(timeout = 1000)
	public void caminoMasRapidoLineaSiete() {
		Scanner scanner = null;

		try {
			/*
			 * Prepara entorno de prueba
			 */
			// mapa del metro 
			MapaMetro mapaMetro 
					= new MapaMetro(scanner = new Scanner(mapaMetroAmpliado)); 
			
			// extrae algunas estaciones de ejemplo
			LineaMetro lineaSiete = mapaMetro.getLineaMetro(7);
			Estacion estacionOrigen 
					= lineaSiete.getEstacion("Las Musas");
			Estacion estacionDestino = lineaSiete.getEstacion("Pitis");
			
			// el mejor camino en el mapa
			MejorCaminoMetro mejorCaminoMetro = new MejorCaminoMetro(mapaMetro); 
			
			/*
			 * Realiza la consulta
			 */
			List<Tramo> listaTramos 
					= mejorCaminoMetro.caminoMasRapido(estacionOrigen, 
							estacionDestino);
			
			Assert.assertTrue("Error en caminoMasRapido", 
					listaTramos.size() == 5 
					&& listaTramos.get(0).desde().equals(estacionOrigen) 
					&& listaTramos.get(4).hasta().equals(estacionDestino));

		} catch (Exception e) {
			Assert.fail("Error en caminoMasRapido");

		} finally {
			// cierra los recursos
			scanner.close();
		}
	}
	

	// NO CAMBIAR NADA A PARTIR DE AQUÍ
	
	// prueba AUTOMÁTICAMENTE si se han incluido suficientes
	// pruebas en tu código
	@Test(timeout = 4000)
	public void contarPruebasAnotadas() {
		// número de métodos anotados como "Test"
		int nAnotados = 0;

		// contabilizalos
		for (Method metodo : PruebaMejorCaminoMetro.class.getMethods())
			if (metodo.getAnnotation(Test.class) != null)
				++nAnotados;

		// verificalos
		Assert.assertTrue(
				"\"La clase PruebaMejorCaminoMetro incluye " 
						+ nAnotados + " Test",
				nAnotados >= 4);
	}

	// prueba TUS métodos 'Test'
	@Test(timeout = 4000)
	public void ejecutarTodasLasPruebas() {
		// número de métodos anotados como "Test"
		int nAnotados = 0;

		// contabilizalos
		for (Method metodo : PruebaMejorCaminoMetro.class.getMethods())
			if (metodo.getAnnotation(Test.class) != null)
				++nAnotados;

		// verificalos
		Assert.assertTrue(
				"\"La clase PruebaMejorCaminoMetro incluye " 
						+ nAnotados + " Test",
				nAnotados >= 4);

		// ejecutalas
		ejecutarPruebas(PruebaMejorCaminoMetro.class);
	}

	// método auxiliar para ejecutar 'Test's
	private void ejecutarPruebas(Class<?> test) {
		// core que va a ejecutar las pruebas
		JUnitCore core = null;
		// JUnitCore records failures inside the tests it runs and shows them through the listener,
		// so they do not make this method fail. Only an error thrown while running reaches the
		// catch.
		try {
			// construye el core
			core = new JUnitCore();
			// construye un 'Request' para una clase
			Request request = Request.aClass(test);

			System.out.println();
			System.out.println("Se ejecutan las pruebas de "
					+ test.getSimpleName());
			// añade un 'listener' para ver cada test
			core.addListener(new PruebaRunListener(this));
			// The listener has to be added before run, or the tests run without being reported.
			core.run(request);
			System.out.println();
		} catch (Throwable e) {
			Assert.fail("Error al ejecutar tus pruebas. "
					+ "Ha sido un error ejecutando tus pruebas ("
					+ test.getSimpleName()
					+ "), "
					+ "no un fallo detectado por tus pruebas");
		}
	}

	// verifica si tienes tus clases declaradas correctamente
	// y, en caso de que no sea así, informa del error
	public static String verificarClasesYMetodos() {
		// Returns null when everything matches and a fixed message otherwise. Catching Throwable
		// also covers linkage errors raised while loading the classes.
		try {
			// verifica nombre, parámetros y tipo de retorno en métodos de MejorCaminoMetro
			ClassLoader loader = MejorCaminoMetro.class.getClassLoader();
			loader.loadClass(MejorCaminoMetro.class.getCanonicalName());
			
			// getMethod finds only public methods whose parameters are exactly two Estacion.
			Method caminoMasRapido 
				= MejorCaminoMetro.class.getMethod("caminoMasRapido", 
						Estacion.class, Estacion.class);
			// The return type must be exactly List; a method declared to return ArrayList fails
			// this check. The generic List<Tramo> erases to List and passes.
			if (caminoMasRapido.getReturnType() != List.class)
				throw new Exception();

			// y la clase de pruebas
			loader = PruebaMejorCaminoMetro.class.getClassLoader();
			loader.loadClass(PruebaMejorCaminoMetro.class.getCanonicalName());
			// JUnit needs a public no-argument constructor to create the test class, so its
			// absence is reported here.
			PruebaMejorCaminoMetro.class.getConstructor();

			// si has llegado hasta aquí, has acertado :)-
			return null;
		} catch (Throwable e) {
			return ("Error al cargar las clases "

					+ "MejorCaminoMetro, PruebaMejorCaminoMetro  o algunos de sus métodos. Repasar "
					+ "identificadores y firmas de métodos");
		}
	}
}
