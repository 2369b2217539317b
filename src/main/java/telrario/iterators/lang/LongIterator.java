/*
 * Chains several long iterators into one sequence, with index pointing at the part in use. Each of
 * next, value and stopIteration first steps index over parts that report stopIteration, so
 * finished or empty parts drop out lazily. Parts are appended by copying items into an array one
 * slot longer, and removeItem drops one not yet reached. Copies clone every part, so each copy
 * keeps its own progress.
 */
package telrario.iterators.lang;

public class LongIterator implements LongIteratorInterface {
	/**
	 * Sample long values: both extremes and their inner neighbours, zero and ±1, and the values
	 * just outside the byte range (-129, 128), the short range (-32769, 32768) and the int range
	 * (-2147483649, 2147483648).
	 */
	public static long[] defaultValues = {Long.MIN_VALUE ,          Long.MAX_VALUE ,
		   							      -9223372036854775807L ,   9223372036854775806L ,
		   							      0L ,                      1L ,
		   							      -1L ,                     -129L ,
		   							      128L ,                    -32769L ,
		   							      32768L ,                  -2147483649L ,
		   							      2147483648L ,             -9223372036854441574L ,
		   							      9216242210951556860L ,    -8983697233145254149L };
	
	/**
	 * The no-argument form starts with a single ArrayLongIterator made by its own no-argument
	 * constructor.
	 */
	protected LongIteratorInterface[] items = { new ArrayLongIterator() };
	/**
	 * Index into items of the current part; it never decreases, and items.length marks the end of
	 * the chain.
	 */
	protected int index = 0;
	
	public LongIterator() {
		super();
	}
	
	public LongIterator(long[] values) {
		super();
		items = new LongIteratorInterface[] { new ArrayLongIterator(values) };
	}
	
	public LongIterator(long start, long end, int offset, int divisor) {
		super();
		items = new LongIteratorInterface[] { new SegmentLongIterator(start, end, offset, divisor) };
	}
	
	public LongIterator(long point, int offset) {
		super();
		items = new LongIteratorInterface[] { new NeighbourhoodLongIterator(point, offset) };
	}

	/**
	 * The caller's array becomes items directly, so writes to it show here until an add or remove
	 * swaps in a new array.
	 */
	public LongIterator(LongIteratorInterface[] values) {
		super();
		items = values;
	}
	
	/**
	 * New parts go last; earlier slots keep their positions, so the current index stays valid.
	 */
	public void addSegment(long start, long end, int offset, int divisor) {
		LongIteratorInterface[] new_items = new LongIteratorInterface[items.length + 1];
		System.arraycopy(items, 0, new_items, 0, items.length);
		new_items[items.length] = new SegmentLongIterator(start, end, offset, divisor);
		items = new_items;
	}
	
	/**
	 * Shorter overloads default divisor to 1 and offset to 0.
	 */
	public void addSegment(long start, long end, int offset) {
		addSegment(start, end, offset, 1);
	}
	
	public void addSegment(long start, long end) {
		addSegment(start, end, 0, 1);
	}
	
	public void addPoint(long point, int offset) {
		LongIteratorInterface[] new_items = new LongIteratorInterface[items.length + 1];
		System.arraycopy(items, 0, new_items, 0, items.length);
		new_items[items.length] = new NeighbourhoodLongIterator(point, offset);
		items = new_items;
	}
	
	public void addArray(long[] values) {
		LongIteratorInterface[] new_items = new LongIteratorInterface[items.length + 1];
		System.arraycopy(items, 0, new_items, 0, items.length);
		new_items[items.length] = new ArrayLongIterator(values);
		items = new_items;
	}
	
	/**
	 * A clone is stored, keeping the caller's iterator at its own position.
	 */
	public void addIterator(LongIteratorInterface it) {
		LongIteratorInterface[] new_items = new LongIteratorInterface[items.length + 1];
		System.arraycopy(items, 0, new_items, 0, items.length);
		new_items[items.length] = (LongIteratorInterface)it.clone();
		items = new_items;
	}
	
	/**
	 * this.index is the read position and index is the slot to drop. Slots before the read
	 * position are refused, since removing one would slide the current part down without index
	 * following. Bad positions are ignored.
	 */
	public void removeItem(int index) {
		if (index >= this.index && index < items.length) {
			LongIteratorInterface[] new_items = new LongIteratorInterface[items.length - 1];
			System.arraycopy(items, 0, new_items, 0, index);
			System.arraycopy(items, index + 1, new_items, index, items.length - index - 1);
			items = new_items;
		}
	}

	/**
	 * Copies the position and a clone of every part.
	 */
	public LongIterator(LongIterator r) {
		super();
		index = r.index;
		items = new LongIteratorInterface[r.items.length];
		for (int i = 0; i < items.length; i++) {
			items[i] = (LongIteratorInterface) r.items[i].clone();
		}
	}
	
	public synchronized Object clone() {
		return new LongIterator(this);
	}
	
	/**
	 * Must not be called after stopIteration() is true, or items[index] runs past the array and
	 * throws ArrayIndexOutOfBoundsException. Example with new LongIterator(Long.MAX_VALUE, 2):
	 * values MAX, MAX - 1, MAX - 2, then the part ends and index becomes 1, finishing the chain.
	 */
	public synchronized void next() {
		while (index < items.length && items[index].stopIteration()) index++;
		items[index].next();
		if (items[index].stopIteration()) index++;
	}
	
	/**
	 * May advance index over finished parts before reading, so it is not a pure read; the chain
	 * must not be finished.
	 */
	public long value() {
		while (index < items.length && items[index].stopIteration()) index++;
		return items[index].value();
	}
	
	/**
	 * True when all parts are finished, and at once for an empty items.
	 */
	public boolean stopIteration() {
		while (index < items.length && items[index].stopIteration()) index++;
		return index >= items.length;
	}
	/**
	 * Compares read positions, then every slot in order, including parts already consumed.
	 */
	public boolean equals(Object o) {
		if (!(o instanceof LongIterator)) return false;
		LongIterator obj = (LongIterator)o;
		if (index != obj.index || items.length != obj.items.length) return false;
		for (int i = 0; i < items.length; i++) {
			if (!items[i].equals(obj.items[i])) return false;
		}
		return true;
	}
	/**
	 * Uses value, so it shares its skip and its need for a chain that is not finished.
	 */
	public String toString() {
		return "" + value();
	}
}
