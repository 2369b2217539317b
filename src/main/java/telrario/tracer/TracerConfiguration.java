package telrario.tracer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Properties;

/**
 * Contains a serializable tracer configuration.
 */
public class TracerConfiguration implements Serializable {	
	/**
	 * Denotes the system property key for the file that contains the serialized
	 * configuration.
	 */
	transient public static String CONFIGURATION_FILE_PROPERTY = "telrario.tracer.configuration";
	/**
	 * Denotes the property key for the class name entry in a (formatter/writer)
	 * specific properties file. This key is mandantory.
	 */
	transient public static String CLASS_NAME_PROPERTY = "class";

	/**
	 * The current property for configuring formatters.
	 */
	private Properties formatterProperties;
	/**
	 * The current property for configuring writers.
	 */
	private Properties[] writerProperties;

	/**
	 * Returns the serialized object for tracer configuration, or null if no
	 * configuration is present.
	 * @return the tracer configuration prototyp
	 * @exception TracerInternalError if the tracer configuration file is not
	 * loadeable or not there
	 */
	public static TracerConfiguration instantiate() {
		// Load serialized tracer configuration.
		String configurationFilePath = System.getProperty(CONFIGURATION_FILE_PROPERTY);
		// Without the system property there is no configuration, and null is returned rather than
		// an error.
		if (configurationFilePath != null) {
			File configurationFile = new File(configurationFilePath);
			// The streams are closed whether or not the object can be read.
			try (FileInputStream fileStream = new FileInputStream(configurationFile);
					ObjectInputStream configurationStream = new ObjectInputStream(fileStream)) {
				// Any failure, including a file holding an object of another class
				// (ClassCastException), is rethrown as TracerInternalError with the original as
				// cause.
				return (TracerConfiguration) configurationStream.readObject();
			}
			catch(Throwable e) {
				throw new TracerInternalError(TracerConfiguration.class.getName() +
																			".instantiate()",
																			"Could not restore serialized configuration from file " +
																			configurationFile, e);
			} // catch
		} // if
		return null;
	} // instantiate

	/**
	 * Serializes this configuration state to the file named by
	 * {@link #CONFIGURATION_FILE_PROPERTY}, if that property is set.
	 * @exception TracerInternalError if the tracer configuration file is
	 * not available for writing
	 */
	public void serialize() {
		// Write current tracer configuration to file
		String configurationFilePath = System.getProperty(CONFIGURATION_FILE_PROPERTY);
		// If the property is unset, nothing is written and no error is raised.
		if (configurationFilePath != null) {
			File configurationFile = new File(configurationFilePath);
			// The streams are closed also when writing fails.
			try (FileOutputStream fileStream = new FileOutputStream(configurationFile);
					ObjectOutputStream configurationStream = new ObjectOutputStream(fileStream)) {
				configurationStream.writeObject(this);
			}
			catch(Throwable e) {
				throw new TracerInternalError(TracerConfiguration.class.getName() +
																			".serialize()",
																			"Could not serialize configuration to file " +
																			configurationFile, e);
			} // catch
		} // if
	} // serialize

	/**
	 * Returns an object which configures a formatter.
	 * @return the formatter's specific properties stored in an object
	 */
	public Properties getFormatterProperties() {
		return formatterProperties;
	} // getFormatterProperties

	/**
	 * Sets the object which configures a formatter. The object should be
	 * serializeable.
	 * @param formatterProperties the formatter's specific properties stored in
	 * an object
	 */
	public void setFormatterProperties(Properties formatterProperties) {
		// Null clears the formatter properties. A non-null set must name the class under
		// CLASS_NAME_PROPERTY.
		if ((formatterProperties != null) &&
				!formatterProperties.containsKey(CLASS_NAME_PROPERTY)) {
			throw new TracerInternalError(TracerConfiguration.class.getName() +
																		".setFormatterProperties(Properties)" ,
																		"Formatter properties must contain formatter class name");
		} // if
		this.formatterProperties = formatterProperties;
	} // setFormatterProperties

	/**
	 * Returns an array of objects, each of which configures one writer.
	 * @return the writer's specific properties stored in objects
	 */
	public Properties[] getWriterProperties() {
		return writerProperties;
	} // getWriterProperties

	/**
	 * Sets the objects which configure the writers, one per writer. The objects
	 * should be serializeable.
	 * @param writerProperties the writers' specific properties stored in
	 * objects
	 */
	public void setWriterProperties(Properties[] writerProperties) {
		if (writerProperties != null) {
			for (int i = 0; i < writerProperties.length; i++) {
				// Every element must be non-null and contain the class key. All elements are
				// checked before assignment, so a failing check leaves the previous array in
				// place.
				if (!writerProperties[i].containsKey(CLASS_NAME_PROPERTY)) {
					throw new TracerInternalError(TracerConfiguration.class.getName() +
																				".setWriterProperties(Properties[])" ,
																				"Writer properties must contain writer class name");
				} // if
			} // for
		} // if
		// The array is stored without a copy, so later changes by the caller show through.
		this.writerProperties = writerProperties;
	} // setWriterProperties
} // class TracerConfiguration
