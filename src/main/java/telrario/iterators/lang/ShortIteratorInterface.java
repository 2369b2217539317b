package telrario.iterators.lang;

import telrario.iterators.Iterator;

/**
 * ShortIteratorInterface is an interface that every class must implement to be
 * compatible with the framework of JML-Iterators. ShortIteratorInterface
 * interface serves as close collaboration with Iterator interface that allows
 * to access to the next value of a collection.
 * <BR><BR>Notes and Remarks :<BR>
 * Every ShortIteratorInterface must be pure in the sense that
 * every call to next must change the current value pointed by the iterator,
 * when stopIteration is true it must be not possible to modify the current value
 * and it must be not possible to reset the iterator. The sequence of short
 * values accessed through the next and value methods of an ShortIteratorInterface
 * is banned from forward and backward propagation.
 *
 * @see ShortIterator
 */
public interface ShortIteratorInterface extends Iterator {
    /**
     * Returns the current short pointed by this ShortIteratorInterface.
     * @return the current short value pointed by the iterator
     */
    short value();
}
