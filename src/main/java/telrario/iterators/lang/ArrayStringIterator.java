/*
 * Walks a String array by index, like the other array iterators, but its copy constructor and
 * addString copy the strings, and equality compares element by element with a null matching only a
 * null.
 */
package telrario.iterators.lang;

public class ArrayStringIterator implements StringIteratorInterface
{
  protected String[] values = StringIterator.defaultValues; 

  protected int index = 0;

  public ArrayStringIterator() 
  {
  }

  public ArrayStringIterator(String[] values)
  {
    this.values = values; // don't need object clones here; we're just reading the objects
  }

  public ArrayStringIterator(ArrayStringIterator r)
  {
    this.index = r.index;
    // Each non-null string is copied, so the clone owns both its array and its String objects.
    this.values = new String[r.values.length];
    for (int i=0; i<this.values.length; ++i) {
      this.values[i] = r.values[i] == null ? null : new String(r.values[i]);
    }
  }

  public void addString(String n)
  {
    // Appends by building an array one longer; if iteration had already stopped, the new element
    // becomes current, e.g. length 2 and index 2 become length 3, and value() returns the added
    // string.
    String[] newValues = new String[values.length+1];
    System.arraycopy(values,0,newValues,0,values.length);
    newValues[values.length] = new String(n);
    values = newValues;
  }

  public Object clone()
  {
    return new ArrayStringIterator(this);
  }

    public boolean equals(Object o)
  {
    if (!(o instanceof ArrayStringIterator)) {
      return false;
    } 
    ArrayStringIterator obj = (ArrayStringIterator)o;
    if (this.index != obj.index) return false;
    if (values.length != obj.values.length) return false;
    for (int i=0; i<values.length; ++i) {
      if ((this.values[i] == null && obj.values[i] != null)
	  || (this.values[i] != null && !this.values[i].equals(obj.values[i])))
	return false;
    }

    return true;
  }


  public String value()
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
