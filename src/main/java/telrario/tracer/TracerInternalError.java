package telrario.tracer;

import telrario.lang.TestSystemInternalError;

/**
 * Internal problems in a tracer object.
 * 
 * Note that this is a subclass of {@link telrario.lang.TestSystemInternalError}!
 * 
 */
public class TracerInternalError extends TestSystemInternalError {
    /**
     * Creates a tracer error based on some throwable exception.
     * @param where human-readable location component identifier describing 
     * a location where the exception was originated
     * @param what specific reason for failure
     * @param error root cause
     */
	public TracerInternalError(String where, String what, Throwable error)
	{
		// Both constructors pass the same two trailing flags to the parent. The two forms differ
		// only in whether a root cause is attached.
		super(where, what, error, true, false);
	}
	
    /**
     * Creates a tracer error based on explicit error message.
     * @param where human-readable location component identifier describing 
     * a location where the error failure was originated
     * @param what specific reason for failure
     */
	public TracerInternalError(String where, String what)
	{
        super(where, what, true, false);
	}
}
