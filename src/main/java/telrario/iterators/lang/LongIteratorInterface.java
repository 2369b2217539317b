/*
 * An Iterator whose current element is read as a primitive long.
 */
package telrario.iterators.lang;

import telrario.iterators.Iterator;

public interface LongIteratorInterface extends Iterator {
	public long value();
}
