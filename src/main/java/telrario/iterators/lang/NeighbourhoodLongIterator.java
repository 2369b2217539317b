/*
 * Walk length is bounded by offset and by the long range: index counts steps, even ones landing at
 * point + index/2 and odd ones at point - (index+1)/2, all in long arithmetic. next advances index
 * by one, and by one more when that step's value would pass Long.MAX_VALUE or Long.MIN_VALUE.
 */
package telrario.iterators.lang;

// Visits point, point - 1, point + 1, point - 2, ... skipping values outside the long range
public class NeighbourhoodLongIterator implements LongIteratorInterface {
	protected long point = 0;
	protected long offset = 0;
	protected long index = 0;

	/**
	 * A negative offset becomes 0, leaving point as the only value; there is no upper clamp.
	 */
	public NeighbourhoodLongIterator(long point, long offset) {
		super();
		if (offset < 0) offset = 0;
		this.point = point;
		this.offset = offset;
	}

	public NeighbourhoodLongIterator(long point) {
		this(point, 0L);
	}
	
	public NeighbourhoodLongIterator(NeighbourhoodLongIterator r) {
		super();
		point = r.point;
		offset = r.offset;
		index = r.index;
	}
	
	public Object clone() {
		return new NeighbourhoodLongIterator(this);
	}
	
	public boolean equals(Object o) {
		if (!(o instanceof NeighbourhoodLongIterator)) return false;
		NeighbourhoodLongIterator obj = (NeighbourhoodLongIterator)o;
		return index == obj.index && point == obj.point && offset == obj.offset;
	}
	
	public long value() {
		return point + (index % 2 == 0? index / 2: -((index + 1L) / 2L));
	}

	public boolean stopIteration() {
		return index > 2 * offset;
	}

	public void next() {
		index++;
		// The tests subtract from MAX or add to MIN rather than computing point + k, so the test
		// itself cannot overflow. Example: point Long.MAX_VALUE, offset 2 yields MAX, MAX - 1, MAX
		// - 2; steps 2 and 4 are skipped, and index 5 exceeds 4.
		if (	index % 2L == 0L && point > Long.MAX_VALUE - index / 2L || 
				index % 2L == 1L && point < Long.MIN_VALUE + (index + 1L) / 2L
		) index++;
	}

	public String toString() {
		return "" + value();
	}
}
