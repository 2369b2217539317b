package telrario.iterators.lang;

/**
 * A SegmentShortIterator iterates throught a segment of short successively
 * from its center to the bounds of the segment. The number of periods that a
 * value is repeated predetermine the number of iterations needed to iterate
 * throught the segment. Every value is repeated the same number of times.<BR>
 * <br>
 * Notes and Remarks :<br>
 * The segment may be iterate in ascending or descending order depending on the
 * relative values of the bounds. The range of the segment must be error free,
 * that is the range must not exceed 2^16 or the maximum value of short.
 */
public class SegmentShortIterator implements ShortIteratorInterface {
    // parameter to iterate throught
    /**
     * start point of the segment
     */
    protected short start = 0;
    /**
     * end point of the segment
     */
    protected short end = 0;
    /**
     * number of periods to repeat each item
     */
    protected int offset = 0;
    /**
     * number of segments in which the range is to be divided
     */
    protected int divisor = 1;

    // internal status to iterate throught
    /**
     * index of the current iteration value
     */
    protected int index = 0;
    /**
     * secondary index of the current iteration value
     */
    protected int subindex = 0;

    /**
     * Constructs a new SegmentShortIterator object. If the parameter invariant
     * would be violated they will be adjusted. Invariants are : divisor > 0 ^
     * offset >= 0 ^ (2*offset + 1)*divisor < |end-start|
     *
     * @param start short value from which to start the segment
     * @param end short value to end the segment
     * @param offset int value for how many iterations each iteration value should
     *        be repeated, it must be an positive integer, that is the range of
     *        allowed values is from 0 to the maximum value of int
     * @param divisor int value indicating how many partitions of the segment are
     *        created
     */
    public SegmentShortIterator(short start, short end, int offset, int divisor) {
        if (divisor <= 0) divisor = 1;
        if (offset < 0) offset = 0;
        if ((2L * offset + 1) * divisor >= Math.abs(end - start)) {
            divisor = Math.abs(end - start);
            offset = 0;
        }

        this.start = start;
        this.end = end;
        this.offset = offset;
        this.divisor = divisor;
    }

    /**
     * Constructs a new SegmentShortIterator object. If the parameter invariant
     * would be violated they will be adjusted. Invariants are : divisor > 0 ^
     * offset >= 0 ^ (2*offset + 1)*divisor < |end-start| The actual divisor is
     * set to 1.
     *
     * @param start short value from which to start the segment
     * @param end short value to end the segment
     * @param offset int value for how many iterations each iteration value should
     *        be repeated, it must be an positive integer, that is the range of
     *        allowed values is from 0 to the maximum value of int
     */
    public SegmentShortIterator(short start, short end, int offset) {
        this(start, end, offset, 1);
    }

    /**
     * Constructs a new SegmentShortIterator object. If the parameter invariant
     * would be violated they will be adjusted. Invariants are : divisor > 0 ^
     * offset >= 0 ^ (2*offset + 1)*divisor < |end-start| The actual offset is
     * set to 0, and the actual divisor is set to 1.
     *
     * @param start short value from which to start the segment
     * @param end short value to end the segment
     */
    public SegmentShortIterator(short start, short end) {
        this(start, end, 0, 1);
    }

    /**
     * Constructs a new SegmentShortIterator object from an existing
     * SegmentShortIterator.
     *
     * @param it the iterator to clone
     */
    public SegmentShortIterator(SegmentShortIterator it) {
        this.start = it.start;
        this.end = it.end;
        this.offset = it.offset;
        this.divisor = it.divisor;
        this.index = it.index;
        this.subindex = it.subindex;
    }

    /**
     * Clones this SegmentShortIterator and returns the clone
     *
     * @return a clone of this SegmentShortIterator
     */
    public Object clone() {
        return new SegmentShortIterator(this);
    }

    /**
     * Tests whether two different SegmentShortIterator objects would iterate
     * throught the same sequence of values.
     *
     * @param obj the SegmentShortIterator to compare with this
     *        SegmentShortIterator
     * @return true if two different SegmentShortIterator objects iterate
     *         throught the same sequence of values false otherwise
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof SegmentShortIterator)) return false;
        SegmentShortIterator it = (SegmentShortIterator)obj;
        return this.index == it.index && this.subindex == it.subindex &&
                this.start == it.start && this.end == it.end &&
                this.offset == it.offset && this.divisor == it.divisor;
    }

    /**
     * Returns the current iteration value.
     *
     * @return the current short value pointed by the iterator
     */
    public short value() {
        if (index == 0) {
            return (short)(start + subindex * (start <= end ? 1 : -1));
        } else if (index == divisor) {
            return (short)(end - subindex * (start <= end ? 1 : -1));
        } else {
            return (short)(start + ((end - start) * index) / divisor +
                    (subindex % 2 == 0 ? subindex / 2 : -(subindex + 1) / 2));
        }
    }

    /**
     * Tells whether iteration should be stopped.
     *
     * @return true if iteration should be stopped false otherwise
     */
    public boolean stopIteration() {
        return index > divisor;
    }

    /**
     * Advances to the next value of the iteration.
     */
    public void next() {
        subindex++;
        if (index == 0 || index == divisor) { // the bounds are only
            // approached from inside the segment, so they take offset + 1
            // iterations
            if (subindex > offset) {
                index++;
                subindex = 0;
            }
        } else if (subindex > 2 * offset) { // inner points are approached
            // from both sides, so they take 2 * offset + 1 iterations
            index++;
            subindex = 0;
        }
    }

    /**
     * Gets a String representation of the current value of the iterator that
     * follos the formating rules for printing numbers of the system
     *
     * @return a String representation of the current value of the iterator
     */
    public String toString() {
        return "" + value();
    }

}
