/*
 * Walks a long array front to back: next() only increments index, and stopIteration() reports when
 * index has reached the length.
 */
package telrario.iterators.lang;

public class ArrayLongIterator implements LongIteratorInterface
{
  protected long[] values = LongIterator.defaultValues; 

  protected int index = 0;

  public ArrayLongIterator() 
  {
  }

  public ArrayLongIterator(long[] values)
  {
    this.values = values;
  }

  public ArrayLongIterator(ArrayLongIterator r)
  {
    // The clone shares the array and keeps its own position.
    this.values = r.values;
    this.index = r.index;
  }

  public Object clone()
  {
    return new ArrayLongIterator(this);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof ArrayLongIterator)) {
      return false;
    } 
    ArrayLongIterator obj = (ArrayLongIterator)o;
    return this.index == obj.index 
	&& java.util.Arrays.equals(this.values, obj.values);
  }
  
  public long value()
  {
    // Call only while stopIteration() is false; past the end this read throws
    // ArrayIndexOutOfBoundsException.
    return values[index];
  }

  public boolean stopIteration()
  {
    return index >= values.length;
  }

  public void next()
  {
    ++index;
  }

  public String toString()
  {
    return "" + value();
  }
}
