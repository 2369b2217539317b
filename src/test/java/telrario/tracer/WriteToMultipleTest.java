/*
 * Checks that a TracerImpl configured with two writer property sets writes through a
 * WriteToMultiple. That writer passes each line, and each prepare and finish, to both
 * RecordingWriters. Cloning the tracer creates a fresh writer for each property set, so the
 * clone's output never reaches the prototype's writers. RecordingWriter.instances records writers
 * in creation order, and the test picks them out by that order.
 */
package telrario.tracer;

import static org.junit.Assert.*;

import java.util.Properties;

import org.junit.Test;

import telrario.tracer.impl.WriteToMultiple;

public class WriteToMultipleTest {
	@Test
	public void twoWritersGetEveryLineAndClonesWriteApart() {
		TracerConfiguration configuration = new TracerConfiguration();
		configuration.setWriterProperties(new Properties[] {
			RecordingWriter.properties("first"), RecordingWriter.properties("second") });
		TracerImpl prototype = new TracerImpl();
		prototype.configure(configuration);
		assertTrue(prototype.getWriter() instanceof WriteToMultiple);
		RecordingWriter first = (RecordingWriter) RecordingWriter.instances.elementAt(0);
		RecordingWriter second = (RecordingWriter) RecordingWriter.instances.elementAt(1);
		assertEquals("first", first.name);
		assertEquals("second", second.name);

		// One prepare through the combined writer reaches each underlying writer once.
		prototype.getWriter().prepare();
		prototype.traceMark("m1");
		prototype.traceScenarioInfo("hello");
		// Scenario end writes the third line and also finishes both writers once.
		prototype.traceScenarioEnd();
		assertEquals(3, first.messages.size());
		assertEquals(first.messages, second.messages);
		// Lines from the prototype carry a 0 prefix here, unlike the 1 seen in TracerTest.
		assertEquals("0: mark: m1" + System.lineSeparator(), first.messages.elementAt(0));
		assertEquals(1, first.prepared);
		assertEquals(1, second.prepared);
		assertEquals(1, first.finished);
		assertEquals(1, second.finished);

		// Cloning builds two more writers, one per property set, in the same order.
		TracerImpl clone = (TracerImpl) prototype.clone();
		assertEquals(4, RecordingWriter.instances.size());
		clone.traceMark("m2");
		// Neither original writer sees the clone's mark.
		assertEquals(3, first.messages.size());
		assertEquals(3, second.messages.size());
		RecordingWriter firstClone = (RecordingWriter) RecordingWriter.instances.elementAt(2);
		RecordingWriter secondClone = (RecordingWriter) RecordingWriter.instances.elementAt(3);
		assertEquals("first", firstClone.name);
		assertEquals("second", secondClone.name);
		assertEquals(1, firstClone.messages.size());
		assertTrue(((String) secondClone.messages.elementAt(0)).endsWith("mark: m2" + System.lineSeparator()));
	}
}
