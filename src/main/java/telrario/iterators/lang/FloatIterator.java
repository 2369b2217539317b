package telrario.iterators.lang;

/**
 * FloatIterator visits values of type float. Features:
 * - takes segment
 * - takes point with epsilon neighbourhood
 * - takes array
 */

public class FloatIterator implements FloatIteratorInterface {
/**
 * Shift the float value v on argument i.
 */
	public static float shiftFloat(float v, int i) {
		// Works on raw IEEE bits: one step of 1 moves to the adjacent float. Negative floats have
		// negative int bits, so subtracting from l moves toward zero.
		int l = Float.floatToIntBits(v);
		if (l < 0) { // negative
			// A negative value stepped across zero is mirrored into the positive range.
			if (i>0 && (l - i > 0)) {
				return Float.intBitsToFloat(Integer.MAX_VALUE - (l - i));
			} else {
				return Float.intBitsToFloat(l - i);
			}
		} else { // positive
			if (i<0 && (l + i < 0)) {
				// A value stepped below +0.0 is mirrored into the negative range. For example, l =
				// 0 and i = -1 give the bits of -0.0.
				return Float.intBitsToFloat(Integer.MIN_VALUE - (l + i) - 1);
			} else {
				return Float.intBitsToFloat(l + i);
			}
		}
	}
/**
 * Shift the float value v on 1.
 */
	public static float nextFloat(float v) {
		return shiftFloat(v, 1);
	}

/**
 * Shift the float value v on -1.
 */

	public static float prevFloat(float v) {
		return shiftFloat(v, -1);
	}

/**
 * Count number of float values between v and w. Number of floats between
 *  two floats depends on its values. Near to zero number of values between two 
 * floats is more when difference between floats is less. With better result on left than right.
 */
	public static long numberOfFloats(float v, float w) {
		// The count is widened to long so the bit difference cannot overflow int. A zero bound is
		// measured from the -0.0 bit pattern.
		if (v<0 && w == 0) return Math.abs((long) Float.floatToIntBits(v)-Float.floatToIntBits(-0.0f));
		if (w<0 && v == 0) return Math.abs((long) Float.floatToIntBits(w)-Float.floatToIntBits(-0.0f));
		if ((v>=w && w>=0) || (v<w && w<0))
			return Math.abs((long) Float.floatToIntBits(v)-Float.floatToIntBits(w));
		else if ((w>v && v>=0) || (w<=v && v<0)) 
			return Math.abs((long) Float.floatToIntBits(w)-Float.floatToIntBits(v));
		else if (v>0 && 0>w)
			return numberOfFloats(v, 0)+numberOfFloats(0, w);
		else return numberOfFloats(w, 0)+numberOfFloats(0, v);
	}

/**
 * Default values generated onto 16 cases:
 * 0 - zero + branch boundary
 * 1 - minimal positive float value
 * 2 - maximal positive value of float
 * 3 - minimal negative float .
 * 4 - maximal negative value of float.
 * 5 - positive inf
 * 6 - negative inf
 * 7 - NaN 
 * 8 - 1.0
 * 9 - -1.0
 * 10 - nextFloat(1.0)
 * 11 - prevFloat(1.0)
 * 12 - -nextFloat(1.0)
 * 13 - -prevFloat(1.0)
 * 14 - a large positive value
 * 15 - a small negative value
 */
	public static float[] defaultValues = { 0, Float.MIN_VALUE, Float.MAX_VALUE, -Float.MIN_VALUE,
		-Float.MAX_VALUE, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NaN,
		1.0f,
		-1.0f,
		nextFloat(1),
		prevFloat(1),
		-Float.intBitsToFloat(1065353217),
		-Float.intBitsToFloat(1065353215),
		Float.intBitsToFloat(1522772211),
		-Float.intBitsToFloat(838641584)
	};
	/**
	 * The default has one array iterator, and the index selects the current sub-iterator.
	 */
	protected FloatIteratorInterface[] items = { new ArrayFloatIterator() };
	protected int index = 0;

