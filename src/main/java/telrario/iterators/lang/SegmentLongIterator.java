package telrario.iterators.lang;

/**
 * A SegmentLongIterator iterates throught a segment of long successively
 * from its center to the bounds of the segment. The number of periods that a
 * value is repeated predetermine the number of iterations needed to iterate
 * throught the segment. Every value is repeated the same number of times.<BR>
 * <br>
 * Notes and Remarks :<br>
 * The segment may be iterate in ascending or descending order depending on the
 * relative values of the bounds. The range of the segment must be error free,
 * that is the range must not exceed 2^64 or the maximum value of long.
 */
public class SegmentLongIterator implements LongIteratorInterface {
    // parameter to iterate throught
    /**
     * start point of the segment
     */
    protected long start = 0;
    /**
     * end point of the segment
     */
    protected long end = 0;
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
     * Constructs a new SegmentLongIterator object. If the parameter invariant
     * would be violated they will be adjusted. Invariants are : divisor > 0 ^
     * offset >= 0 ^ (2*offset + 1)*divisor < |end-start|
     *
     * @param start the long value from which to start the segment
     * @param end the long value to end the segment
     * @param offset the int value for how many iterations each iteration value
     *        should be repeated, it must be an positive integer, that is the
     *        range of allowed values is from 0 to the maximum value of int
     * @param divisor the int value indicating how many partitions of the segment are
     *        created
     */
    public SegmentLongIterator(long start, long end, int offset, int divisor) {
        if (divisor <= 0) divisor = 1;
        if (offset < 0) offset = 0;
        if ((2 * (double) offset + 1) * (double) divisor >= Integer.MAX_VALUE) {
            if (divisor < 16383) {
                offset /= ((2 * (double) offset + 1) * (double) divisor) / Integer.MAX_VALUE;
            } else if (offset < 16383) {
                divisor /= ((2 * (double) offset + 1) * (double) divisor) / Integer.MAX_VALUE;
            } else {
                double scale = Math.sqrt(((2 * (double) offset + 1) * (double) divisor)
                        / Integer.MAX_VALUE);
                offset /= scale;
                divisor /= scale;
            }
        }
        if (start - end != Long.MIN_VALUE
                && ((start <= end && start - end <= 0) || (start >= end && start - end >= 0))
                && Math.abs(end - start) <= Integer.MAX_VALUE
                && (2 * (long) offset + 1) * divisor >= Math.abs(end - start)) {
            offset = 0;
            divisor = (int)Math.abs(end - start);
        }

        this.start = start;
        this.end = end;
        this.offset = offset;
        this.divisor = divisor;
    }

    /**
     * Constructs a new SegmentLongIterator object. If the parameter invariant
     * would be violated they will be adjusted. Invariants are : divisor > 0 ^
     * offset >= 0 ^ (2*offset + 1)*divisor < |end-start| The actual divisor is
     * set to 1.
     *
     * @param start the long value from which to start the segment
     * @param end the long value to end the segment
     * @param offset the int value for how many iterations each iteration value
     *        should be repeated, it must be an positive integer, that is the
     *        range of allowed values is from 0 to the maximum value of int
     */
    public SegmentLongIterator(long start, long end, int offset) {
        this(start, end, offset, 1);
    }

    /**
     * Constructs a new SegmentLongIterator object. If the parameter invariant
     * would be violated they will be adjusted. Invariants are : divisor > 0 ^
     * offset >= 0 ^ (2*offset + 1)*divisor < |end-start| The actual offset is
     * set to 0, and the actual divisor is set to 1.
     *
     * @param start the long value from which to start the segment
     * @param end the long value to end the segment
     */
    public SegmentLongIterator(long start, long end) {
        this(start, end, 0, 1);
    }

    /**
     * Constructs a new SegmentLongIterator object from an existing
     * SegmentLongIterator.
     *
     * @param it the iterator to clone
     */
    public SegmentLongIterator(SegmentLongIterator it) {
        this.start = it.start;
        this.end = it.end;
        this.offset = it.offset;
        this.divisor = it.divisor;
        this.index = it.index;
        this.subindex = it.subindex;
    }

    /**
     * Clones this SegmentLongIterator and returns the clone
     *
     * @return a clone of this SegmentLongIterator
     */
    public Object clone() {
        return new SegmentLongIterator(this);
    }

    /**
     * Tests whether two different SegmentLongIterator objects would iterate
     * throught the same sequence of values.
     *
     * @param obj the SegmentLongIterator to compare with this
     *        SegmentLongIterator
     * @return true if two different SegmentLongIterator objects iterate through
     *         the same sequence of values false otherwise
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof SegmentLongIterator)) return false;
        SegmentLongIterator it = (SegmentLongIterator)obj;
        return this.index == it.index && this.subindex == it.subindex &&
                this.start == it.start && this.end == it.end &&
                this.offset == it.offset && this.divisor == it.divisor;
    }

    /**
     * Returns the current iteration value.
     *
     * @return the current long value pointed by the iterator
     */
    public long value() {
        if (index == 0) {
            return start + subindex * (start <= end ? 1 : -1);
        } else if (index == divisor) {
            return end - subindex * (start <= end ? 1 : -1);
        } else if (start - end != Long.MIN_VALUE &&
                ((start <= end && start - end <= 0) ||
                (start >= end && start - end >= 0)) &&
                Math.abs(end - start) < Integer.MAX_VALUE) {
            return start + ((end - start) * index) / divisor +
                    (subindex % 2 == 0 ? subindex / 2 : -(subindex + 1) / 2);
        } else if (start - end != Long.MIN_VALUE &&
                ((start <= end && start - end <= 0) ||
                (start >= end && start - end >= 0))) {
            return start + (end - start) / divisor *
                index + (subindex % 2 == 0 ? subindex / 2 : -(subindex + 1) / 2);
        } else if (start - end == Long.MIN_VALUE) {
        	return start + (start <= end ? 1 : -1) * Long.MAX_VALUE / divisor *
        		index + (subindex % 2 == 0 ? subindex / 2 : -(subindex + 1) / 2);
        } else {
            return start + (end/2 - start/2) / divisor * index * 2 +
                index/3 + (subindex % 2 == 0 ? subindex / 2 : -(subindex + 1) / 2);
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
