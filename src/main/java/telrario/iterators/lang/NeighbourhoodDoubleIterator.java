/*
 * Each index becomes a signed distance (0, -1, +1, -2, +2, ...), passed with point to
 * DoubleIterator.shiftDouble to get the current value. offset is not clamped to the range; instead
 * next compares point with Double.MAX_VALUE and -Double.MAX_VALUE shifted by the same distance and
 * skips a step that would go past them. The walk ends once index exceeds 2 * offset.
 */
package telrario.iterators.lang;

// Visits point and its neighbouring doubles, alternating below and above
public class NeighbourhoodDoubleIterator implements DoubleIteratorInterface {
	protected double point = 0;
	protected int offset = 0;
	protected int index = 0;

	public NeighbourhoodDoubleIterator(double point, int offset) {
		super();
		// Only a negative offset is corrected, to 0, which gives point alone.
		if (offset < 0) offset = 0;
		this.point = point;
		this.offset = offset;
	}

	public NeighbourhoodDoubleIterator(double point) {
		this(point, 0);
	}

	public NeighbourhoodDoubleIterator(NeighbourhoodDoubleIterator r) {
		super();
		point = r.point;
		offset = r.offset;
		index = r.index;
	}

	public Object clone() {
		return new NeighbourhoodDoubleIterator(this);
	}

	public boolean equals(Object o) {
		if (!(o instanceof NeighbourhoodDoubleIterator)) return false;
		NeighbourhoodDoubleIterator obj = (NeighbourhoodDoubleIterator)o;
		return index == obj.index && point == obj.point && offset == obj.offset;
	}

	public double value() {
		return DoubleIterator.shiftDouble(
			point,
			index % 2 == 0? index / 2: -((index + 1) / 2)
		);
	}

	public boolean stopIteration() {
		// 2L makes the product a long: with an int, an offset of Integer.MAX_VALUE gives -2 and
		// the walk would end at once.
		return index > 2L * offset;
	}

	public void next() {
		index++;
		// When both this side and the next are past the limits, next returns after the plain
		// increment, without the skip.
		if (
			index % 2 == 0 && point > DoubleIterator.shiftDouble(Double.MAX_VALUE, -(index / 2)) && point < DoubleIterator.shiftDouble(-Double.MAX_VALUE, (index + 2) / 2) ||
			index % 2 == 1 && point < DoubleIterator.shiftDouble(-Double.MAX_VALUE, (index + 1) / 2) && point > DoubleIterator.shiftDouble(Double.MAX_VALUE, -((index + 1) / 2))
		) return;

		// Even index: point must not exceed Double.MAX_VALUE shifted down by index/2; odd index:
		// point must not be below -Double.MAX_VALUE shifted up by (index+1)/2. A point past its
		// limit moves on to the other side.
		if (index % 2 == 0 && point > DoubleIterator.shiftDouble(Double.MAX_VALUE, -(index / 2)) || index % 2 == 1 && point < DoubleIterator.shiftDouble(-Double.MAX_VALUE, (index + 1) / 2)) index++;		
	}

	public String toString() {
		return "" + value();
	}
}
