/*
 * Turns each index into a signed distance 0, -1, +1, -2, +2, ... and gets the value from
 * FloatIterator.shiftFloat(point, distance). There is no upper clamp on offset; next instead tests
 * point against Float.MAX_VALUE and -Float.MAX_VALUE shifted by the step's distance and skips a
 * step that would leave the float range. stopIteration ends the walk once index exceeds 2 *
 * offset.
 */
package telrario.iterators.lang;

// Visits point and its neighbouring floats, alternating below and above
public class NeighbourhoodFloatIterator implements FloatIteratorInterface {
	protected float point = 0;
	protected int offset = 0;
	protected int index = 0;

	public NeighbourhoodFloatIterator(float point, int offset) {
		super();
		// A negative offset is raised to 0, leaving only point.
		if (offset < 0) offset = 0;
		this.point = point;
		this.offset = offset;
	}

	public NeighbourhoodFloatIterator(float point) {
		this(point, 0);
	}

	public NeighbourhoodFloatIterator(NeighbourhoodFloatIterator r) {
		super();
		point = r.point;
		offset = r.offset;
		index = r.index;
	}

	public Object clone() {
		return new NeighbourhoodFloatIterator(this);
	}

	public boolean equals(Object o) {
		if (!(o instanceof NeighbourhoodFloatIterator)) return false;
		NeighbourhoodFloatIterator obj = (NeighbourhoodFloatIterator)o;
		return index == obj.index && point == obj.point && offset == obj.offset;
	}

	public float value() {
		return FloatIterator.shiftFloat(
			point,
			index % 2 == 0? index / 2: -((index + 1) / 2)
		);
	}

	public boolean stopIteration() {
		// Computed as a long so that a large offset cannot overflow to a negative bound and end
		// the walk at once.
		return index > 2L * offset;
	}

	public void next() {
		index++;
		// If both the current side and the next are out of range, next returns with only the
		// increment.
		if (
			index % 2 == 0 && point > FloatIterator.shiftFloat(Float.MAX_VALUE, -(index / 2)) && point < FloatIterator.shiftFloat(-Float.MAX_VALUE, (index + 2) / 2) ||
			index % 2 == 1 && point < FloatIterator.shiftFloat(-Float.MAX_VALUE, (index + 1) / 2) && point > FloatIterator.shiftFloat(Float.MAX_VALUE, -((index + 1) / 2))
		) return;

		// Upper limit for an even index: Float.MAX_VALUE shifted down by index/2; lower limit for
		// an odd index: -Float.MAX_VALUE shifted up by (index+1)/2. Past either limit the step
		// moves to the other side.
		if (index % 2 == 0 && point > FloatIterator.shiftFloat(Float.MAX_VALUE, -(index / 2)) || index % 2 == 1 && point < FloatIterator.shiftFloat(-Float.MAX_VALUE, (index + 1) / 2)) index++;		
	}

	public String toString() {
		return "" + value();
	}
}
