package telrario.iterators.lang;

/**
 * DoubleIterator visits values of type double. Features:
 * - takes segment
 * - takes point with epsilon neighbourhood
 * - takes array
 */

public class DoubleIterator implements DoubleIteratorInterface {
/**
 * Shift the double value v on argument i.
 */
	public static double shiftDouble(double v, long i) {
		// Steps through raw IEEE bit patterns, so a shift of 1 reaches the adjacent representable
		// double. Negative values have the sign bit set and a negative long, so moving toward
		// positive means subtracting from l.
		long l = Double.doubleToLongBits(v);
		if (l < 0) { // negative
			// When stepping a negative value past zero overflows the long, the result is mirrored
			// into the positive range.
			if (i>0 && (l - i > 0)) {
				return Double.longBitsToDouble(Long.MAX_VALUE - (l - i));
			} else {
				return Double.longBitsToDouble(l - i);
			}
		} else { // positive
			// Stepping below +0.0 mirrors into the negative range. For example, l = 0 and i = -1
			// give MIN_VALUE - (-1) - 1, which is the bits of -0.0.
			if (i<0 && (l + i < 0)) {
				return Double.longBitsToDouble(Long.MIN_VALUE - (l + i) - 1);
			} else {
				return Double.longBitsToDouble(l + i);
			}
		}
	}
/**
 * Shift the double value v on 1.
 */
	public static double nextDouble(double v) {
		return shiftDouble(v, 1);
	}
/**
 * Shift the double value v on -1.
 */
	public static double prevDouble(double v) {
		return shiftDouble(v, -1);
	}
/**
 * Count number of double values between v and w. Number of doubles between
 *  two doubles depends on its values. Near to zero number of values between two 
 * doubles is more when difference between doubles is less. With better result on left than right.
 */
	public static long numberOfDoubles(double v, double w) {
		// With one bound at zero, the count is measured from -0.0, whose bit pattern is adjacent
		// to the negative values.
		if (v<0 && w == 0) return Math.abs(Double.doubleToLongBits(v)-Double.doubleToLongBits(-0.0));
		if (w<0 && v == 0) return Math.abs(Double.doubleToLongBits(w)-Double.doubleToLongBits(-0.0));
		if ((v>=w && w>=0) || (v<w && w<0))
			return Math.abs(Double.doubleToLongBits(v)-Double.doubleToLongBits(w));
		else if ((w>v && v>=0) || (w<=v && v<0)) 
			return Math.abs(Double.doubleToLongBits(w)-Double.doubleToLongBits(v));
		else if (v>0 && 0>w)
			return numberOfDoubles(v, 0)+numberOfDoubles(0, w);
		else return numberOfDoubles(w, 0)+numberOfDoubles(0, v);
	}
/**
 * Default values generated onto 18 cases:
 * 0 - zero + branch boundary
 * 1 - minimal positive double value
 * 2 - maximal finite positive value of double
 * 3 - minimal negative double value
 * 4 - maximal finite negative double value
 * 5 - positive inf
 * 6 - negative inf
 * 7 - NaN 
 * 8 - 1.0
 * 9 - -1.0
 * 10 - nextDouble(1.0)
 * 11 - prevDouble(1.0)
 * 12 - -nextDouble(1.0)
 * 13 - -prevDouble(1.0)
 * 14 - prevDouble(Float.MIN_VALUE). Minimal positive float bound.
 * 15 - nextDouble(Float.MAX_VALUE). Maximal positive float bound.
 * 16 - a large positive value
 * 17 - a small negative value
 */
	public static double[] defaultValues = { 0, Double.MIN_VALUE, Double.MAX_VALUE, -Double.MIN_VALUE,
		-Double.MAX_VALUE, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NaN,
		1.0,
		-1.0,
		Double.longBitsToDouble(4607182418800017409L),
		Double.longBitsToDouble(4607182418800017407L),
		-Double.longBitsToDouble(4607182418800017409L),
		-Double.longBitsToDouble(4607182418800017407L),
		prevDouble(Float.MIN_VALUE), nextDouble(Float.MAX_VALUE),
		Double.longBitsToDouble(6540256845751220660L),
		-Double.longBitsToDouble(3601938177048508630L)
	};
	/**
	 * By default there is one array iterator, and the index points to the current sub-iterator.
	 */
	protected DoubleIteratorInterface[] items = { new ArrayDoubleIterator() };
	protected int index = 0;

