package telrario.iterators.lang;

import telrario.iterators.Iterator;

/**
 * StringIteratorInterface is an interface that every class must implement to be
 * compatible with the framework of JML-Iterators. StringIteratorInterface
 * interface serves as close collaboration with Iterator interface that allows
 * to access to the next value of a collection.
 * <BR><BR>Notes and Remarks :<BR>
 * Every StringIteratorInterface must be pure in the sense that
 * every call to next must change the current value pointed by the iterator,
 * when stopIteration is true it must be not possible to modify the current value
 * and it must be not possible to reset the iterator. The sequence of String
 * values accessed through the next and value methods of an StringIteratorInterface
 * is banned from forward and backward propagation.
 *
 * @see StringIterator
 */
public interface StringIteratorInterface extends Iterator  {
    /**
     * Returns the current string pointed by this StringIteratorInterface.
     * @return the current string value pointed by the iterator
     */
    public String value();
}
