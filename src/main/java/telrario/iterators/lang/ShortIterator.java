package telrario.iterators.lang;

/**
 * An ShortIterator allows to iterate over values of type short in the order
 * they are added.<BR>
 * <BR>
 * Notes and Remarks:<BR>
 * Internally ShortIterator object is built as an array of short iterators.
 * Main methods are provided to add values or segments to the iterator.
 */
public class ShortIterator implements ShortIteratorInterface {

    // default values for the iterator
    /**
     * default iteration values
     */
    public static short[] defaultValues = {};
    /**
     * internal iterator
     */
    protected ShortIteratorInterface items[] = {new ArrayShortIterator()};
    /**
     * actual index of iterator
     */
    protected int index = 0;

    /**
     * Constructs an ShortIterator object.
     */
    public ShortIterator() {
    }

    /**
     * Constructs an ShortIterator object and initialize it with an array of
     * ArrayShortIterator.
     *
     * @param values short values to use as an iterator for the created
     *        ArrayShortIterator
     */
    public ShortIterator(short values[]) {
        items = new ShortIteratorInterface[] {new ArrayShortIterator(values)};
    }

    /**
     * Constructs an ShortIterator object and initialize it with an array of
     * SegmentShortIterator.
     *
     * @param start range start point
     * @param end range end point
     * @param offset frequency for how many iterations each item is repeated before
     *        moving to another value
     * @param divisor indicates in how many intervals to divide the segment
     */
    public ShortIterator(short start, short end, int offset, int divisor) {
        items = new ShortIteratorInterface[] {new SegmentShortIterator(start, end, offset,
                divisor)};
    }

    /**
     * Constructs an ShortIterator object and initialize it with an array of
     * NeighbourhoodShortIterator.
     *
     * @param point center value
     * @param offset range for how many values are to be iterate around the center
     */
    public ShortIterator(short point, int offset) {
        items = new ShortIteratorInterface[] {new NeighbourhoodShortIterator(point,
                offset)};
    }

    /**
     * Constructs an ShortIterator object and initialize it with an array of
     * short iterators
     *
     * @param it initial values of the short iterator
     */
    public ShortIterator(ShortIteratorInterface it[]) {
        items = it;
    }

    /**
     * Adds a segment to the iterator. For every added segment a new
     * SegmentShortIterator is appended.
     *
     * @param start range start point
     * @param end range end point
     * @param offset frequency for how many iterations each item is repeated before
     *        moving to another value
     * @param divisor indicates in how many intervals to divide the segment
     */
    public void addSegment(short start, short end, int offset, int divisor) {
        // grow the array by one and append the new item
        ShortIteratorInterface newItems[] = new ShortIteratorInterface[items.
                length + 1];
        System.arraycopy(items, 0, newItems, 0, items.length);
        newItems[items.length] = new SegmentShortIterator(start, end, offset, divisor);
        items = newItems;
    }

    /**
     * Adds a segment to the iterator. For every added segment a new
     * SegmentShortIterator is appended.
     *
     * @param start range start point
     * @param end range end point
     * @param offset frequency for how many iterations each item is repeated before
     *        moving to another value
     */
    public void addSegment(short start, short end, int offset) {
        addSegment(start, end, offset, 1);
    }

    /**
     * Adds a segment to the iterator. For every added segment a new
     * SegmentShortIterator is appended.
     *
     * @param start range start point
     * @param end range end point
     */
    public void addSegment(short start, short end) {
        addSegment(start, end, 0, 1);
    }

    /**
     * Adds a point to the iterator that will be iterated by means of a
     * NeighbourhoodShortIterator.
     *
     * @param point center value
     * @param offset range for how many values are to be iterate around the center
     */
    public void addPoint(short point, int offset) {
        // grow the array by one and append the new item
        ShortIteratorInterface newItems[] = new ShortIteratorInterface[items.
                length + 1];
        System.arraycopy(items, 0, newItems, 0, items.length);
        newItems[items.length] = new NeighbourhoodShortIterator(point, offset);
        items = newItems;
    }

    /**
     * Adds an array of values to the iterator. For every added array a new
     * ArrayShortIterator is appended.
     *
     * @param valueArray the array of values to add to the iterator
     */
    public void addArray(short valueArray[]) {
        // grow the array by one and append the new item
        ShortIteratorInterface newItems[] = new ShortIteratorInterface[items.
                length + 1];
        System.arraycopy(items, 0, newItems, 0, items.length);
        newItems[items.length] = new ArrayShortIterator(valueArray);
        items = newItems;
    }

    /**
     * Appends an iterator at the end of the current iterator.
     *
     * @param it the iterator of values to append to the iterator
     */
    public void addIterator(ShortIteratorInterface it) {
        // grow the array by one and append a clone of the iterator
        ShortIteratorInterface newItems[] = new ShortIteratorInterface[items.
                length + 1];
        System.arraycopy(items, 0, newItems, 0, items.length);
        newItems[items.length] = (ShortIteratorInterface)it.clone();
        items = newItems;
    }

    /**
     * Removes an item from the iterator, items before the current one can
     * no longer be removed.
     *
     * @param index the integer index of the item to delete
     */
    public void removeItem(int index) {
        if (index < this.index || index >= items.length) {
            return;
        }
        // shift items one index to the left from index
        ShortIteratorInterface newitems[] = new ShortIteratorInterface[items.
                length - 1];
        System.arraycopy(items, 0, newitems, 0, index);
        System.arraycopy(items, index + 1, newitems, index,
                         items.length - index -
                         1);
        items = newitems;
    }

    /**
     * Constructs and ShortIterator from an existing ShortIterator object.
     *
     * @param it the iterator to clone
     */
    public ShortIterator(ShortIterator it) {

        index = it.index;
        items = new ShortIteratorInterface[it.items.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = (ShortIteratorInterface)it.items[i].clone();
        }
    }

    /**
     * Clones this ShortIterator and returns the clone.
     *
     * @return a clone of this ShortIterator
     */
    public synchronized Object clone() {
        return new ShortIterator(this);
    }

    /**
     * Advances to the next short of this ShortIterator, moving to the next
     * item once the current one is exhausted.
     */
    public synchronized void next() {
        while (index < items.length && items[index].stopIteration()) index++;
        items[index].next();
        if (items[index].stopIteration()) {
            index++;
        }
    }

    /**
     * Returns the current short pointed by this ShortIterator.
     *
     * @return the current short value pointed by the iterator
     */
    public short value() {
        while (index < items.length && items[index].stopIteration()) index++;
        return (items[index].value());
    }

    /**
     * Tells whether the end of iteration is reached.
     *
     * @return true if the end of iteration is reached false otherwise
     */
    public boolean stopIteration() {
        while (index < items.length && items[index].stopIteration()) index++;
        return index >= items.length;
    }

    /**
     * Checks whether two ShortIterator have the same index and equal items.
     *
     * @param obj the object with which to compare
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof ShortIterator)) return false;
        ShortIterator it = (ShortIterator)obj;
        if (this.index != it.index || this.items.length != it.items.length) {
            return false;
        }
        for (int i = 0; i < this.items.length; i++) {
            if (!this.items[i].equals(it.items[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gets a string representation of the current value of the iterator.
     *
     * @return a String representation of the current value of the iterator
     */
    public String toString() {
        return "" + value();
    }
}
