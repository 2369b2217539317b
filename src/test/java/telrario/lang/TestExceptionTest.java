/*
 * Checks the locations, messages and criticality of the TestException family, and that building an
 * exception writes exactly one trace line. A single RecordingWriter is installed for the class,
 * messages are cleared before each test, and traced() asserts there is exactly one message,
 * removes it and returns it trimmed.
 */
package telrario.lang;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import telrario.tracer.RecordingWriter;

public class TestExceptionTest {
	private static RecordingWriter writer;

	@BeforeClass
	public static void traceToARecordingWriter() throws Exception {
		// Must run before anything else uses Tracer, because the configuration is read only once.
		writer = RecordingWriter.install();
	}

	@Before
	public void forget() {
		writer.messages.clear();
	}

	private static String traced() {
		assertEquals(1, writer.messages.size());
		String line = (String) writer.messages.elementAt(0);
		writer.messages.clear();
		// Trimming drops the line separator the tracer appends.
		return line.trim();
	}

	@Test
	public void buildingAnExceptionTracesIt() {
		TestException e = new TestException("a.B.m", "went wrong");
		assertEquals("a.B.m", e.getLocation());
		assertFalse(e.isCritical());
		// Each trace line has the form "1: exception: " followed by the location and the message.
		assertEquals("1: exception: a.B.m went wrong", traced());

		Throwable cause = new java.io.IOException("disk");
		e = new SpecificationException("p", "C", "m", "bad", cause);
		assertSame(cause, e.getCause());
		// The cause's text follows the message, and the expected text then contains a literal
		// backslash followed by n.
		assertTrue(traced().startsWith("1: exception: p.C.m bad java.io.IOException: disk\\n"));
	}

	@Test
	public void locationsAndCriticality() {
		assertEquals("p.C.m", new TestException("p", "C", "m").getLocation());
		assertEquals("Scenario method constraint failed", new TestException("p", "C", "m").getMessage());
		assertEquals("Postcondition violation", new OracleException("p", "C", "m").getMessage());
		// IllegalStateException's location is only package and class, and its message prefixes the
		// given text.
		assertEquals("p.C", new IllegalStateException("p", "C", "x").getLocation());
		assertEquals("Illegal implementation state: x", new IllegalStateException("p", "C", "x").getMessage());
		TestException e = new InvalidMethodIdentifier("p", "C", "m");
		assertEquals("p.C", e.getLocation());
		assertTrue(e.isCritical());

		TestException[] critical = {
			new StateSynchronizationException("w", "i"),
			new IllegalResultException("p", "C", "m", "r"),
			new InvariantException("p", "C", "m"),
			new MapStateDownNotSupportedException("C", "i"),
			new IncorrectMediatorClassException("p", "C", "M", new ModelClass("C")),
			new ResetNotSupportedException("C"),
			new InvalidCoverageIdentifier("p", "C", "m", "x") };
		// The class name is the assertion message, so a failure names the exception type.
		for (int i = 0; i < critical.length; i++)
			assertTrue(critical[i].getClass().getName(), critical[i].isCritical());
		TestException[] noncritical = {
			new OracleException("w", "i"),
			new SpecificationException("w", "i"),
			new PreconditionException("p", "C", "m"),
			new ImplicitMethodCallException("w") };
		for (int i = 0; i < noncritical.length; i++)
			assertFalse(noncritical[i].getClass().getName(), noncritical[i].isCritical());
	}

	@Test
	public void internalErrorsAreTracedOnlyWhenTheAssertionFails() {
		// A passing bugAssert neither throws nor traces anything.
		TestSystemInternalError.bugAssert(true, "p", "C", "m", "fine");
		assertTrue(writer.messages.isEmpty());
		try {
			TestSystemInternalError.bugAssert(false, "p", "C", "m", "broken");
			fail();
		} catch (TestSystemInternalError e) {
			assertTrue(e.isCritical());
			assertEquals("p.C.m", e.getLocation());
		}
		// A failing bugAssert is traced with "BUG" in place of "exception".
		assertEquals("1: BUG: p.C.m broken", traced());

		// makeUntracedBug builds a critical error with an empty location and writes no trace line.
		TestSystemInternalError bug = TestSystemInternalError.makeUntracedBug("quiet");
		assertTrue(bug.isCritical());
		assertEquals("", bug.getLocation());
		assertTrue(writer.messages.isEmpty());
	}
}
