/*
 * Walks an int array front to back: next() only increments index, and stopIteration() reports when
 * index has reached the array length.
 */
package telrario.iterators.lang;

public class ArrayIntegerIterator implements IntegerIteratorInterface
{
  protected int[] values = IntegerIterator.defaultValues; 

  protected int index = 0;

  public ArrayIntegerIterator() 
  {
  }

  public ArrayIntegerIterator(int[] values)
  {
    this.values = values;
  }

  public ArrayIntegerIterator(ArrayIntegerIterator r)
  {
    // The clone shares the array; only the position is copied, so each advances on its own.
    this.values = r.values;
    this.index = r.index;
  }

  public Object clone()
  {
    return new ArrayIntegerIterator(this);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof ArrayIntegerIterator)) {
      return false;
    } 
    ArrayIntegerIterator obj = (ArrayIntegerIterator)o;
    return this.index == obj.index 
	&& java.util.Arrays.equals(this.values, obj.values);
  }
  
  public int value()
  {
    // Call only while stopIteration() is false; once index reaches the length this read throws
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
