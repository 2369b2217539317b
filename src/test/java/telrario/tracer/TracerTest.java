/*
 * Checks the static Tracer's switches against one shared RecordingWriter that is installed once
 * for the whole class. Before each test every switch is turned on and the recorded messages are
 * cleared, because Tracer state outlives a single test. traced() calls each filtered entry point
 * once and returns the names of those that added a message. Those name strings are then compared
 * with the full list minus the group a switch should silence. Further tests check pausing user
 * info and the exact text of each line written.
 */
package telrario.tracer;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TracerTest {
	/**
	 * Shared by all tests; each recorded message is one whole written string, ending in the line
	 * separator.
	 */
	private static RecordingWriter writer;
	/**
	 * Expected lines end with the platform separator, so they are built with this rather than a
	 * literal newline.
	 */
	private static final String N = System.lineSeparator();

	@BeforeClass
	public static void traceToARecordingWriter() throws Exception {
		writer = RecordingWriter.install();
	}

	@Before
	public void everythingOn() {
		// Tracer keeps its switches in static state, so a test that left a group off would
		// otherwise change the next test's results.
		Tracer.setTraceAll(true);
		Tracer.set_user_info_on();
		// Cleared last so that message counts and indexes start at zero in each test.
		writer.messages.clear();
	}

	/** Calls every filtered entry point once and names those that reached the writer. */
	private static String traced() {
		// The array order must match the switch cases, because one index picks both the call and
		// the name reported for it.
		String[] names = { "scenario_info", "transition", "state", "scenario_value",
			"model_operation", "oracle", "invariant", "model_info", "model_value",
			"branch", "mark", "formula", "implementation_operation", "implementation_info",
			"implementation_value", "user_info" };
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < names.length; i++) {
			// A call counts as traced if the message count grew; the oracle case may add several
			// messages but still yields one name.
			int before = writer.messages.size();
			switch (i) {
			case 0: Tracer.trace_scenario_info("i"); break;
			case 1: Tracer.trace_transition_start(1); break;
			case 2: Tracer.trace_state_identifier(1); break;
			case 3: Tracer.trace_scenario_value("k", "t", "n", "v"); break;
			case 4: Tracer.trace_model_operation("op()"); break;
			case 5: Tracer.trace_oracle_start("op()"); Tracer.trace_oracle_end(); break;
			case 6: Tracer.trace_invariant_start("inv()"); break;
			case 7: Tracer.trace_model_info("i"); break;
			case 8: Tracer.trace_model_value("k", "t", "n", "v"); break;
			case 9: Tracer.trace_branch("b"); break;
			case 10: Tracer.trace_mark("m"); break;
			// The formula call returns the condition it was given, even with coverage off (see the
			// false case below), so it can wrap a condition in place.
			case 11: assertTrue(Tracer.trace_prime_formula(true, 1)); break;
			case 12: Tracer.trace_implementation_operation("op()"); break;
			case 13: Tracer.trace_implementation_info("i"); break;
			case 14: Tracer.trace_implementation_value("k", "t", "n", "v"); break;
			case 15: Tracer.traceUserInfo("u"); break;
			}
			// Names are joined by single spaces, which the replace() calls in the tests depend on
			// to cut out a run of names.
			if (writer.messages.size() > before)
				result.append(result.length() == 0 ? "" : " ").append(names[i]);
		}
		return result.toString();
	}

	@Test
	public void eachSwitchGovernsItsGroup() {
		String all = traced();
		// With every switch on, all 16 entry points write.
		assertEquals(16, all.split(" ").length);

		// The one-argument form drops the scenario info, transition and state entries but leaves
		// scenario_value.
		Tracer.setTraceScenarioGroup(false);
		assertEquals(all.replace("scenario_info transition state ", ""), traced());
		// Passing true as the second argument also drops the group's value entry.
		Tracer.setTraceScenarioGroup(false, true);
		assertEquals(all.replace("scenario_info transition state scenario_value ", ""), traced());

		everythingOn();
		Tracer.setTraceModelGroup(false);
		assertEquals(all.replace("model_operation oracle invariant model_info ", ""), traced());
		// Here the expected list also loses branch, mark and formula, so this form silences the
		// coverage entries as well as all model ones.
		Tracer.setTraceModelGroup(false, true);
		assertEquals("scenario_info transition state scenario_value implementation_operation"
			+ " implementation_info implementation_value user_info", traced());

		everythingOn();
		Tracer.setTraceCoverageInfo(false);
		assertEquals(all.replace("branch mark formula ", ""), traced());
		// With coverage off nothing is written, yet the false condition is still returned.
		assertFalse(Tracer.trace_prime_formula(false, 2));

		everythingOn();
		Tracer.setTraceImplementationGroup(false);
		assertEquals(all.replace("implementation_operation implementation_info ", ""), traced());
		Tracer.setTraceImplementationGroup(false, true);
		assertEquals(all.replace("implementation_operation implementation_info implementation_value ", ""), traced());

		everythingOn();
		// The values switch removes the value entry of each of the three groups and leaves their
		// other entries.
		Tracer.setTraceValues(false);
		assertEquals(all.replace("scenario_value ", "").replace("model_value ", "")
			.replace(" implementation_value", ""), traced());

		everythingOn();
		Tracer.setTraceUserInfo(false);
		// user_info is last in the list, so its separating space comes before it.
		assertEquals(all.replace(" user_info", ""), traced());

		// Turning everything off silences every filtered entry point, yet startTrace and
		// trace_exception still write two messages between them.
		Tracer.setTraceAll(false);
		assertEquals("", traced());
		writer.messages.clear();
		Tracer.startTrace();
		Tracer.trace_exception("w", "i");
		assertEquals(2, writer.messages.size());
		// setTraceAll(true) restores all 16 entries, including user_info, which
		// setTraceUserInfo(false) had turned off.
		Tracer.setTraceAll(true);
		assertEquals(all, traced());
	}

	@Test
	public void userInfoCanBeStoppedForAWhile() {
		// Two offs followed by setTraceUserInfo(true) and setTraceAll(true) still hide user info;
		// only set_user_info_on lets it through, and one call is enough.
		Tracer.set_user_info_off();
		Tracer.set_user_info_off();
		Tracer.setTraceUserInfo(true);
		Tracer.setTraceAll(true);
		Tracer.traceUserInfo("hidden");
		assertTrue(writer.messages.isEmpty());
		Tracer.set_user_info_on();
		Tracer.traceUserInfo("shown");
		assertEquals("1: user_info: shown" + N, writer.messages.elementAt(0));
	}

	@Test
	public void textLines() {
		// A repeated state or transition identifier is written as new the first time and as old
		// the second time.
		Tracer.trace_state_identifier(40);
		Tracer.trace_state_identifier(40);
		Tracer.trace_transition_start(40);
		Tracer.trace_transition_start(40);
		// Oracle start writes its header and an opening brace as one message; the mark inside is
		// indented two spaces, and oracle end writes the closing brace.
		Tracer.trace_oracle_start("op(int)");
		Tracer.trace_mark("inside");
		Tracer.trace_oracle_end();
		// An empty type or name is left out of the line. The CRLF, LF and CR breaks in the value
		// are each written as a literal backslash-n.
		Tracer.trace_scenario_value("pre", "", "x", "a\r\nb\nc\rd");
		Tracer.trace_model_value("post", "int", "", "1");
		Tracer.trace_prime_formula(false, 3);
		String[] expected = { "1: new_state: 40" + N, "1: old_state: 40" + N,
			"1: new_arc: 40" + N, "1: old_arc: 40" + N,
			"1: oracle: op(int)" + N + "1: {" + N, "1:   mark: inside" + N, "1: }" + N,
			"1: scenario: pre x = a\\nb\\nc\\nd" + N, "1: model: post int = 1" + N,
			"1: formula: 3 is false" + N };
		// Comparing the whole list checks both the text and the order: exactly one message per
		// call.
		assertEquals(java.util.Arrays.asList(expected), writer.messages);
	}
}
