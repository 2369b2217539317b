package telrario.lang;

/**
 * Exception generated when invariant condition, checked after operation is violated.
 */
public class InvariantException extends StateSynchronizationException
{
	/**
	 * Constructs an instance of exception with given cause.
	 */
	public InvariantException(String p_package, String p_class, String p_method, Throwable error)
	{
		// The invariant check itself threw; the Throwable is kept as the cause.
		super(p_package, p_class, p_method, "Exception in invariant", error);
	}
	
	public InvariantException(String p_package, String p_class, String p_method)
	{
		super(p_package, p_class, p_method, "Invariant violation");
	}
}
