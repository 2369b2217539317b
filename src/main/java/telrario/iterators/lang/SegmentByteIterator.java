package telrario.iterators.lang;

/**
	The SegmentByteIterator class iterates on a Byte 
	segment. The class is mutable.
*/ 
public class SegmentByteIterator implements ByteIteratorInterface {

	protected byte start = 0;		// value the iterator starts from
	protected byte end = 0;			// value the iterator ends with
	protected int offset = 0;		// offset from the end values
	protected int divisor = 1;		// dives the value diapason 
	protected int index = 0;		// segment subdivision index
	protected int subindex = 0;		// position around the current subdivision point

	/**
		Instantiates new SegmentByteIterator on the given 
		first, last value, divisor, and offset.
		@param start the first value of the interval to be iterated on
		@param end the last value of the interval to be iterated on
		@param offset the offset 
		@param divisor the divisor
	*/
	public SegmentByteIterator(byte start, byte end, int offset, int divisor) {
		super();
		// ensure correct argument format
		if (divisor <= 0) divisor = 1;
		if (offset <0) offset = 0;
		// When the requested points cover the whole span, every value is visited once: divisor
		// becomes the span length and offset becomes 0.
		if ( ((2L*offset+1) * divisor) >= Math.abs(end-start) ) {
			divisor = Math.abs(end - start);
			offset = 0; }
		this.start = start;
		this.end = end;
		this.offset = offset;
		this.divisor = divisor;
	}
	/**
		Instantiates new SegmentByteIterator on the given 
		first, last values, and offset.
		@param start the first value of the interval to be iterated on
		@param end the last value of the interval to be iterated on
		@param offset the offset 
		@see #SegmentByteIterator(byte, byte, int, int)
	*/
	public SegmentByteIterator(byte start, byte end, int offset) {
		this(start, end, offset, 1);
	}
	/**
		Instantiates new SegmentByteIterator on the given 
		first and last values. The iteration is performed 
		in a usual way, e.g. offset=0, divisor=1.
		@param start the first value of the interval to be iterated on
		@param end the last value of the interval to be iterated on
		@see #SegmentByteIterator(byte, byte, int, int)
	*/
	public SegmentByteIterator(byte start, byte end) {
		this(start, end, 0, 1);
	}
	/**
		Instantiates new SegmentByteIterator in the same 
		state as the one given.
		@param right another instance of SegmentByteIterator to be cloned.
	*/
	public SegmentByteIterator(SegmentByteIterator right) {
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
		SegmentByteIterator in the same state as this one and returns it.
	*/
	public Object clone() {
		return new SegmentByteIterator(this);
	}
	/**
		Compares the specified object with this SegmentByteIterator 
		for equality.
		Returns true if and only if the specified object is 
		a SegmentByteIterator instance with the same currentIndex, 
		start, end, offset, and divisor.
		@param o the object to be compared for equality with 
		this SegmentByteIterator.
	*/
	public boolean equals(Object o) {
		if (o instanceof SegmentByteIterator) {
			SegmentByteIterator other = (SegmentByteIterator)o;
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
		Returns the byte value of the SegmentByteIterator 
		at the current index.
	*/
	public byte value() {
		if (index == 0)	
			return (byte)(start + subindex * (start<=end ? 1 : -1));
		else if (index == divisor) 
			return (byte)(end - subindex * (start<=end ? 1 : -1));
		else
			return (byte)(start + (end - start) * index / divisor + 
						((subindex % 2) == 0 ? (subindex / 2) : -(subindex+1)/2 ));		}
	/**
		Indicates, if the SegmentByteIterator is over.
	*/
	public boolean stopIteration() {
		// Indexes 0 to divisor are visited, both end points included.
		return index > divisor;
	}
	/**
		Moves the SegmentByteIterator forward, by increasing index 
		of the current value.
	*/
	public void next() {
		subindex ++;
		if ((index == 0 || index == divisor)) {
			// The end points get offset+1 values each and inner points get 2*offset+1, because
			// values outside the segment are never produced.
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
