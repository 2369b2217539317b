/*
 * Walks a char array front to back: value() reads the element at index, next() advances index, and
 * stopIteration() turns true once index reaches the array length.
 */
package telrario.iterators.lang;

public class ArrayCharacterIterator implements CharacterIteratorInterface
{
  /**
   * Defaults to CharacterIterator's empty array, so a default instance stops at once and value()
   * must not be called on it.
   */
  protected char[] values = CharacterIterator.defaultValues; 

  protected int index = 0;

  public ArrayCharacterIterator() 
  {
  }

  public ArrayCharacterIterator(char[] values)
  {
    this.values = values;
  }

  public ArrayCharacterIterator(ArrayCharacterIterator r)
  {
    // The clone shares the array; only the position is independent.
    this.values = r.values;
    this.index = r.index;
  }

  public Object clone()
  {
    return new ArrayCharacterIterator(this);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof ArrayCharacterIterator)) {
      return false;
    } 
    ArrayCharacterIterator obj = (ArrayCharacterIterator)o;
    return this.index == obj.index 
	&& java.util.Arrays.equals(this.values, obj.values);
  }
  
  public char value()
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
