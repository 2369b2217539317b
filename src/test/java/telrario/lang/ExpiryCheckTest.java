package telrario.lang;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The evaluation-expiry check of the test engine stays in force: every use of it ends in an
 * Error.
 */
public class ExpiryCheckTest {
	@Test
	public void testingModelRunEndsInTheExpiryError() {
		try {
			new TestingModel();
			fail("the expiry check let the test engine load");
		} catch (Error e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Evaluation time"));
		} finally {
			TestingModel._ts_remove_context(TestingModel.getContext());
		}
	}

	@Test
	public void scenarioAndModelObjectForCheckRefuseToLoad() throws Exception {
		String[] names = { "telrario.lang.Scenario", "telrario.lang.ModelObjectForCheck" };
		for (int i = 0; i < names.length; i++) {
			try {
				Class.forName(names[i]);
				fail(names[i] + " loaded past the expiry check");
			} catch (Error e) {
				assertTrue(e.getMessage(), e.getMessage().startsWith("Evaluation time"));
			}
		}
	}
}
