package telrario.tracer;

import telrario.lang.TestException;

/**
 * Signals an error condition of the Tracer system. In particular a tracer
 * class of this package has thrown an exception.
 */
public class TracerException extends TestException {
	/**
	 * Constructs a {@link TracerException} with where information, additional
	 * information and a Throwable (the error cause).
	 * @param where the execution point which caught the error
	 * @param info additional information
	 * @param rootCause the error which caused the current error
	 */
	public TracerException(String where, String info, Throwable rootCause) {
		// Both constructors pass the same trailing flags, true then false, so the two forms differ
		// only in whether a root cause is attached.
		super(where, info, rootCause, true, false);
	} // constructor

	/**
	 * Constructs a {@link TracerException} with where information and
	 * additional information.
	 * @param where the execution point which caught the error
	 * @param info additional information
	 */
	public TracerException(String where, String info) {
		super(where, info, true, false);
	} // constructor
} // class TracerException
