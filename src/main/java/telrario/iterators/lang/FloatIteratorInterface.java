package telrario.iterators.lang;

import telrario.iterators.Iterator;

/**
 * FloatIteratorInterface visits values of type float.
 */

public interface FloatIteratorInterface extends Iterator {
	/**
	 * Get current float value.
	 *
	 * @return float
	 */
	float value();
}