	public DoubleIterator() {}

	public DoubleIterator(double[] values) {
		this.items = new DoubleIteratorInterface[] {new ArrayDoubleIterator(values)};
	}

	public DoubleIterator(double start, double end, int offset, int divisor) {
		this.items = new DoubleIteratorInterface[] {new SegmentDoubleIterator(start, end, offset, divisor)};
	}

	public DoubleIterator(double point, int offset) {
		this.items = new DoubleIteratorInterface[] {new NeighbourhoodDoubleIterator(point, offset)};
	}

	public DoubleIterator(DoubleIteratorInterface[] values) {
		// The array is shared with the caller, not cloned.
		this.items = values;
	}

	public void addSegment(double start, double end, int offset, int divisor) {
		DoubleIteratorInterface[] newItems = new DoubleIteratorInterface[items.length+1];
		System.arraycopy(items, 0, newItems, 0, items.length);
		newItems[items.length] = new SegmentDoubleIterator(start, end, offset, divisor);
		items = newItems;
	}

	public void addSegment(double start, double end, int offset) {
		addSegment(start, end, offset, 1);
	}

	public void addSegment(double start, double end) {
		addSegment(start, end, 0, 1);
	}

	public void addPoint(double point, int offset) {
		DoubleIteratorInterface[] newItems = new DoubleIteratorInterface[items.length+1];
		System.arraycopy(items, 0, newItems, 0, items.length);
		newItems[items.length] = new NeighbourhoodDoubleIterator(point, offset);
		items = newItems;
	}

	public void addArray(double[] values) {
		DoubleIteratorInterface[] newItems = new DoubleIteratorInterface[items.length+1];
		System.arraycopy(items, 0, newItems, 0, items.length);
		newItems[items.length] = new ArrayDoubleIterator(values);
		items = newItems;
	}

	public void addIterator(DoubleIteratorInterface it) {
		DoubleIteratorInterface[] newItems = new DoubleIteratorInterface[items.length+1];
		System.arraycopy(items, 0, newItems, 0, items.length);
		// The added iterator is cloned, so the caller keeps its own position.
		newItems[items.length] = (DoubleIteratorInterface) it.clone();
		items = newItems;
	}

	public void removeItem(int index) {
		// Only items at or after the current index can be removed; any other index is ignored, so
		// items already visited keep their positions.
		if (index >= this.index && index < items.length) {
			DoubleIteratorInterface[] newItems = new DoubleIteratorInterface[items.length-1];
			System.arraycopy(items, 0, newItems, 0, index);
			System.arraycopy(items, index+1, newItems, index, items.length-index-1);
			items = newItems;
		}
	}

	public DoubleIterator(DoubleIterator r) {
		this.index = r.index;
		this.items = new DoubleIteratorInterface[r.items.length];
		for (int i = 0; i<this.items.length; ++i) {
			this.items[i] = (DoubleIteratorInterface) r.items[i].clone();
		}
	}

	public synchronized Object clone() { return new DoubleIterator(this); }

	public synchronized void next() { 
		// Empty items are skipped first; then the current sub-iterator is stepped, and the index
		// moves on only when that item reports a stop.
		while (index < items.length && items[index].stopIteration()) index++;
		items[index].next();
		if (items[index].stopIteration()) {
			index++;
		}
	}

	/**
	 * This throws ArrayIndexOutOfBoundsException once all items are exhausted.
	 */
	public double value() {
		while (index < items.length && items[index].stopIteration()) index++;
		return items[index].value();
	}

	public boolean stopIteration() {
		while (index < items.length && items[index].stopIteration()) index++;
		return index>=items.length;
	}

	public boolean equals(Object o) {
		if (!(o instanceof DoubleIterator)) return false;
		DoubleIterator obj = (DoubleIterator) o;
		if (index != obj.index) return false;
		if (items.length != obj.items.length) return false;
		for (int i = 0; i<this.items.length; ++i) {
			if (!items[i].equals(obj.items[i])) return false;
		}
		return true;
	}

	public String toString() { return "" + value(); }
}
