package telrario.lang;

/**
 * The location is package.class only; the method identifier goes into the message, and the
 * exception is marked critical.
 */
public class InvalidMethodIdentifier extends SpecificationException {
	public InvalidMethodIdentifier(String p_package, String p_class, String p_method) {
		super(p_package+"."+p_class, "Incorrect method identifier used: "+p_method); 
		makeCritical();
	}
}
