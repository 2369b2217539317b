/*
 * Steps outward from point one value per index: even index gives point + index/2, odd index gives
 * point - (index+1)/2. offset caps the distance, and next skips any step whose value would leave
 * the byte range, so value never wraps. stopIteration ends the walk once index passes 2 * offset.
 */
package telrario.iterators.lang;

// Visits point, point - 1, point + 1, point - 2, ... skipping values outside the byte range
public class NeighbourhoodByteIterator implements ByteIteratorInterface {
	protected byte point = (byte)0;
	protected int offset = 0;
	protected int index = 0;

	public NeighbourhoodByteIterator(byte point, int offset) {
		super();
		// m is the distance from point to the farther end of the byte range; for point 100, m =
		// max(27, 228) = 228. A negative offset becomes 0, yielding point alone.
		int m = Math.max(Byte.MAX_VALUE - point, point - Byte.MIN_VALUE);
		if (offset > m) offset = m;
		if (offset < 0) offset = 0;
		this.point = point;
		this.offset = offset;
	}

	public NeighbourhoodByteIterator(byte point) {
		this(point, 0);
	}
	
	public NeighbourhoodByteIterator(NeighbourhoodByteIterator r) {
		super();
		point = r.point;
		offset = r.offset;
		index = r.index;
	}
	
	public Object clone() {
		return new NeighbourhoodByteIterator(this);
	}
	
	public boolean equals(Object o) {
		if (!(o instanceof NeighbourhoodByteIterator)) return false;
		NeighbourhoodByteIterator obj = (NeighbourhoodByteIterator)o;
		return index == obj.index && point == obj.point && offset == obj.offset;
	}
	
	public byte value() {
		return (byte)(point + (index % 2 == 0? index / 2: -((index + 1) / 2)));
	}

	public boolean stopIteration() {
		// With offset k there are at most 2k + 1 steps, indices 0 to 2k.
		return index > 2 * offset;
	}

	public void next() {
		index++;
		// Neighbours on both sides lie outside the range, so the walk ends here; this case can only
		// arise at the very end.
		if (	index % 2 == 0 && point > Byte.MAX_VALUE - index / 2 && point < Byte.MIN_VALUE + (index + 2) / 2 ||
				index % 2 == 1 && point < Byte.MIN_VALUE + (index + 1) / 2 && point > Byte.MAX_VALUE - (index + 1) / 2
		) { index = 2 * offset + 1; return; }

		// Example: point 126, offset 3 yields 126, 125, 127, 124; index 4 would give 128, so it
		// moves to 5 for 123; the next step skips 6 to 7, which passes 6 and ends the walk after
		// five values.
		if (index % 2 == 0 && point > Byte.MAX_VALUE - index / 2 || index % 2 == 1 && point < Byte.MIN_VALUE + (index + 1) / 2) index++;		
	}

	public String toString() {
		return "" + value();
	}
}
