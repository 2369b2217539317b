package telrario.iterators.lang;

import telrario.iterators.Iterator;

/**
 * Clients can supply an array of Byte values (may be zero length array). In
 * addition, an additional iterator for byte values may be added to the
 * object iterator, so that all values in the byte iterator will be
 * iterated over after all other values of the array of Byte values has
 * been iterated.  The array of Byte values defaults to being { null,
 * new Byte((byte)-127), new Byte((byte)0), new Byte((byte)-127) }, so that a
 * single-object iterator will iterate over the value null once,
 * followed by an iteration of (byte)-127, followed by an iteration of
 * (byte)0, followed by an iteration of (byte)-127 again, followed by further
 * values from the value iterator if any have been set.
 */
public class ByteObjectIterator implements Iterator
{
  public static Byte[] defaultValues = { null, new Byte((byte)(-127)), new Byte((byte)0), null }; 
  static { defaultValues[3] = defaultValues[1]; }

  protected Byte[] values = ByteObjectIterator.defaultValues; 

  protected ByteIteratorInterface it = new ArrayByteIterator(); 

  protected int index = 0;

  public ByteObjectIterator()
  {
  }

  public ByteObjectIterator(Byte[] values)
  {
    this.values = new Byte[values.length];
    for (int i=0; i<values.length; ++i) {
      this.values[i] = values[i] == null ? null : new Byte(values[i].byteValue());
    }
  }

  public ByteObjectIterator(ByteIteratorInterface it)
  {
    this.values = new Byte[]{};
    this.it = (ByteIteratorInterface)it.clone();
  }

  public ByteObjectIterator(Byte[] values, ByteIteratorInterface it)
  {
    this(values);
    this.it = (ByteIteratorInterface)it.clone();
  }

  public void setValueIterator(ByteIteratorInterface it)
  {
    this.it = (ByteIteratorInterface)it.clone();
  }

  public ByteObjectIterator(ByteObjectIterator r)
  {
    this.index = r.index;
    this.it = (ByteIteratorInterface)r.it.clone();
    this.values = new Byte[r.values.length];
    for (int i=0; i<this.values.length; ++i) {
      this.values[i] = r.values[i] == null ? null : new Byte(r.values[i].byteValue());
    }
  }

  public synchronized Object clone()
  {
    return new ByteObjectIterator(this);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof ByteObjectIterator)) {
      return false;
    }
    
    ByteObjectIterator obj = (ByteObjectIterator)o;
    if (this.index != obj.index) return false;
    if (this.it == null && obj.it != null 
      || this.it != null && !this.it.equals(obj.it))
    {
      return false;
    }

    if (values.length != obj.values.length) return false;
    for (int i=0; i<values.length; ++i) {
      if ((this.values[i] == null && obj.values[i] != null)
	|| (this.values[i] != null && !this.values[i].equals(obj.values[i])))
	return false;
    }

    return true;
  }


  public Byte value()
  {
    if (index < values.length)
    {
      return values[index];
    }
    else
    {
      if (it != null)
      {
	return new Byte(it.value());
      }
      else
      {
        return null;
      }
    }
  }


  public boolean stopIteration()
  {
    if (it == null) return index>=values.length;
    return index>=values.length && it.stopIteration();
  }

  public synchronized void next()
  {
    if (index < values.length)
    {
      ++index;
    }
    else
    {
      if (it != null) 
      {
	it.next();
      }
    }

  }

  public String toString()
  {
    return "" + value();
  }
}
