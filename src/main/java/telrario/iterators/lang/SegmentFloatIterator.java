package telrario.iterators.lang;

/**
	The SegmentFloatIterator class iterates on a Floats 
	segment. The class is mutable.
*/ 
public class SegmentFloatIterator implements FloatIteratorInterface {

	protected float start = 0;		// value the iterator starts from
	protected float end = 0;		// value the iterator ends with
	protected int offset = 0;		// offset from the end values
	protected int divisor = 1;		// dives the value diapason 
	protected int index = 0;		// segment subdivision index
	protected int subindex = 0;		// position around the current subdivision point

/**
	Instantiates new SegmentFloatIterator on the given 
	first, last value, divisor, and offset.
	@param start the first value of the interval to be iterated on
	@param end the last value of the interval to be iterated on
	@param offset the offset 
	@param divisor the divisor
*/
	public SegmentFloatIterator(float start, float end, int offset, int divisor) {
		super();
		// ensure correct argument format
		if (divisor <= 0) divisor = 1;
		if (offset <0) offset = 0;
		// The same scaling as the double segment, keeping (2*offset+1)*divisor within int range.
		if ( ((2.0*offset+1.0) * divisor) >= (double)(Integer.MAX_VALUE) ) {
			// need to find (rell)Int offset and divisor, 
			// corresponding to the original values
			if (divisor < (short)((1<<14)-1)) offset = (int)((double)(offset) 
						/ ((2.0*offset+1.0) * divisor / (double)(Integer.MAX_VALUE)));
			else if (offset < (short)((1<<14)-1)) divisor = (int)((double)(divisor)
						/ ((2.0*offset+1.0) * divisor / (double)(Integer.MAX_VALUE)));
			else {
				double scale = Math.sqrt((2.0*offset+1.0) * divisor / (double)(Integer.MAX_VALUE));
				offset = (int)(offset / scale);
				divisor = (int)(divisor / scale);
			}
		}
		// Unlike the double segment, no non-negative check is made before comparing the float
		// count.
		if ( (FloatIterator.numberOfFloats(end,start) <= Integer.MAX_VALUE) &&
			 ((long)(2L*offset + 1L) * divisor >= FloatIterator.numberOfFloats (end,start)) ){
			divisor = (int)(FloatIterator.numberOfFloats(end,start));
			offset = 0; }
		this.start = start;
		this.end = end;
		this.offset = offset;
		this.divisor = divisor;
	}
	/**
		Instantiates new SegmentFloatIterator on the given 
		first, last values, and offset.
		@param start the first value of the interval to be iterated on
		@param end the last value of the interval to be iterated on
		@param offset the offset 
		@see #SegmentFloatIterator(float, float, int, int)
	*/
	public SegmentFloatIterator(float start, float end, int offset) {
		this(start, end, offset, 1);
	}
	/**
		Instantiates new SegmentFloatIterator on the given 
		first and last values. The iteration is performed 
		in a usual way, e.g. offset=0, divisor=1.
		@param start the first value of the interval to be iterated on
		@param end the last value of the interval to be iterated on
		@see #SegmentFloatIterator(float, float, int, int)
	*/
	public SegmentFloatIterator(float start, float end) {
		this(start, end, 0, 1);
	}
	/**
		Instantiates new SegmentFloatIterator in the same 
		state as the one given.
		@param right another instance of SegmentFloatIterator to be cloned.
	*/
	public SegmentFloatIterator(SegmentFloatIterator right) {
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
		SegmentFloatIterator in the same state as this one and returns it.
	*/
	public Object clone() {
		return new SegmentFloatIterator(this);
	}
	/**
		Compares the specified object with this SegmentFloatIterator 
		for equality.
		Returns true if and only if the specified object is 
		a SegmentFloatIterator instance with the same currentIndex, 
		start, end, offset, and divisor.
		@param o the object to be compared for equality with 
		this SegmentFloatIterator.
	*/
	public boolean equals(Object o) {
		if (o instanceof SegmentFloatIterator) {
			SegmentFloatIterator other = (SegmentFloatIterator)o;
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
		Returns the float value of the SegmentFloatIterator 
		at the current index.
	*/
	public float value() {
		if (index == 0)	
			return FloatIterator.shiftFloat(start, subindex * (start<=end ? 1 : -1));
		else if (index == divisor) 
			return FloatIterator.shiftFloat(end,  subindex * (start<=end ? -1 : 1));
		else
			return FloatIterator.shiftFloat((float)(start + ((double)(end) - start) * index / divisor), 
						((subindex % 2) == 0 ? (subindex / 2) : -(subindex+1)/2 ));		}
	/**
		Indicates, if the SegmentFloatIterator is over.
	*/
	public boolean stopIteration() {
		// Iteration ends after the point at index == divisor.
		return index > divisor;
	}
	/**
		Moves the SegmentFloatIterator forward, by increasing index 
		of the current value.
	*/
	public void next() {
		// Stepping matches the other segment types, so clones keep walking in step.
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
