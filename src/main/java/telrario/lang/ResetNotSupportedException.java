package telrario.lang;

/**
 * Raised for a class whose reset() is not properly implemented, naming that class.
 */
public class ResetNotSupportedException extends TestEngineException
	{
	public ResetNotSupportedException(String classname)
			{
			super(classname,"This class does not properly implement reset() method");			
			}
	}
