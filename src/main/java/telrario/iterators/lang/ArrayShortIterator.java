/*
 * Walks a short array front to back: next() only increments index, and stopIteration() reports
 * when index has reached the length.
 */
package telrario.iterators.lang;

public class ArrayShortIterator implements ShortIteratorInterface
{
  protected short[] values = ShortIterator.defaultValues; 

  protected int index = 0;

  public ArrayShortIterator() 
  {
  }

  public ArrayShortIterator(short[] values)
  {
    this.values = values;
  }

  public ArrayShortIterator(ArrayShortIterator r)
  {
    // The clone shares the array and keeps its own position.
    this.values = r.values;
    this.index = r.index;
  }

  public Object clone()
  {
    return new ArrayShortIterator(this);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof ArrayShortIterator)) {
      return false;
    } 
    ArrayShortIterator obj = (ArrayShortIterator)o;
    return this.index == obj.index 
	&& java.util.Arrays.equals(this.values, obj.values);
  }
  
  public short value()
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
