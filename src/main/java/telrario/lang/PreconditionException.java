package telrario.lang;

/**
 * Reports a precondition violation at package.class.method with a fixed message.
 */
public class PreconditionException extends OracleException {
	public PreconditionException(String p_package, String p_class, String p_method) {
		super(p_package, p_class, p_method, "Precondition violation");
	}
}
