package telrario.iterators.lang;

import telrario.iterators.Iterator;

/**
 * A ShortObjectIterator allows to iterate over values of type short in the order
 * they are added.<BR>
 * <BR>Notes and Remarks:<BR>
 * Internally ShortObjectIterator object is built as an array of Shorts and
 * a short iterator. Main methods are provided to add values or segments to
 * the iterator.
 */

public class ShortObjectIterator implements Iterator
{

    // default values for the iterator
    /** default iteration values */
    public static Short[] defaultValues =
        {null, new Short((short)(-0x7fff)), new Short((short)0), null};
    static {
        defaultValues[3] = defaultValues[1];
    }
    /** internal array of values */
    protected Short[] values = defaultValues;
    /** internal iterator */
    protected ShortIteratorInterface it = new ArrayShortIterator();
    /** actual index of iterator */
    protected int index = 0;


    /**
     * Constructs an ShortObjectIterator object.
     */
    public ShortObjectIterator()
    {
    }

    /**
     * Constructs an ShortObjectIterator and initialize it with an array of
     * Shorts.
     * @param values initial values of the iterator
     */
    public ShortObjectIterator(Short values[])
    {
        this.values = new Short[values.length];
        for(int i = 0; i < values.length; i++)
            this.values[i] = (values[i]==null?null:new Short(values[i].shortValue()));
    }

    /**
     * Constructs an ShortObjectIterator and initialize it with a short
     * iterator.
     * @param it iterator of values to use
     */
    public ShortObjectIterator(ShortIteratorInterface it)
    {
        values = new Short[0];
        this.it = (ShortIteratorInterface)it.clone();
    }

    /**
     * Constructs an ShortObjectIterator and initialize it with an array of
     * values and a short iterator.
     * @param s initial values of the iterator
     * @param it an iterator of values to add to the iterator after the values
     *        in the given array
     */
    public ShortObjectIterator(Short s[], ShortIteratorInterface it)
    {
        this(s);
        this.it = (ShortIteratorInterface)it.clone();
    }

    /**
     * Sets the internal value iterator
     * @param it the new iterator
     */
    public void setValueIterator(ShortIteratorInterface it)
    {
        this.it = (ShortIteratorInterface)it.clone();
    }

    /**
     * Constructs an ShortObjectIterator from an existing ShortObjectIterator.
     * @param it the ShortObjectIterator to clone
     */
    public ShortObjectIterator(ShortObjectIterator it)
    {
        index = it.index;
        this.it = (ShortIteratorInterface)it.it.clone();
        values = new Short[it.values.length];
        for(int i = 0; i < values.length; i++)
            values[i] = (it.values[i]==null?null:new Short(it.values[i].shortValue()));
    }

    /**
     * Clones this ShortObjectIterator and returns the clone.
     * @return a clone of this ShortObjectIterator
     */
    public synchronized Object clone()
    {
    	return(new ShortObjectIterator(this));
    }

    /**
     * Checks whether two ShortObjectIterator have the same index, equal
     * internal iterators and equal values.
     *
     * @param obj the object with which to compare
     */
    public boolean equals(Object obj)
    {
    	if(!(obj instanceof ShortObjectIterator))
    		return(false);
    	ShortObjectIterator it = (ShortObjectIterator)obj;
    	if(this.index != it.index)
    		return(false);
    	if((this.it == null && it.it != null) || (this.it != null && !this.it.equals(it.it)))
    		return(false);
    	if(this.values.length != it.values.length)
    		return(false);
    	for(int i = 0; i < this.values.length; i++)
    		if((this.values[i] == null && it.values[i] != null) || (this.values[i] != null && !this.values[i].equals(it.values[i])))
    			return(false);
    	return(true);
    }

    /**
     * Returns the current Short pointed by this ShortObjectIterator.
     * @return the current Short value pointed by the iterator
     */
    public Short value()
    {
    	if(index < values.length)
    		return(values[index]);
    	else if(it != null)
    		return(new Short(it.value()));
    	else
    		return(null);
    }

    /**
     * Tells whether the end of iteration is reached.
     * @return true if the end of iteration is reached false otherwise
     */
    public boolean stopIteration()
    {
        if(it == null)
            return(index >= values.length);
        else
            return(index >= values.length && it.stopIteration());
    }

    /**
     * Advances to the next Short of this ShortObjectIterator.
     */
    public synchronized void next()
    {
    	if(index < values.length)
    		index++;
    	else if(it != null)
    		it.next();
    }

    /**
     * Gets a String representation of the current value of the iterator that
     * follos the formating rules for printing numbers of the system.
     * @return a String representation of the current value of the iterator
     */
    public String toString()
    {
        return("" + value());
    }
}
