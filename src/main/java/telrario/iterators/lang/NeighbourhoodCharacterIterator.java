/*
 * Walks outward from a char point, alternating below and above: even index gives point + index/2,
 * odd index gives point - (index+1)/2. offset bounds the distance and is clamped to the gap to the
 * farther end of the char range. next steps over indices whose value would fall below 0 or above
 * 65535, and stopIteration ends the walk once index passes 2 * offset.
 */
package telrario.iterators.lang;

public class NeighbourhoodCharacterIterator implements CharacterIteratorInterface {
	protected char point = (char)0;
	protected int offset = 0;
	protected int index = 0;

	public NeighbourhoodCharacterIterator(char point, int offset) {
		super();
		// With Character.MIN_VALUE being 0, m is max(65535 - point, point); point 'a' (97) gives
		// 65438.
		int m = Math.max(Character.MAX_VALUE - point, point - Character.MIN_VALUE);
		if (offset > m) offset = m;
		if (offset < 0) offset = 0;
		this.point = point;
		this.offset = offset;
	}

	public NeighbourhoodCharacterIterator(char point) {
		this(point, 0);
	}
	
	public NeighbourhoodCharacterIterator(NeighbourhoodCharacterIterator r) {
		super();
		point = r.point;
		offset = r.offset;
		index = r.index;
	}
	
	public Object clone() {
		return new NeighbourhoodCharacterIterator(this);
	}
	
	public boolean equals(Object o) {
		if (!(o instanceof NeighbourhoodCharacterIterator)) return false;
		NeighbourhoodCharacterIterator obj = (NeighbourhoodCharacterIterator)o;
		return index == obj.index && point == obj.point && offset == obj.offset;
	}
	
	public char value() {
		// The int sum is cast back to char; next keeps it inside 0..65535 while the walk runs.
		return (char)(point + (index % 2 == 0? index / 2: -((index + 1) / 2)));
	}

	public boolean stopIteration() {
		return index > 2 * offset;
	}

	public void next() {
		index++;
		// Both candidate neighbours fall outside the char range, so the walk ends here.
		if (	index % 2 == 0 && point > Character.MAX_VALUE - index / 2 && point < Character.MIN_VALUE + (index + 2) / 2 ||
				index % 2 == 1 && point < Character.MIN_VALUE + (index + 1) / 2 && point > Character.MAX_VALUE - (index + 1) / 2
		) { index = 2 * offset + 1; return; }

		// Example: point 1, offset 2 yields 1, 0, 2; index 3 would be -1, so it moves to 4 for 3;
		// the next step lands on 5, also below 0, moves to 6, which passes 4 and ends the walk.
		if (index % 2 == 0 && point > Character.MAX_VALUE - index / 2 || index % 2 == 1 && point < Character.MIN_VALUE + (index + 1) / 2) index++;		
	}

	public String toString() {
		return "" + value();
	}
}
