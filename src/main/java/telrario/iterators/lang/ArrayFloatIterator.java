/*
 * Walks a float array by index; value() is valid only while stopIteration() is false, which holds
 * while index is below the length.
 */
package telrario.iterators.lang;

public class ArrayFloatIterator implements FloatIteratorInterface
{
  protected float[] values = FloatIterator.defaultValues; 

  protected int index = 0;

  public ArrayFloatIterator() 
  {
  }

  public ArrayFloatIterator(float[] values)
  {
    this.values = values;
  }

  public ArrayFloatIterator(ArrayFloatIterator r)
  {
    // The clone shares the array and copies the position, so both advance independently.
    this.values = r.values;
    this.index = r.index;
  }

  public Object clone()
  {
    return new ArrayFloatIterator(this);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof ArrayFloatIterator)) {
      return false;
    } 
    ArrayFloatIterator obj = (ArrayFloatIterator)o;
    // Arrays.equals compares floats by bit pattern, so NaN matches NaN but 0.0f differs from
    // -0.0f.
    return this.index == obj.index 
	&& java.util.Arrays.equals(this.values, obj.values);
  }
  
  public float value()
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