	public FloatIterator() {}

	public FloatIterator(float[] values) {
		this.items = new FloatIteratorInterface[] {new ArrayFloatIterator(values)};
	}

	public FloatIterator(float start, float end, int offset, int divisor) {
		this.items = new FloatIteratorInterface[] {new SegmentFloatIterator(start, end, offset, divisor)};
	}

	public FloatIterator(float point, int offset) {
		this.items = new FloatIteratorInterface[] {new NeighbourhoodFloatIterator(point, offset)};
	}

	public FloatIterator(FloatIteratorInterface[] values) {
		// The array is shared with the caller, not copied.
		this.items = values;
	}

	public void addSegment(float start, float end, int offset, int divisor) {
		FloatIteratorInterface[] newItems = new FloatIteratorInterface[items.length+1];
		System.arraycopy(items, 0, newItems, 0, items.length);
		newItems[items.length] = new SegmentFloatIterator(start, end, offset, divisor);
		items = newItems;
	}

	public void addSegment(float start, float end, int offset) {
		addSegment(start, end, offset, 1);
	}

	public void addSegment(float start, float end) {
		addSegment(start, end, 0, 1);
	}

	public void addPoint(float point, int offset) {
		FloatIteratorInterface[] newItems = new FloatIteratorInterface[items.length+1];
		System.arraycopy(items, 0, newItems, 0, items.length);
		newItems[items.length] = new NeighbourhoodFloatIterator(point, offset);
		items = newItems;
	}

	public void addArray(float[] values) {
		FloatIteratorInterface[] newItems = new FloatIteratorInterface[items.length+1];
		System.arraycopy(items, 0, newItems, 0, items.length);
		newItems[items.length] = new ArrayFloatIterator(values);
		items = newItems;
	}

	public void addIterator(FloatIteratorInterface it) {
		FloatIteratorInterface[] newItems = new FloatIteratorInterface[items.length+1];
		System.arraycopy(items, 0, newItems, 0, items.length);
		// The added iterator is cloned so the caller's own position stays independent.
		newItems[items.length] = (FloatIteratorInterface) it.clone();
		items = newItems;
	}

	public void removeItem(int index) {
		// Removal is allowed only at or after the current index; any other index is ignored.
		if (index >= this.index && index < items.length) {
			FloatIteratorInterface[] newItems = new FloatIteratorInterface[items.length-1];
			System.arraycopy(items, 0, newItems, 0, index);
			System.arraycopy(items, index+1, newItems, index, items.length-index-1);
			items = newItems;
		}
	}

	public FloatIterator(FloatIterator r) {
		this.index = r.index;
		this.items = new FloatIteratorInterface[r.items.length];
		for (int i = 0; i<this.items.length; ++i) {
			this.items[i] = (FloatIteratorInterface) r.items[i].clone();
		}
	}

	public synchronized Object clone() { return new FloatIterator(this); }

	public synchronized void next() { 
		// The index moves to the next item only after the current one reports a stop.
		while (index < items.length && items[index].stopIteration()) index++;
		items[index].next();
		if (items[index].stopIteration()) {
			index++;
		}
	}

	/**
	 * This throws ArrayIndexOutOfBoundsException after every item is exhausted.
	 */
	public float value() {
		while (index < items.length && items[index].stopIteration()) index++;
		return items[index].value();
	}

	public boolean stopIteration() {
		while (index < items.length && items[index].stopIteration()) index++;
		return index>=items.length;
	}

	public boolean equals(Object o) {
		if (!(o instanceof FloatIterator)) return false;
		FloatIterator obj = (FloatIterator) o;
		if (index != obj.index) return false;
		if (items.length != obj.items.length) return false;
		for (int i = 0; i<this.items.length; ++i) {
			if (!items[i].equals(obj.items[i])) return false;
		}
		return true;
	}

	public String toString() { return "" + value(); }
}
