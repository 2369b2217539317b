package telrario.iterators.lang;

/**
	The SegmentIntegerIterator class iterates on a Integers 
	segment. The class is mutable.
*/ 
public class SegmentIntegerIterator implements IntegerIteratorInterface {

	protected int start = 0;		// value the iterator starts from
	protected int end = 0;			// value the iterator ends with
	protected int offset = 0;		// offset from the end values
	protected int divisor = 1;		// dives the value diapason 
	protected int index = 0;		// segment subdivision index
	protected int subindex = 0;		// position around the current subdivision point

/**
	Instantiates new SegmentIntegerIterator on the given 
	first, last value, divisor, and offset.
	@param start the first value of the interval to be iterated on
	@param end the last value of the interval to be iterated on
	@param offset the offset 
	@param divisor the divisor
*/
	public SegmentIntegerIterator(int start, int end, int offset, int divisor) {
		super();
		// ensure correct argument format
		if (divisor <= 0) divisor = 1;
		if (offset <0) offset = 0;
		// The long arithmetic keeps both sides exact; with start -2^31 and end 2^31-1 the span is
		// 4294967295, past the int range.
		long span = Math.abs((long)end-start);
		// A span wider than Integer.MAX_VALUE cannot become the divisor, as with the double segment.
		if ( ((2L*offset+1L) * divisor >= span) && span <= Integer.MAX_VALUE ) {
			divisor = (int)span;
			offset = 0; }
		this.start = start;
		this.end = end;
		this.offset = offset;
		this.divisor = divisor;
	}
	/**
		Instantiates new SegmentIntegerIterator on the given 
		first, last values, and offset.
		@param start the first value of the interval to be iterated on
		@param end the last value of the interval to be iterated on
		@param offset the offset 
		@see #SegmentIntegerIterator(int, int, int, int)
	*/
	public SegmentIntegerIterator(int start, int end, int offset) {
		this(start, end, offset, 1);
	}
	/**
		Instantiates new SegmentIntegerIterator on the given 
		first and last values. The iteration is performed 
		in a usual way, e.g. offset=0, divisor=1.
		@param start the first value of the interval to be iterated on
		@param end the last value of the interval to be iterated on
		@see #SegmentIntegerIterator(int, int, int, int)
	*/
	public SegmentIntegerIterator(int start, int end) {
		this(start, end, 0, 1);
	}
	/**
		Instantiates new SegmentIntegerIterator in the same 
		state as the one given.
		@param right another instance of SegmentIntegerIterator to be cloned.
	*/
	public SegmentIntegerIterator(SegmentIntegerIterator right) {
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
		SegmentIntegerIterator in the same state as this one and returns it.
	*/
	public Object clone() {
		return new SegmentIntegerIterator(this);
	}
	/**
		Compares the specified object with this SegmentIntegerIterator 
		for equality.
		Returns true if and only if the specified object is 
		a SegmentIntegerIterator instance with the same currentIndex, 
		start, end, offset, and divisor.
		@param o the object to be compared for equality with 
		this SegmentIntegerIterator.
	*/
	public boolean equals(Object o) {
		if (o instanceof SegmentIntegerIterator) {
			SegmentIntegerIterator other = (SegmentIntegerIterator)o;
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
		Returns the int value of the SegmentIntegerIterator 
		at the current index.
	*/
	public int value() {
		if (index == 0)	
			return (start + subindex * (start<=end ? 1 : -1));
		else if (index == divisor) 
			return (end - subindex * (start<=end ? 1 : -1));
		else
			return (int)(start + ((long)(end) - start) * index / divisor + 
						((subindex % 2) == 0 ? (subindex / 2) : -(subindex+1)/2 ));		}
	/**
		Indicates, if the SegmentIntegerIterator is over.
	*/
	public boolean stopIteration() {
		// The count of points is divisor+1, indexes 0 to divisor.
		return index > divisor;
	}
	/**
		Moves the SegmentIntegerIterator forward, by increasing index 
		of the current value.
	*/
	public void next() {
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
