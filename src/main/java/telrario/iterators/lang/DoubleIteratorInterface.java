package telrario.iterators.lang;

import telrario.iterators.Iterator;

/**
 * DoubleIteratorInterface visits values of type double.
 */

public interface DoubleIteratorInterface extends Iterator {
	/**
	 * Get current double value.
	 *
	 * @return double
	 */
	double value();
}
