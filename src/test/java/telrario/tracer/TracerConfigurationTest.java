/*
 * Saves a configuration with two RecordingWriters named a and b to a temporary file before Tracer
 * is first used. The tests then load it back and drive one trace call through it, check the case
 * with no configuration property and the case with an unreadable file, check that properties
 * without a class name are refused, and check that a writer class which cannot be found is
 * reported.
 */
package telrario.tracer;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tracer reads the saved configuration once, when its class loads; surefire gives this class a
 * JVM of its own.
 */
public class TracerConfigurationTest {
	private static File file;

	@BeforeClass
	public static void saveConfiguration() throws Exception {
		file = File.createTempFile("tracer", ".cfg");
		file.deleteOnExit();
		// The property must point at the file before serialize, which writes to the path that
		// property names.
		System.setProperty(TracerConfiguration.CONFIGURATION_FILE_PROPERTY, file.getPath());
		TracerConfiguration configuration = new TracerConfiguration();
		configuration.setWriterProperties(new Properties[] {
			RecordingWriter.properties("a"), RecordingWriter.properties("b") });
		configuration.serialize();
	}

	@Test
	public void savedConfigurationLoadsBackAndDrivesTheTracer() {
		TracerConfiguration loaded = TracerConfiguration.instantiate();
		// No formatter properties were set, so none come back.
		assertNull(loaded.getFormatterProperties());
		Properties[] writers = loaded.getWriterProperties();
		assertEquals(2, writers.length);
		assertEquals("b", writers[1].getProperty("name"));
		assertEquals(RecordingWriter.class.getName(), writers[0].getProperty(TracerConfiguration.CLASS_NAME_PROPERTY));

		// No writer exists until Tracer is first used; the trace_mark call below loads it.
		assertTrue(RecordingWriter.instances.isEmpty());
		Tracer.trace_mark("m");
		// the prototype's two writers, then the two clones of this thread's tracer
		assertEquals(4, RecordingWriter.instances.size());
		// Instances 2 and 3 are the per-thread clones: each is prepared once and receives the
		// single mark line with its line separator.
		for (int i = 2; i < 4; i++) {
			RecordingWriter w = (RecordingWriter) RecordingWriter.instances.elementAt(i);
			assertEquals(1, w.prepared);
			assertEquals("[1: mark: m" + System.lineSeparator() + "]", w.messages.toString());
		}
	}

	@Test
	public void withoutThePropertyNothingIsSavedOrLoaded() throws Exception {
		System.clearProperty(TracerConfiguration.CONFIGURATION_FILE_PROPERTY);
		try {
			// With no property, instantiate returns null and serialize returns without throwing;
			// the finally restores the path for the other tests.
			assertNull(TracerConfiguration.instantiate());
			new TracerConfiguration().serialize();
		} finally {
			System.setProperty(TracerConfiguration.CONFIGURATION_FILE_PROPERTY, file.getPath());
		}
		File broken = File.createTempFile("broken", ".cfg");
		broken.deleteOnExit();
		FileOutputStream out = new FileOutputStream(broken);
		out.write("not a configuration".getBytes());
		out.close();
		System.setProperty(TracerConfiguration.CONFIGURATION_FILE_PROPERTY, broken.getPath());
		try {
			// A file that is not a saved configuration throws a TracerInternalError that carries
			// the underlying cause.
			TracerConfiguration.instantiate();
			fail();
		} catch (TracerInternalError e) {
			assertNotNull(e.getCause());
		} finally {
			System.setProperty(TracerConfiguration.CONFIGURATION_FILE_PROPERTY, file.getPath());
		}
	}

	@Test
	public void propertiesWithoutClassNameAreRefused() {
		TracerConfiguration configuration = new TracerConfiguration();
		Properties[] good = { RecordingWriter.properties("a") };
		configuration.setWriterProperties(good);
		try {
			// One Properties without a class name rejects the whole array, and the earlier array
			// stays in place as the same object.
			configuration.setWriterProperties(new Properties[] { RecordingWriter.properties("b"), new Properties() });
			fail();
		} catch (TracerInternalError e) {
			assertSame(good, configuration.getWriterProperties());
		}
		try {
			// A formatter without a class name is refused in the same way, leaving the formatter
			// unset.
			configuration.setFormatterProperties(new Properties());
			fail();
		} catch (TracerInternalError e) {
			assertNull(configuration.getFormatterProperties());
		}
	}

	@Test
	public void aWriterClassThatCannotBeLoadedEndsInTracerException() {
		Properties p = new Properties();
		p.setProperty(TracerConfiguration.CLASS_NAME_PROPERTY, "no.such.Writer");
		TracerConfiguration configuration = new TracerConfiguration();
		configuration.setWriterProperties(new Properties[] { p });
		try {
			// Loading the configuration makes TracerImpl look up the writer class by name; the
			// ClassNotFoundException comes back as the cause of a critical TracerException.
			new TracerImpl().configure(configuration);
			fail();
		} catch (TracerException e) {
			assertTrue(e.getCause() instanceof ClassNotFoundException);
			assertTrue(e.isCritical());
		}
	}
}
