/*
 * Walks a double array by index; value() is valid only while stopIteration() is false, which holds
 * while index is below the length.
 */
package telrario.iterators.lang;

public class ArrayDoubleIterator implements DoubleIteratorInterface
{
  protected double[] values = DoubleIterator.defaultValues; 

  protected int index = 0;

  public ArrayDoubleIterator() 
  {
  }

  public ArrayDoubleIterator(double[] values)
  {
    this.values = values;
  }

  public ArrayDoubleIterator(ArrayDoubleIterator r)
  {
    // The clone shares the array and copies the position, so both advance independently.
    this.values = r.values;
    this.index = r.index;
  }

  public Object clone()
  {
    return new ArrayDoubleIterator(this);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof ArrayDoubleIterator)) {
      return false;
    } 
    ArrayDoubleIterator obj = (ArrayDoubleIterator)o;
    // Arrays.equals compares doubles by bit pattern, so NaN matches NaN but 0.0 differs from -0.0.
    return this.index == obj.index 
	&& java.util.Arrays.equals(this.values, obj.values);
  }
  
  public double value()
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
