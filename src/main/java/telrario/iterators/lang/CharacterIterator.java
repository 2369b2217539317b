/*
 * Joins several char iterators into one sequence: items keeps the parts in order, and index points
 * at the part being read. Before acting, value(), stopIteration() and next() each skip exhausted
 * parts by raising index, so stopIteration() and value() can change state too. Parts are appended
 * with the add methods. Once index passes a part, that part is never read again.
 */
package telrario.iterators.lang;

public class CharacterIterator implements CharacterIteratorInterface
{
  public static char[] defaultValues = new char[0];

  /**
   * The default part wraps the empty default array, so it is skipped and only appended parts
   * produce characters.
   */
  protected CharacterIteratorInterface[] items = { new ArrayCharacterIterator() };

  protected int index = 0;

  public CharacterIterator() 
  {
  }

  public CharacterIterator(char[] values)
  {
    items = new CharacterIteratorInterface[]{ new ArrayCharacterIterator(values) };
  }

  public CharacterIterator(char start, char end, int offset, int divisor)
  {
    items = new CharacterIteratorInterface[]{ new SegmentCharacterIterator(start,end,offset,divisor) };
  }
  
  public CharacterIterator(char point, int offset)
  {
    items = new CharacterIteratorInterface[]{ new NeighbourhoodCharacterIterator(point, offset) };
  }

  public CharacterIterator(CharacterIteratorInterface[] values)
  {
    // The caller's array is stored directly, so edits to its slots affect this iterator.
    items = values;
  }

  public void addSegment(char start, char end, int offset, int divisor)
  {
    CharacterIteratorInterface[] newItems = new CharacterIteratorInterface[items.length+1];
    System.arraycopy(items,0,newItems,0,items.length);
    newItems[items.length] = new SegmentCharacterIterator(start,end,offset,divisor);
    items = newItems;
  }

  /**
   * Uses divisor 1; the two-argument overload below also uses offset 0.
   */
  public void addSegment(char start, char end, int offset) 
  { addSegment(start,end,offset,1); }

  public void addSegment(char start, char end)  
  { addSegment(start,end,0,1); }

  public void addPoint(char point, int offset)
  {
    CharacterIteratorInterface[] newItems = new CharacterIteratorInterface[items.length+1];
    System.arraycopy(items,0,newItems,0,items.length);
    newItems[items.length] = new NeighbourhoodCharacterIterator(point, offset);
    items = newItems;
  }

  public void addArray(char[] values)
  {
    CharacterIteratorInterface[] newItems = new CharacterIteratorInterface[items.length+1];
    System.arraycopy(items,0,newItems,0,items.length);
    newItems[items.length] = new ArrayCharacterIterator(values);
    items = newItems;
  }

  public void addIterator(CharacterIteratorInterface it)
  {
    CharacterIteratorInterface[] newItems = new CharacterIteratorInterface[items.length+1];
    System.arraycopy(items,0,newItems,0,items.length);
    // A clone is stored so that the caller's iterator and this part advance separately.
    newItems[items.length] = (CharacterIteratorInterface)it.clone();
    items = newItems;
  }

  public void removeItem(int index)
  {
    // Indices below the current part are ignored because those parts are already consumed, and
    // out-of-range indices are ignored too. E.g. with parts A, B, C and index 1, removeItem(0)
    // does nothing while removeItem(1) drops B.
    if (index < this.index || index >= items.length) return;
    CharacterIteratorInterface[] newItems = new CharacterIteratorInterface[items.length-1];
    System.arraycopy(items,0,newItems,0,index);
    System.arraycopy(items,index+1,newItems,index,items.length-index-1);
    this.items = newItems;
  }

  public CharacterIterator(CharacterIterator r)
  {
    this.index = r.index;
    this.items = new CharacterIteratorInterface[r.items.length];
    for (int i=0; i<this.items.length; ++i) {
      // Every part is cloned, so the copy and the original can be advanced independently.
      this.items[i] = (CharacterIteratorInterface)r.items[i].clone();
    }
  }

  public synchronized Object clone()
  {
    return new CharacterIterator(this);
  }
  
  public synchronized void next()
  { 
    while (index < items.length && items[index].stopIteration()) index++;
    // Call only when stopIteration() is false; otherwise index equals items.length and this access
    // throws.
    items[index].next();
    // Advancing index right away when the part runs out keeps value() on a part that still has a
    // character.
    if (items[index].stopIteration()) { index++; }
  }

  public char value()
  {
    while (index < items.length && items[index].stopIteration()) index++;
    return items[index].value();
  }
  
  public boolean stopIteration()
  {
    while (index < items.length && items[index].stopIteration()) index++;
    return index >= items.length;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof CharacterIterator)) {
      return false;
    } 
    CharacterIterator obj = (CharacterIterator)o;
    if (this.index != obj.index
      || this.items.length != obj.items.length) 
    {
      return false;
    }

    for (int i=0; i<this.items.length; ++i) {
      if (!this.items[i].equals(obj.items[i]))
	return false;
    }
    return true;
  }

  public String toString()
  {
    return "" + value();
  }
}
