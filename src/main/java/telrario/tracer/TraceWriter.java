package telrario.tracer;

import java.util.Properties;

/**
 * Interface of a strategy responsible for writing meaningful information to a
 * reporting object, usually an output file. This strategy will be called from
 * the instrumented testing model and the implementation. The information
 * that will be sent to a trace writer will be formatted by a 
 * {@link TraceFormatter}.
 */
public interface TraceWriter extends Cloneable {
	/**
	 * Clones this trace writer. It is unspecified whether the clone is equal to this trace writer
	 * (i.e. it prints in the same way) or in which sense both of them differ.
	 * @return the clone of this trace writer
	 */
	public Object clone();

	/**
	 * Configures this trace writer. The configuration should be possible bt
	 * setting this trace writer's JavaBeans properties.
	 * @param props the properties for configuring this trace writer
	 */
	public void configure(Properties props);

	/**
	 * Prepares this trace writer for sending data to the reporting entity. Note
	 * that sending a prepared trace writer will not take place unless it is a
	 * clone of a prepared prototype.
	 */
	public void prepare();

	/**
	 * Sends a formatted message to the reporting entity.
	 * @param message the formatted message
	 */
	public void sendMessage(String message);
	/**
	 * Finishes the report written by this trace writer. Subsequent unpreparing
	 * is a purely internal state. Externally, no additional file operations (e.g.
	 * closing the open write stream) should be allowed.
	 */
	public void finish();
} // interface TraceWriter
