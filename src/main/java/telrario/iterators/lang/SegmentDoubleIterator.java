package telrario.iterators.lang;

/**
	The SegmentDoubleIterator class iterates on a Doubles 
	segment. The class is mutable.
*/ 
public class SegmentDoubleIterator implements DoubleIteratorInterface {

	protected double start = 0;		// value the iterator starts from
	protected double end = 0;			// value the iterator ends with
	protected int offset = 0;		// offset from the end values
	protected int divisor = 1;		// dives the value diapason 
	protected int index = 0;		// segment subdivision index
	protected int subindex = 0;		// position around the current subdivision point

/**
	Instantiates new SegmentDoubleIterator on the given 
	first, last value, divisor, and offset.
	@param start the first value of the interval to be iterated on
	@param end the last value of the interval to be iterated on
	@param offset the offset 
	@param divisor the divisor
*/
	public SegmentDoubleIterator(double start, double end, int offset, int divisor) {
		super();
		// ensure correct argument format
		if (divisor <= 0) divisor = 1;
		if (offset <0) offset = 0;
		// The double product avoids the int overflow of (2*offset+1)*divisor; above
		// Integer.MAX_VALUE offset, divisor or both are scaled down until they fit.
		if ( ((2.0*offset+1.0) * divisor) >= (double)(Integer.MAX_VALUE) ) {
			// need to find (rell)Int offset and divisor, 
			// corresponding to the original values
			if (divisor < (short)((1<<14)-1)) offset = (int)((double)(offset) 
						/ ((2.0*offset+1.0) * divisor / (double)(Integer.MAX_VALUE)));
			else if (offset < (short)((1<<14)-1)) divisor = (int)((double)(divisor)
						/ ((2.0*offset+1.0) * divisor / (double)(Integer.MAX_VALUE)));
			else {
				// Both factors are scaled by the same square root, taken from the original values, so
				// their product shrinks to about Integer.MAX_VALUE.
				double scale = Math.sqrt((2.0*offset+1.0) * divisor / (double)(Integer.MAX_VALUE));
				offset = (int)(offset / scale);
				divisor = (int)(divisor / scale);
			}
		}
		// Only a gap that can be counted and fits in an int can replace divisor, giving one value
		// for each double between the ends.
		if ( (DoubleIterator.numberOfDoubles(end, start) >= 0) && 
			(DoubleIterator.numberOfDoubles(end, start) <= Integer.MAX_VALUE) &&
			((2L*offset+1L) * divisor >= DoubleIterator.numberOfDoubles(end, start)) ) {
			divisor = (int)(DoubleIterator.numberOfDoubles(end, start));
			offset = 0; }
		this.start = start;
		this.end = end;
		this.offset = offset;
		this.divisor = divisor;
	}
	/**
		Instantiates new SegmentDoubleIterator on the given 
		first, last values, and offset.
		@param start the first value of the interval to be iterated on
		@param end the last value of the interval to be iterated on
		@param offset the offset 
		@see #SegmentDoubleIterator(double, double, int, int)
	*/
	public SegmentDoubleIterator(double start, double end, int offset) {
		this(start, end, offset, 1);
	}
	/**
		Instantiates new SegmentDoubleIterator on the given 
		first and last values. The iteration is performed 
		in a usual way, e.g. offset=0, divisor=1.
		@param start the first value of the interval to be iterated on
		@param end the last value of the interval to be iterated on
		@see #SegmentDoubleIterator(double, double, int, int)
	*/
	public SegmentDoubleIterator(double start, double end) {
		this(start, end, 0, 1);
	}
	/**
		Instantiates new SegmentDoubleIterator in the same 
		state as the one given.
		@param right another instance of SegmentDoubleIterator to be cloned.
	*/
	public SegmentDoubleIterator(SegmentDoubleIterator right) {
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
		SegmentDoubleIterator in the same state as this one and returns it.
	*/
	public Object clone() {
		return new SegmentDoubleIterator(this);
	}
	/**
		Compares the specified object with this SegmentDoubleIterator 
		for equality.
		Returns true if and only if the specified object is 
		a SegmentDoubleIterator instance with the same currentIndex, 
		start, end, offset, and divisor.
		@param o the object to be compared for equality with 
		this SegmentDoubleIterator.
	*/
	public boolean equals(Object o) {
		if (o instanceof SegmentDoubleIterator) {
			SegmentDoubleIterator other = (SegmentDoubleIterator)o;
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
		Returns the double value of the SegmentDoubleIterator 
		at the current index.
	*/
	public double value() {
		if (index == 0)	
			return DoubleIterator.shiftDouble(start, subindex * (start<=end ? 1 : -1));
		else if (index == divisor) 
			return DoubleIterator.shiftDouble(end, subindex * (start<=end ? -1 : 1));
		else
			if (Math.abs(end/2. - start/2.) < Double.MAX_VALUE/divisor/2.0)
				return DoubleIterator.shiftDouble((start + (end - start) * index / divisor), 
				((subindex % 2) == 0 ? (subindex / 2) : -(subindex+1)/2 ));
			else
				return DoubleIterator.shiftDouble((start + (end/2. - start/2.) / divisor * index * 2.0), 
				((subindex % 2) == 0 ? (subindex / 2) : -(subindex+1)/2 ));
	}
	/**
		Indicates, if the SegmentDoubleIterator is over.
	*/
	public boolean stopIteration() {
		return index > divisor;
	}
	/**
		Moves the SegmentDoubleIterator forward, by increasing index 
		of the current value.
	*/
	public void next() {
		// The same stepping scheme as the integer segments: end points take offset+1 values, inner
		// points 2*offset+1.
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
