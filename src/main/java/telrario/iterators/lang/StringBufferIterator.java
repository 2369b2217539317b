package telrario.iterators.lang;

import telrario.iterators.Iterator;

/**
 * A StringBufferIterator allows to iterate over values of type StringBuffer in
 * the order they are added.<BR>
 * <BR>Notes and Remarks:<BR>
 * Internally StringBufferIterator object is built as an array of StringBuffers
 * and a String iterator. Main methods are provided to add values to
 * the iterator.
 */
public class StringBufferIterator implements Iterator
{
    
    // default values for the iterator
    /** default StringBuffer values to use */
    public static StringBuffer[] defaultValues = {null, new StringBuffer(""), new StringBuffer(""), null};
    static { defaultValues[3] = defaultValues[1]; }
    /** list of StringBuffers of the iterator */
    protected StringBuffer[] values = defaultValues;
    /** internal iterator */
    protected StringIteratorInterface it = new StringIterator();
    /** actual index of iterator */
    protected int index = 0;
    
    
    /**
     * Constructs an StringBufferIterator object.
     */
    public StringBufferIterator()
    {
    }
    
    /**
     * Constructs an StringBufferIterator and initialize it with an array of
     * StringBuffers.
     * @param values initial values of the iterator
     */
    public StringBufferIterator(StringBuffer[] values)
    {
        this.values = new StringBuffer[values.length];
        for(int i = 0; i < values.length; i++)
            this.values[i] = (values[i]==null?null:new StringBuffer(values[i].toString()));
    }
    
    /**
     * Constructs an StringBufferIterator and initialize it with a String
     * iterator.
     * @param it iterator of values to use
     */
    public StringBufferIterator(StringIteratorInterface it)
    {
        values = new StringBuffer[0];
        this.it = (StringIteratorInterface)it.clone();
    }
    
    /**
     * Constructs an StringBufferIterator and initialize it with an array of
     * StringBuffers and a String iterator.
     * @param s initial values of the iterator
     * @param it an iterator of values to add to the iterator after the values
     *        in the given array
     */
    public StringBufferIterator(StringBuffer[] s, StringIteratorInterface it)
    {
        this(s);
        this.it = (StringIteratorInterface)it.clone();
    }
    
    /**
     * Sets the internal value iterator
     * @param it the new iterator
     */
    public void setValueIterator(StringIteratorInterface it)
    {
        this.it = (StringIteratorInterface)it.clone();
    }
    
    /**
     * Constructs an StringBufferIterator from an existing StringBufferIterator.
     * @param it the StringBufferIterator to clone
     */
    public StringBufferIterator(StringBufferIterator it)
    {
        index = it.index;
        this.it = (StringIteratorInterface)it.it.clone();
        values = new StringBuffer[it.values.length];
        for(int i = 0; i < values.length; i++)
            values[i] = (it.values[i]==null?null:new StringBuffer(it.values[i].toString()));
    }
    
    /**
     * Clones this StringBufferIterator and returns the clone.
     * @return a clone of this StringBufferIterator
     */
    public synchronized Object clone()
    {
        return(new StringBufferIterator(this));
    }
    
    /**
     * Checks whether two StringBufferIterator have the same index, equal
     * internal iterators and equal values.
     *
     * @param obj the object with which to compare
     */
    public boolean equals(Object obj)
    {
        if (!(obj instanceof StringBufferIterator)) return(false);
        StringBufferIterator it = (StringBufferIterator)obj;
        if (this.index != it.index) return(false);
        if ((this.it == null && it.it != null) ||
                (this.it != null && !this.it.equals(it.it))) {
            return(false);
        }
        if (this.values.length != it.values.length) return(false);
        for(int i = 0; i < this.values.length; i++) {
            if ((this.values[i] == null && it.values[i] != null) ||
                    (this.values[i] != null && (it.values[i] == null ||
                    !this.values[i].toString().equals(it.values[i].toString())))) {
                return(false);
            }
        }
        return(true);
    }
    
    /**
     * Returns the current StringBuffer pointed by this StringBufferIterator.
     * @return the current StringBuffer value pointed by the iterator
     */
    public StringBuffer value()
    {
        if (index < values.length) {
            return(values[index]);
        } else if (it != null) {
            return(it.value()==null?null:new StringBuffer(it.value()));
        } else {
            return(null);
        }
    }
    
    /**
     * Tells whether the end of iteration is reached.
     * @return true if the end of iteration is reached false otherwise
     */
    public boolean stopIteration()
    {
        if (it == null) {
            return(index >= values.length);
        } else {
            return(index >= values.length && it.stopIteration());
        }
    }
    
    /**
     * Advances to the next StringBuffer of this StringBufferIterator.
     */
    public synchronized void next()
    {
        if (index < values.length) {
            index++;
        } else if (it != null) {
            it.next();
        }
    }
    
    /**
     * Gets a String representation of the current value of the iterator.
     * @return a String representation of the current value of the iterator
     */
    public String toString()
    {
        return("" + value());
    }
}
