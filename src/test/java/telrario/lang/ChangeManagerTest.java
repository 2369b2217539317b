/*
 * Checks the order in which ChangeManager.update cleans invalid model objects, maps mediators up
 * and checks their invariants, using a static log shared by all tests. Part logs its cleaning;
 * Mediator logs map-up and invariant checks and can invalidate a part while it maps up. The second
 * test installs a TestingModel context with its own manager and shows that the static calls go to
 * it while the context is set.
 */
package telrario.lang;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class ChangeManagerTest {
	/**
	 * Static so the nested classes can write to it; clearLog empties it before each test.
	 */
	static Vector log = new Vector();

	@Before
	public void clearLog() {
		log.clear();
	}

	/** A model object that logs its cleaning. */
	static class Part extends ModelObject {
		String name;
		Part(String name) { this.name = name; }
		public void cleanUpModel() { log.addElement("clean " + name); }
	}

	/** A mediator that logs its calls and may invalidate a part while it maps up. */
	static class Mediator extends ModelObject implements MediatorInterface {
		String name;
		Part invalidates;
		Mediator(String name, Part invalidates) { this.name = name; this.invalidates = invalidates; }
		public void mapStateUp() {
			log.addElement("up " + name);
			// Invalidating during map-up lets the test show that update cleans a second time after
			// mapping.
			if (invalidates != null) invalidates.invalidateModel();
		}
		public void _ts_checkInvariants() { log.addElement("check " + name); }
	}

	@Test
	public void updateCleansMapsCleansAgainThenChecks() {
		Part first = new Part("first"), second = new Part("second");
		Mediator a = new Mediator("a", null), b = new Mediator("b", second), prime = new Mediator("p", null);
		// Only the difference is checked, since the count may already have moved before this test.
		int before = ChangeManager.getUpdateNumber();
		first.invalidateModel();
		// Invalidating twice still gives a single clean in the log.
		first.invalidateModel();
		assertFalse(first.isValidModel());
		ChangeManager.register(a);
		// Registering twice still gives one call per update.
		ChangeManager.register(a);
		ChangeManager.register(b);
		ChangeManager.registerAsPrime(prime);
		ChangeManager.registerAsPrime(prime);

		ChangeManager.update();
		// Order traced: first is cleaned, a and b map up in registration order, second
		// (invalidated by b) is cleaned, then a and b are checked; the prime is not called by
		// update.
		assertEquals("[clean first, up a, up b, clean second, check a, check b]", log.toString());
		assertEquals(before + 1, ChangeManager.getUpdateNumber());

		log.clear();
		ChangeManager.updatePrimes();
		assertEquals("[up p]", log.toString());

		log.clear();
		ChangeManager.unregister(a);
		// Unregistering removes a from update, but the next updatePrimes still calls p.
		ChangeManager.unregister(prime);
		ChangeManager.update();
		assertEquals("[up b, clean second, check b]", log.toString());
		assertEquals(before + 2, ChangeManager.getUpdateNumber());
		log.clear();
		ChangeManager.updatePrimes();
		assertEquals("[up p]", log.toString());
	}

	@Test
	public void aTestingModelContextHasItsOwnManager() {
		ChangeManager own = new ChangeManager();
		TestingModel.Context context = new TestingModel.Context(null, own);
		TestingModel._ts_set_context(context);
		try {
			Mediator m = new Mediator("m", null);
			ChangeManager.register(m);
			ChangeManager.update();
			assertTrue(own._mediators.contains(m));
			assertFalse(ChangeManager.changeManager._mediators.contains(m));
			assertEquals(1, own._updateNumber);
			assertEquals(1, ChangeManager.getUpdateNumber());
		} finally {
			// Done in finally so that a failed assertion does not leave this context in place for
			// later tests.
			TestingModel._ts_remove_context(context);
		}
		assertEquals(0, ChangeManager.getUpdateNumber());
	}
}
