package telrario.iterators.lang;

/**
 * An StringIterator allows to iterate over values of type String in the order
 * they are added.<BR>
 * <BR>Notes and Remarks:<BR>
 * Internally StringIterator object is built as an array of String iterators.
 * Main methods are provided to add values to the iterator.
 */
public class StringIterator implements StringIteratorInterface {

    // default values for the iterator
    /** possible default values */
    public static String[] defaultValues = {null, new String(""), new String(""),
        new String(""), new String("\n"), new String(""), new String(""),
        new String(""), new String(""), null, new String(""), new String(""),
        new String(""), new String(""), new String(""), new String(""),
        null, new String(""), new String("")};
    static { defaultValues[9] = defaultValues[1]; defaultValues[16] = defaultValues[18]; }
    /** internal iterator */
    protected StringIteratorInterface items[] = {new ArrayStringIterator()};
    /** actual index of iterator */
    protected int index = 0;


    /**
     * Constructs an StringIterator object.
     */
    public StringIterator()
    {
    }

    /**
     * Constructs an StringIterator object and initialize it with an array of
     * ArrayStringIterator.
     * @param s String values to use as an iterator for the created
     *        ArrayStringIterator
     */
    public StringIterator(String s[])
    {
        items = new StringIteratorInterface[] {new ArrayStringIterator(s)};
    }

    /**
     * Constructs an StringIterator object and initialize it with an array of
     * String iterators.
     * @param it initial values of the string iterator
     */
    public StringIterator(StringIteratorInterface[] it)
    {
        items = it;
    }

    /**
     * Adds a new String to the iterator. It fails if the first item of the
     * iterator is not an ArrayStringIterator
     * @param s the String to add
     */
    public void addString(String s)
    {
        if(items != null && items.length > 0)
            ((ArrayStringIterator)items[0]).addString(s);
        else
            items = new StringIteratorInterface[] { new ArrayStringIterator(new String[] {s}) };
    }


    /**
     * Adds an array of values to the iterator. For every added array a new
     * ArrayStringIterator is appended.
     * @param valueArray the array of values to add to the iterator
     */
    public void addArray(String valueArray[])
    {
        // grow the array by one and append the new item
        StringIteratorInterface newItems[] = new StringIteratorInterface[items.length + 1];
        System.arraycopy(items, 0, newItems, 0, items.length);
        newItems[items.length] = new ArrayStringIterator(valueArray);
        items = newItems;
    }

    /**
     * Appends an iterator at the end of the current iterator
     * @param it the iterator of values to append to the iterator
     */
    public void addIterator(StringIteratorInterface it)
    {
        // grow the array by one and append a clone of the iterator
        StringIteratorInterface newItems[] = new StringIteratorInterface[items.length + 1];
        System.arraycopy(items, 0, newItems, 0, items.length);
        newItems[items.length] = (StringIteratorInterface)it.clone();
        items = newItems;
    }

    /**
     * Removes an item from the iterator, items before the current one can
     * no longer be removed
     * @param index the integer index of the item to delete
     */
    public void removeItem(int index)
    {
        if (index < this.index || index >= items.length) return;
        // shift items one index to the left from index
        StringIteratorInterface newitems[] = new StringIteratorInterface[items.length-1];
        System.arraycopy(items, 0, newitems, 0, index);
        System.arraycopy(items, index+1, newitems, index, items.length-index-1);
        items = newitems;
    }

    /**
     * Constructs and StringIterator from an existing StringIterator object.
     * @param it the iterator to clone
     */
    public StringIterator(StringIterator it)
    {
        index = it.index;
        items = new StringIteratorInterface[it.items.length];
        for(int i = 0; i < items.length; i++)
            items[i] = (StringIteratorInterface)it.items[i].clone();
    }

    /**
     * Clones this StringIterator and returns the clone.
     * @return a clone of this StringIterator
     */
    public synchronized Object clone()
    {
        return(new StringIterator(this));
    }

    /**
     * Advances to the next string of this StringIterator, moving to the next
     * item once the current one is exhausted.
     */
    public synchronized  void next()
    {
        while (index < items.length && items[index].stopIteration()) index++;
        items[index].next();
        if(items[index].stopIteration())
            index++;
    }

    /**
     * Returns the current string pointed by this StringIterator.
     * @return the current string value pointed by the iterator
     */
    public String value()
    {
        while (index < items.length && items[index].stopIteration()) index++;
        return(items[index].value());
    }

    /**
     * Tells whether the end of iteration is reached.
     * @return true if the end of iteration is reached false otherwise
     */
    public boolean stopIteration()
    {
        while (index < items.length && items[index].stopIteration()) index++;
        return(index >= items.length);
    }

    /**
     * Checks whether two StringIterator have the same index and equal items.
     *
     * @param obj the object with which to compare
     */
    public boolean equals(Object obj)
    {
        if(!(obj instanceof StringIterator))
            return(false);
        StringIterator it = (StringIterator)obj;
        if(this.index != it.index || this.items.length != it.items.length)
            return(false);
        for(int i = 0; i < this.items.length; i++)
            if(!this.items[i].equals(it.items[i]))
                return(false);
        return(true);
    }

    /**
     * Gets a string representation of the current value of the iterator.
     * @return a String representation of the current value of the iterator
     */
    public String toString()
    {
        return("" + value());
    }
}
