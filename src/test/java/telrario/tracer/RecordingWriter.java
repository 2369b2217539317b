package telrario.tracer;

import java.io.File;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

/**
 * Test writer: records what it is sent. Every instance, clones included, is kept in
 * {@link #instances} in the order it was made.
 */
public class RecordingWriter implements TraceWriter {
	/**
	 * Static and never cleared here, so it holds every writer made in this JVM.
	 */
	public static Vector instances = new Vector();
	public String name;
	public Vector messages = new Vector();
	public int prepared = 0;
	public int finished = 0;

	public RecordingWriter() {
		// Registering in the constructor records clones too, so tests can reach writers made
		// inside Tracer.
		instances.addElement(this);
	}

	public Object clone() {
		RecordingWriter copy = new RecordingWriter();
		// Only the name is copied; messages and counters start at zero.
		copy.name = name;
		return copy;
	}

	public void configure(Properties props) {
		name = props.getProperty("name");
	}

	public void prepare() {
		prepared++;
	}

	public void sendMessage(String message) {
		messages.addElement(message);
	}

	public void finish() {
		finished++;
	}

	public static RecordingWriter last() {
		// Vector.lastElement throws if no writer has been made yet.
		return (RecordingWriter) instances.lastElement();
	}

	/** Writer properties naming this class. */
	public static Properties properties(String name) {
		Properties p = new Properties();
		p.setProperty(TracerConfiguration.CLASS_NAME_PROPERTY, RecordingWriter.class.getName());
		p.setProperty("name", name);
		return p;
	}

	/**
	 * Saves a configuration with one RecordingWriter, points the configuration property at it
	 * and loads Tracer with it; call it before anything else uses Tracer.
	 * @return the writer of this thread's tracer
	 */
	public static RecordingWriter install() throws IOException {
		File file = File.createTempFile("tracer", ".cfg");
		file.deleteOnExit();
		// The property must name the file before serialize, which writes to it.
		System.setProperty(TracerConfiguration.CONFIGURATION_FILE_PROPERTY, file.getPath());
		TracerConfiguration configuration = new TracerConfiguration();
		configuration.setWriterProperties(new Properties[] { properties("only") });
		configuration.serialize();
		// This first use of Tracer loads the saved file; the last writer made is the clone this
		// thread's tracer uses.
		Tracer.setTraceAll(true);
		return last();
	}
}
