package telrario.iterators.lang;

// Visits point, point - 1, point + 1, point - 2, ... skipping values outside the int range
public class NeighbourhoodIntegerIterator implements IntegerIteratorInterface {
	protected int point = 0;
	protected int offset = 0;
	protected int index = 0;

	public NeighbourhoodIntegerIterator(int point, int offset) {
		super();
		// There is no upper cap on offset; values near the range ends are skipped in next().
		if (offset < 0) offset = 0;
		this.point = point;
		this.offset = offset;
	}

	public NeighbourhoodIntegerIterator(int point) {
		this(point, 0);
	}
	
	public NeighbourhoodIntegerIterator(NeighbourhoodIntegerIterator r) {
		super();
		point = r.point;
		offset = r.offset;
		index = r.index;
	}
	
	public Object clone() {
		return new NeighbourhoodIntegerIterator(this);
	}
	
	public boolean equals(Object o) {
		if (!(o instanceof NeighbourhoodIntegerIterator)) return false;
		NeighbourhoodIntegerIterator obj = (NeighbourhoodIntegerIterator)o;
		return index == obj.index && point == obj.point && offset == obj.offset;
	}
	
	public int value() {
		// Index 0,1,2,3,4 maps to point, point-1, point+1, point-2, point+2.
		return point + (index % 2 == 0? index / 2: -((index + 1) / 2));
	}

	public boolean stopIteration() {
		// 2*offset is taken as a long, as it passes Integer.MAX_VALUE once offset exceeds half of it.
		return index > 2L * offset;
	}

	public void next() {
		index++;
		// Skips a neighbour that would overflow int; e.g. for point MAX_VALUE, index 2 is skipped,
		// so index 3 (point-2) comes after point-1.
		if (	index % 2 == 0 && point > Integer.MAX_VALUE - index / 2 || 
				index % 2 == 1 && point < Integer.MIN_VALUE + (index + 1) / 2
		) index++;
	}

	public String toString() {
		return "" + value();
	}
}
