import org.junit.runner.Description;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

// muestra cada test que ejecuta CaminoMasRapidoTest y si pasa o falla
public class PruebaRunListener extends RunListener {

	/**
	 * set by testFailure and reset by testStarted; testFinished, called after any failure, prints
	 * "pasa" only while it stays false.
	 */
	private boolean falla;

	// recibe la prueba que lo ejecuta, que no necesita para mostrar los tests
	public PruebaRunListener(CaminoMasRapidoTest prueba) {
	}

	@Override
	public void testStarted(Description descripcion) {
		falla = false;
	}

	@Override
	public void testFailure(Failure fallo) {
		falla = true;
		System.out.println("  " + fallo.getDescription().getMethodName() + ": FALLA: "
				+ fallo.getMessage());
	}

	@Override
	public void testFinished(Description descripcion) {
		if (!falla)
			System.out.println("  " + descripcion.getMethodName() + ": pasa");
	}
}
