package telrario.iterators.lang;

import telrario.iterators.Iterator;

public interface ByteIteratorInterface extends Iterator
{
  /**
   * Returns The current value being iterated over.
   */
  public byte value();
}
