package telrario.iterators.lang;

/**
	The SegmentCharacterIterator class iterates on a Characters 
	segment. The class is mutable.
*/ 
public class SegmentCharacterIterator implements CharacterIteratorInterface {

	protected char start = 0;		// value the iterator starts from
	protected char end = 0;			// value the iterator ends with
	protected int offset = 0;		// offset from the end values
	protected int divisor = 1;		// dives the value diapason 
	protected int index = 0;		// segment subdivision index
	protected int subindex = 0;		// position around the current subdivision point

/**
	Instantiates new SegmentCharacterIterator on the given 
	first, last value, divisor, and offset.
	@param start the first value of the interval to be iterated on
	@param end the last value of the interval to be iterated on
	@param offset the offset 
	@param divisor the divisor
*/
	public SegmentCharacterIterator(char start, char end, int offset, int divisor) {
		super();
		// ensure correct argument format
		if (divisor <= 0) divisor = 1;
		if (offset <0) offset = 0;
		// The same collapse as for the other segment types: with start 'a', end 'e', offset 0 and
		// divisor 10, 10 >= 4 gives divisor 4, one char per step.
		if ( ((2L*offset+1) * divisor) >= Math.abs(end-start) ) {
			divisor = Math.abs(end - start);
			offset = 0; }
		this.start = start;
		this.end = end;
		this.offset = offset;
		this.divisor = divisor;
	}
	/**
		Instantiates new SegmentCharacterIterator on the given 
		first, last values, and offset.
		@param start the first value of the interval to be iterated on
		@param end the last value of the interval to be iterated on
		@param offset the offset 
		@see #SegmentCharacterIterator(char, char, int, int)
	*/
	public SegmentCharacterIterator(char start, char end, int offset) {
		this(start, end, offset, 1);
	}
	/**
		Instantiates new SegmentCharacterIterator on the given 
		first and last values. The iteration is performed 
		in a usual way, e.g. offset=0, divisor=1.
		@param start the first value of the interval to be iterated on
		@param end the last value of the interval to be iterated on
		@see #SegmentCharacterIterator(char, char, int, int)
	*/
	public SegmentCharacterIterator(char start, char end) {
		this(start, end, 0, 1);
	}
	/**
		Instantiates new SegmentCharacterIterator in the same 
		state as the one given.
		@param right another instance of SegmentCharacterIterator to be cloned.
	*/
	public SegmentCharacterIterator(SegmentCharacterIterator right) {
		super();
		this.start = right.start;
		this.end = right.end;
		this.offset = right.offset;
		this.divisor = right.divisor;
		this.index = right.index;
		this.subindex = right.subindex;
	}
	/**
		Creates new instance of 
		SegmentCharacterIterator in the same state as this one and returns it.
	*/
	public Object clone() {
		return new SegmentCharacterIterator(this);
	}
	/**
		Compares the specified object with this SegmentCharacterIterator 
		for equality.
		Returns true if and only if the specified object is 
		a SegmentCharacterIterator instance with the same currentIndex, 
		start, end, offset, and divisor.
		@param o the object to be compared for equality with 
		this SegmentCharacterIterator.
	*/
	public boolean equals(Object o) {
		if (o instanceof SegmentCharacterIterator) {
			SegmentCharacterIterator other = (SegmentCharacterIterator)o;
			return	(this.index == other.index & 
					 this.subindex == other.subindex &
					 this.start == other.start &
					 this.end == other.end &
					 this.offset == other.offset &
					 this.divisor == other.divisor);
		}
		return false;
	}
	/**
		Returns the character value of the SegmentCharacterIterator 
		at the current index.
	*/
	public char value() {
		if (index == 0)	
			return (char)(start + subindex * (start<=end ? 1 : -1));
		else if (index == divisor) 
			return (char)(end - subindex * (start<=end ? 1 : -1));
		else
			return (char)(start + (end - start) * index / divisor + 
						((subindex % 2) == 0 ? (subindex / 2) : -(subindex+1)/2 ));		}
	/**
		Indicates, if the SegmentCharacterIterator is over.
	*/
	public boolean stopIteration() {
		// Iteration ends after the point at index == divisor.
		return index > divisor;
	}
	/**
		Moves the SegmentCharacterIterator forward, by increasing index 
		of the current value.
	*/
	public void next() {
		// next() always advances subindex first; index moves on only once the current point has no
		// more values.
		subindex ++;
		if ((index == 0 || index == divisor)) {
			if (subindex > offset) {
				index ++;
				subindex = 0;
			}
		}
		else {
			if (subindex > (2 * offset )) {
				index ++;
				subindex = 0;			
			}
		}
	}
	public String toString() {
		return ""+value();
	}

} //end of class
