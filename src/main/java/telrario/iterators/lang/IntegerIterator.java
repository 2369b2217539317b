/*
 * Chains several int iterators into one sequence: items holds the parts in order and index marks
 * the part now being read. Each of next, value and stopIteration first moves index past parts
 * whose stopIteration is true, so an empty or finished part is skipped without separate
 * bookkeeping. The add methods append a part by copying items into an array one slot longer, and
 * removeItem drops a part not yet passed. Copies clone each part, so two copies advance
 * independently.
 */
package telrario.iterators.lang;

public class IntegerIterator implements IntegerIteratorInterface {
	/**
	 * Sample values: both int extremes and their inner neighbours, zero and ±1, and the values
	 * just outside the byte range (-129, 128) and the short range (-32769, 32768).
	 */
	public static int[] defaultValues = {Integer.MIN_VALUE , Integer.MAX_VALUE ,
		   							     -2147483647 ,     2147483646 ,
		   							     0 ,               1 ,
		   							     -1 ,              -129 ,
		   							     128 ,             -32769 ,
		   							     32768 ,           -2147483076 ,
		   							     2147154700 ,      -2073582013 ,
		   							     2040758664 };
	
	/**
	 * With no constructor argument the chain holds a single ArrayIntegerIterator made by its
	 * no-argument constructor.
	 */
	protected IntegerIteratorInterface[] items = { new ArrayIntegerIterator() };
	/**
	 * Position in items of the part being read; it only grows, and a value of items.length means
	 * the whole chain is finished.
	 */
	protected int index = 0;
	
	public IntegerIterator() {
		super();
	}
	
	public IntegerIterator(int[] values) {
		super();
		items = new IntegerIteratorInterface[] { new ArrayIntegerIterator(values) };
	}
	
	public IntegerIterator(int start, int end, int offset, int divisor) {
		super();
		items = new IntegerIteratorInterface[] { new SegmentIntegerIterator(start, end, offset, divisor) };
	}
	
	public IntegerIterator(int point, int offset) {
		super();
		items = new IntegerIteratorInterface[] { new NeighbourhoodIntegerIterator(point, offset) };
	}

	/**
	 * The array is kept as given, not copied, so the caller's writes to its slots are seen until
	 * the first add or remove replaces items.
	 */
	public IntegerIterator(IntegerIteratorInterface[] values) {
		super();
		items = values;
	}
	
	/**
	 * Appends after all existing parts; parts already passed stay in the array, so index keeps
	 * pointing at the same part.
	 */
	public void addSegment(int start, int end, int offset, int divisor) {
		IntegerIteratorInterface[] new_items = new IntegerIteratorInterface[items.length + 1];
		System.arraycopy(items, 0, new_items, 0, items.length);
		new_items[items.length] = new SegmentIntegerIterator(start, end, offset, divisor);
		items = new_items;
	}
	
	/**
	 * The shorter forms fill in divisor 1 and offset 0.
	 */
	public void addSegment(int start, int end, int offset) {
		addSegment(start, end, offset, 1);
	}
	
	public void addSegment(int start, int end) {
		addSegment(start, end, 0, 1);
	}
	
	public void addPoint(int point, int offset) {
		IntegerIteratorInterface[] new_items = new IntegerIteratorInterface[items.length + 1];
		System.arraycopy(items, 0, new_items, 0, items.length);
		new_items[items.length] = new NeighbourhoodIntegerIterator(point, offset);
		items = new_items;
	}
	
	public void addArray(int[] values) {
		IntegerIteratorInterface[] new_items = new IntegerIteratorInterface[items.length + 1];
		System.arraycopy(items, 0, new_items, 0, items.length);
		new_items[items.length] = new ArrayIntegerIterator(values);
		items = new_items;
	}
	
	/**
	 * Stores a clone rather than it, so reading through this chain advances the clone and not the
	 * caller's iterator.
	 */
	public void addIterator(IntegerIteratorInterface it) {
		IntegerIteratorInterface[] new_items = new IntegerIteratorInterface[items.length + 1];
		System.arraycopy(items, 0, new_items, 0, items.length);
		new_items[items.length] = (IntegerIteratorInterface)it.clone();
		items = new_items;
	}
	
	/**
	 * The parameter index shadows the field, and this.index is the read position. Only parts at or
	 * after that position are removed, since dropping an earlier one would shift the current part
	 * down one slot under an unchanged read position. Positions already passed or out of range are
	 * ignored silently.
	 */
	public void removeItem(int index) {
		if (index >= this.index && index < items.length) {
			IntegerIteratorInterface[] new_items = new IntegerIteratorInterface[items.length - 1];
			System.arraycopy(items, 0, new_items, 0, index);
			System.arraycopy(items, index + 1, new_items, index, items.length - index - 1);
			items = new_items;
		}
	}

	/**
	 * Deep copy: the same read position plus a clone of each part, so the copy and r can be
	 * advanced separately.
	 */
	public IntegerIterator(IntegerIterator r) {
		super();
		index = r.index;
		items = new IntegerIteratorInterface[r.items.length];
		for (int i = 0; i < items.length; i++) {
			items[i] = (IntegerIteratorInterface) r.items[i].clone();
		}
	}
	
	public synchronized Object clone() {
		return new IntegerIterator(this);
	}
	
	/**
	 * Precondition: stopIteration() is false, otherwise items[index] is read at items.length and
	 * throws ArrayIndexOutOfBoundsException. If the current part finishes on this step, index
	 * moves on at once. Example with new IntegerIterator(10, 1): values 10, 9, 11; the third next
	 * pushes the neighbourhood part past its end, index becomes 1, and stopIteration turns true.
	 */
	public synchronized void next() {
		while (index < items.length && items[index].stopIteration()) index++;
		items[index].next();
		if (items[index].stopIteration()) index++;
	}
	
	/**
	 * Runs the same skip as next, so even a read can move index; it needs a chain that is not
	 * finished.
	 */
	public int value() {
		while (index < items.length && items[index].stopIteration()) index++;
		return items[index].value();
	}
	
	/**
	 * True once every part is finished, and at once when items is empty, since 0 >= 0.
	 */
	public boolean stopIteration() {
		while (index < items.length && items[index].stopIteration()) index++;
		return index >= items.length;
	}
	/**
	 * Equal when the read positions match and each part equals the part in the same slot; parts
	 * already passed are compared too.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof IntegerIterator)) return false;
		IntegerIterator obj = (IntegerIterator)o;
		if (index != obj.index || items.length != obj.items.length) return false;
		for (int i = 0; i < items.length; i++) {
			if (!items[i].equals(obj.items[i])) return false;
		}
		return true;
	}
	/**
	 * Goes through value, so printing also skips finished parts and needs a chain that is not
	 * finished.
	 */
	public String toString() {
		return "" + value();
	}
}
