package telrario.lang;

/**
 * An instance of this class is considered as a null reference by
 * the test system.
 */
public final class NullClass
	{
	/**
	 * Returns a new marker each call; instances stand for null in the test system.
	 */
	public static final NullClass dummyObject()
		{
		return new NullClass();
		}
	}
