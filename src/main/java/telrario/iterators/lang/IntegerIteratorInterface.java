/*
 * An Iterator whose current element is read as a primitive int.
 */
package telrario.iterators.lang;

import telrario.iterators.Iterator;

public interface IntegerIteratorInterface extends Iterator {
	public int value();
}
