package telrario.iterators.lang;

import telrario.iterators.Iterator;

/**
 * Iterates over Boolean values.  You can generate true and false as
 * values.  The array of iterator values defaults to being {null, true,
 * false, true, true}, so that a single-object iterator will iterate
 * over the value null once, followed by an iteration of true, followed
 * by an iteration of false, followed by an iteration of true again,
 * followed by another iteration of true.
 * </p><p>
 * Comparing instances of this iterator for equality first guarantees
 * that the indexes are equal.  If that's true, then each and every
 * element in the given arrays is compared in turn for equality.  If any
 * pair of elements are not equal, false is returned.  If all elements
 * are equal, true is returned.
 */
public class BooleanObjectIterator implements Iterator
{
  public static Boolean[] defaultValues = { null, new Boolean(true), new Boolean(false), new Boolean(true), null }; 
  static { defaultValues[4] = defaultValues[1]; }

  protected Boolean[] values = BooleanObjectIterator.defaultValues; 

  protected int index = 0;

  public BooleanObjectIterator()
  {
  }

  public BooleanObjectIterator(Boolean[] values)
  {
    this.values = values;
  }

  public BooleanObjectIterator(BooleanObjectIterator r)
  {
    this.index = r.index;
    this.values = new Boolean[r.values.length];
    for (int i=0; i<this.values.length; ++i) {
      this.values[i] = r.values[i] == null ? null : new Boolean(r.values[i].booleanValue());
    }
  }

  public Object clone()
  {
    return new BooleanObjectIterator(this);
  } 

  public boolean equals(Object o)
  {
    if (!(o instanceof BooleanObjectIterator)) {
      return false;
    }
    BooleanObjectIterator obj = (BooleanObjectIterator)o;
    if (this.index != obj.index) return false;
    if (values.length != obj.values.length) return false;
    for (int i=0; i<values.length; ++i) {
      if ((this.values[i] == null && obj.values[i] != null)
	|| (this.values[i] != null && !this.values[i].equals(obj.values[i])))
	return false;
    }

    return true;
  }


  public Boolean value()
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
