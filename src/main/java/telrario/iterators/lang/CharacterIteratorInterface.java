package telrario.iterators.lang;

import telrario.iterators.Iterator;

public interface CharacterIteratorInterface extends Iterator
{
  /**
   * Returns the current value being iterated over.
   */
  public char value();
}
