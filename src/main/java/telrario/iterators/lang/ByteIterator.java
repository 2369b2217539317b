/*
 * Chains several byte iterators into one sequence: items holds the parts in order and index marks
 * the part currently read. value(), stopIteration() and next() each first move index past
 * exhausted parts, so even the reading calls can change state. The add methods append a part at
 * the end. The copy constructor clones every part, so a copy advances without moving the original.
 */
package telrario.iterators.lang;

public class ByteIterator implements ByteIteratorInterface
{
  public static byte[] defaultValues = new byte[0];

  /**
   * The default part wraps an empty array, so it is skipped at once and only later additions yield
   * values.
   */
  protected ByteIteratorInterface[] items = { new ArrayByteIterator() };

  protected int index = 0;

  public ByteIterator() 
  {
  }

  public ByteIterator(byte[] values)
  {
    items = new ByteIteratorInterface[]{ new ArrayByteIterator(values) };
  }

  public ByteIterator(byte start, byte end, int offset, int divisor)
  {
    items = new ByteIteratorInterface[]{ new SegmentByteIterator(start,end,offset,divisor) };
  }
  
  public ByteIterator(byte point, int offset)
  {
    items = new ByteIteratorInterface[]{ new NeighbourhoodByteIterator(point, offset) };
  }

  public ByteIterator(ByteIteratorInterface[] values)
  {
    // The given array is stored as is, so later changes to its slots show through.
    items = values;
  }

  public void addSegment(byte start, byte end, int offset, int divisor)
  {
    ByteIteratorInterface[] newItems = new ByteIteratorInterface[items.length+1];
    System.arraycopy(items,0,newItems,0,items.length);
    newItems[items.length] = new SegmentByteIterator(start,end,offset,divisor);
    items = newItems;
  }

  /**
   * Defaults divisor to 1; the two-argument form below also defaults offset to 0.
   */
  public void addSegment(byte start, byte end, int offset) 
  { addSegment(start,end,offset,1); }

  public void addSegment(byte start, byte end)  
  { addSegment(start,end,0,1); }

  public void addPoint(byte point, int offset)
  {
    ByteIteratorInterface[] newItems = new ByteIteratorInterface[items.length+1];
    System.arraycopy(items,0,newItems,0,items.length);
    newItems[items.length] = new NeighbourhoodByteIterator(point, offset);
    items = newItems;
  }

  public void addArray(byte[] values)
  {
    ByteIteratorInterface[] newItems = new ByteIteratorInterface[items.length+1];
    System.arraycopy(items,0,newItems,0,items.length);
    newItems[items.length] = new ArrayByteIterator(values);
    items = newItems;
  }

  public void addIterator(ByteIteratorInterface it)
  {
    ByteIteratorInterface[] newItems = new ByteIteratorInterface[items.length+1];
    System.arraycopy(items,0,newItems,0,items.length);
    // Cloned, so advancing the caller's iterator afterwards does not move this part.
    newItems[items.length] = (ByteIteratorInterface)it.clone();
    items = newItems;
  }

  public void removeItem(int index)
  {
    // Parts before index are used up and are kept; removing the current part is allowed. E.g. with
    // three parts and index 0, removeItem(1) leaves parts 0 and 2.
    if (index < this.index || index >= items.length) return;
    ByteIteratorInterface[] newItems = new ByteIteratorInterface[items.length-1];
    System.arraycopy(items,0,newItems,0,index);
    System.arraycopy(items,index+1,newItems,index,items.length-index-1);
    this.items = newItems;
  }

  public ByteIterator(ByteIterator r)
  {
    this.index = r.index;
    this.items = new ByteIteratorInterface[r.items.length];
    for (int i=0; i<this.items.length; ++i) {
      this.items[i] = (ByteIteratorInterface)r.items[i].clone();
    }
  }

  public synchronized Object clone()
  {
    return new ByteIterator(this);
  }
  
  public synchronized void next()
  { 
    while (index < items.length && items[index].stopIteration()) index++;
    // Precondition: stopIteration() must be false, or index equals items.length here and the read
    // throws.
    items[index].next();
    // Moving on as soon as the part is exhausted keeps index on the part that value() should read
    // next.
    if (items[index].stopIteration()) { index++; }
  }

  public byte value()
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
    if (!(o instanceof ByteIterator)) {
      return false;
    } 
    ByteIterator obj = (ByteIterator)o;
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
