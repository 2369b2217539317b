package telrario.lang;

/**
 * Thrown by mapStateDown when a model cannot push its state back.
 */
public class MapStateDownNotSupportedException extends StateSynchronizationException
	{
	public  MapStateDownNotSupportedException(String classname, String info) 
			{
			super(classname, info);			
			}
	}
