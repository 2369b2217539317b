package telrario.iterators.lang;

/**
	The NeighbourhoodShortIterator gives any short value within a certain 
	distance (the offset) from a given (the point) short value.
	The point and the offset are set at construction; 
	only the current index changes during the iteration.
*/
public class NeighbourhoodShortIterator implements ShortIteratorInterface {

	protected short point = 0;		// the neiborhood is given arond the point
	protected int offset = 0;		// scope of the neighbourhood
	protected int index = 0;		// current iterator value index

	/**
		Instantiates a new Objects NeighbourhoodShortIterator.
		Point neighbourhood is defined for values point-offset to point+offset.
		@param point the point at which the neighbourhood is defined.
		@param offset the offset, defining neighbourhood scope.
	*/
	public NeighbourhoodShortIterator(short point, int offset) {
		super();
		// m is the widest distance from the point to either end of the short range, so for point
		// 32767 it is 65535 and offset can still reach the low side.
		int m = Math.max(Short.MAX_VALUE-point, point-Short.MIN_VALUE);
		if (offset > m) offset = m;
		if (offset < 0) offset = 0;
		this.point = point;
		this.offset = offset;
	}
	/**
		Instantiates a new Objects NeighbourhoodShortIterator.
		Point neighbourhoodis defined at the point only.
		@param point the point at which the neighbourhood is defined.
		@see #NeighbourhoodShortIterator(short, int)
	*/
	public NeighbourhoodShortIterator(short point) {
		this(point, 0);
	}
	/**
		Instantiates new NeighbourhoodShortIterator in the same state 
		as the given one.
		@param right the ShortIterator to clone.
	*/
	public NeighbourhoodShortIterator(NeighbourhoodShortIterator right) {
		super();
		this.point = right.point;
		this.offset = right.offset;
		this.index = right.index;
	}
	/**
		Creates new NeighbourhoodShortIterator in the same state 
		as this one and returns it.
	*/
	public Object clone() {
		return new NeighbourhoodShortIterator(this);
	}
	/**
		Compares the specified object with this NeighbourhoodShortIterator 
		for equality.
		Returns true if and only if the specified object is 
		a NeighbourhoodShortIterator instance with the same index, 
		point and offset.
		@param o the object to be compared for equality with this ShortIterator.
	*/
	public boolean equals(Object o) {
		if (o instanceof NeighbourhoodShortIterator) {
			NeighbourhoodShortIterator other = (NeighbourhoodShortIterator)o;
			return	(this.index == other.index &
					 this.point == other.point &
					 this.offset == other.offset);
		}
		return false;
	}
	/**
		Returns the short value at the current index.
	*/
	public short value() {
		// Even indexes step up and odd ones step down: index 0,1,2,3,4 gives point, point-1,
		// point+1, point-2, point+2.
		return (short)(point +
				( (index % 2) == 0 ? (index / 2) : -(index+1)/2 ));		}
	/**
		Indicates, if the ShortIterator is over.
	*/
	public boolean stopIteration() {
		// A full neighbourhood holds 2*offset+1 values, indexes 0 to 2*offset.
		return index > (2 * offset);
	}
	/**
		Moves the neighbourhood iterator forward, by increasing 
		the current index.
	*/
	public void next() {
		index++;
		// When the value for the new index lies outside the short range on one side only, it is
		// skipped by one more step so value() never wraps around.
		if((index % 2)==0 && point > Short.MAX_VALUE-index/2	
		  &&(point < Short.MIN_VALUE + (index + 2) / 2)	||
		   (index % 2)==1 && point < Short.MIN_VALUE + (index + 1) / 2
		  && point > Short.MAX_VALUE - (index + 1) / 2)
			index = 2 * offset + 1;	// both sides of the point are out of range: the walk ends
		else if((index % 2)==0 && point > Short.MAX_VALUE - index / 2
		  ||	(index % 2)==1 && point < Short.MIN_VALUE + (index + 1) / 2
		 )	index++;	// skip the value out of the short range
	}
	/**
	 * Formats the current value, so it must not be called once stopIteration() is true.
	 */
	public String toString() {
		return ""+value();
	}

} //end of class
