/*
 * Exceptions raised by the engine itself. Both constructors pass true, marking them critical.
 */
package telrario.lang;

public class TestEngineException extends TestException {
	public TestEngineException (String where, String info) {
		super(where, info, true);
	}
	public TestEngineException (String where, String info, Throwable error) {
	    super(where, info, error, true);
	}
}
