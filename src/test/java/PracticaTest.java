/*
 * Runs JUnitCore three times: on the grader class CaminoMasRapidoTest, on PruebaMejorCaminoMetro,
 * and on the nested Ejemplo class with PruebaRunListener attached. Each run's Result is checked
 * for its failure and run counts, and the listener's output is captured from System.out.
 */
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import es.upm.dit.adsw.practica3.PruebaMejorCaminoMetro;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

// ejecuta el corrector como lo arranca JUnitCore, y las pruebas que este cuenta y ejecuta
public class PracticaTest {

	@Test
	public void correctorPasaEntero() {
		Assert.assertNull(CaminoMasRapidoTest.verificarClasesYMetodos());
		Result resultado = JUnitCore.runClasses(CaminoMasRapidoTest.class);
		// The failure list is the assertion message, so a broken run reports which tests failed.
		Assert.assertEquals(resultado.getFailures().toString(), 0, resultado.getFailureCount());
		Assert.assertEquals(10, resultado.getRunCount());
	}

	// el corrector ejecuta estas pruebas sin mirar su resultado
	@Test
	public void pruebasPropiasPasan() {
		Result resultado = JUnitCore.runClasses(PruebaMejorCaminoMetro.class);
		Assert.assertEquals(resultado.getFailures().toString(), 0, resultado.getFailureCount());
		// Four is the number of tests PruebaMejorCaminoMetro declares; more are allowed.
		Assert.assertTrue(resultado.getRunCount() >= 4);
	}

	/**
	 * One passing and one failing test, so both of the listener's printing paths run.
	 */
	public static class Ejemplo {
		@Test
		public void bien() {
		}

		@Test
		public void mal() {
			Assert.fail("mensaje del fallo");
		}
	}

	@Test
	public void listenerMuestraCadaTest() {
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		PrintStream anterior = System.out;
		System.setOut(new PrintStream(salida, true));
		try {
			JUnitCore core = new JUnitCore();
			// Null is accepted because the constructor ignores its argument.
			core.addListener(new PruebaRunListener(null));
			core.run(Ejemplo.class);
		} finally {
			// Restored in finally so later tests print normally even if the run throws.
			System.setOut(anterior);
		}
		Assert.assertTrue(salida.toString(), salida.toString().contains("bien: pasa"));
		Assert.assertTrue(salida.toString(), salida.toString().contains("mal: FALLA: mensaje del fallo"));
		// testFailure sets falla, so testFinished must not also print "pasa" for the failed test.
		Assert.assertFalse(salida.toString(), salida.toString().contains("mal: pasa"));
	}
}
