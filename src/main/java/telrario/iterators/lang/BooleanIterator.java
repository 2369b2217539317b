/*
 * Yields true and then false: value() is true only at index 0, and stopIteration() turns true
 * after two calls to next().
 */
package telrario.iterators.lang;

import telrario.iterators.Iterator;

public class BooleanIterator implements Iterator
{
  protected int index = 0;

  public BooleanIterator()
  {
  }

  public BooleanIterator(BooleanIterator right)
  {
    this.index = right.index;
  }

  public synchronized Object clone()
  {
    return new BooleanIterator(this);
  }

  public synchronized void next()
  {
    ++index;
  }

  public boolean value()
  {
    // Past the end the index is 2 or more, so this returns false rather than throwing.
    return index == 0;
  }
  
  public boolean stopIteration()
  {
    return index >= 2;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof BooleanIterator)) {
      return false;
    } 
    return this.index == ((BooleanIterator)o).index;
  }
  
  public String toString()
  {
    return "" + value();
  }
}
