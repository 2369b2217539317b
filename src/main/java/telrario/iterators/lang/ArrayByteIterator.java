/*
 * Walks a byte array front to back: value() reads the element at index, next() advances index, and
 * stopIteration() turns true once index reaches the array length.
 */
package telrario.iterators.lang;

public class ArrayByteIterator implements ByteIteratorInterface
{
  /**
   * Defaults to ByteIterator's empty array, so a default instance stops before yielding anything.
   */
  protected byte[] values = ByteIterator.defaultValues; 

  protected int index = 0;

  public ArrayByteIterator() 
  {
  }

  public ArrayByteIterator(byte[] values)
  {
    this.values = values;
  }

  public ArrayByteIterator(ArrayByteIterator r)
  {
    // The clone shares this array and only copies the position, so the two step independently.
    this.values = r.values;
    this.index = r.index;
  }

  public Object clone()
  {
    return new ArrayByteIterator(this);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof ArrayByteIterator)) {
      return false;
    } 
    ArrayByteIterator obj = (ArrayByteIterator)o;
    return this.index == obj.index 
	&& java.util.Arrays.equals(this.values, obj.values);
  }
  
  public byte value()
  {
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
