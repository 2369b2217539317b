/*
 * Checks that constructing TestingModel, and loading Scenario or ModelObjectForCheck, each throws
 * an Error whose message starts with "Evaluation time".
 */
package telrario.lang;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The evaluation-expiry check of the test engine stays in force: every use of it ends in an
 * Error.
 */
public class ExpiryCheckTest {
	private static void assertRefused(Error refused) {
		assertNotNull("the expiry check let the test engine load", refused);
		assertTrue(refused.getMessage(), refused.getMessage().startsWith("Evaluation time"));
	}

	@Test
	public void testingModelRunEndsInTheExpiryError() {
		Error refused = null;
		try {
			new TestingModel();
		} catch (Error e) {
			refused = e;
		} finally {
			// The context is removed whether or not construction threw, so later tests do not
			// inherit it.
			TestingModel._ts_remove_context(TestingModel.getContext());
		}
		assertRefused(refused);
	}

	@Test
	public void scenarioAndModelObjectForCheckRefuseToLoad() throws Exception {
		String[] names = { "telrario.lang.Scenario", "telrario.lang.ModelObjectForCheck" };
		for (int i = 0; i < names.length; i++) {
			Error refused = null;
			try {
				// Class.forName also initializes the class, so an Error thrown during static
				// initialization reaches this catch.
				Class.forName(names[i]);
			} catch (Error e) {
				refused = e;
			}
			assertRefused(refused);
		}
	}
}
