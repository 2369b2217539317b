/*
 * Produces Double objects in two phases. It first takes entries from its own array, nulls
 * included, and then boxes each double from a wrapped iterator into a new Double. The single index
 * field selects the phase: below the array length it reads the array, and at the length every call
 * goes to the wrapped iterator. Arrays handed in are copied entry by entry and iterators are
 * cloned. The default constructor refers to the shared static array without copying it.
 */
package telrario.iterators.lang;

import telrario.iterators.Iterator;

/**
 * DoubleObjectIterator visits values of Double objects.
 */

public class DoubleObjectIterator implements Iterator {

	/**
	 * The static block makes slot 3 refer to the same object as slot 1, giving null, 1.0, 0.0 and
	 * 1.0 again.
	 */
	public static Double[] defaultValues = { 
		null,
		new Double(1.0),
		new Double(0.0),
		null };
	static { defaultValues[3] = defaultValues[1]; }

	protected Double[] values = defaultValues;
	protected DoubleIteratorInterface it = new ArrayDoubleIterator();
	protected int index = 0;

	public DoubleObjectIterator() {}
	public DoubleObjectIterator(Double[] values)
	{
		this.values = new Double[values.length];
		for (int i = 0; i < values.length; ++i) {
			this.values[i] = values[i] == null ? null : new Double(values[i].doubleValue());
		}
	}

	public DoubleObjectIterator(DoubleIteratorInterface it)
	{
		this.values = new Double[0];
		this.it = (DoubleIteratorInterface) it.clone();
	}

	public DoubleObjectIterator(Double[] values, DoubleIteratorInterface it)
	{
		this(values);
		this.it = (DoubleIteratorInterface) it.clone();
	}

	public void setValueIterator(DoubleIteratorInterface it)
	{
		this.it = (DoubleIteratorInterface) it.clone();
	}

	public DoubleObjectIterator(DoubleObjectIterator r)
	{
		this.index = r.index;
		this.it = (DoubleIteratorInterface) r.it.clone();
		this.values = new Double[r.values.length];
		for (int i = 0; i < values.length; ++i) {
			this.values[i] = r.values[i] == null ? null : new Double(r.values[i].doubleValue());
		}
	}

	public synchronized Object clone() { return new DoubleObjectIterator(this); }

	public boolean equals(Object o) {
		if (!(o instanceof DoubleObjectIterator)) return false;
		DoubleObjectIterator obj = (DoubleObjectIterator) o;
		if (index != obj.index) return false;
		if (it == null && obj.it != null || it != null && !it.equals(obj.it)) return false;
		if (values.length != obj.values.length) return false;
		for (int i = 0; i < values.length; ++i) {
			if (values[i] == null && obj.values[i] != null || values[i] != null && !values[i].equals(obj.values[i])) return false;
		}
		return true;
	}

	/**
	 * Values taken from the wrapped iterator are wrapped in a fresh Double on each call. With no
	 * wrapped iterator, reading past the array returns null.
	 */
	public Double value() {
		if (index<values.length) {
			return values[index];
		} else {
			if (it != null) {
				return new Double(it.value());
			} else return null;
		}
	}

	/**
	 * Iteration ends only when both phases are done. For example, with three array entries, three
	 * steps exhaust the array, and stopping then rests on the wrapped iterator.
	 */
	public boolean stopIteration() { 
		if (it == null) {
			return index >= values.length; 
		} else {
			return (index >= values.length) && (it.stopIteration());
		}
	}

	/**
	 * The index grows only up to the array length, and after that each call advances the wrapped
	 * iterator.
	 */
	public synchronized void next() {
		if (index<values.length) {
			++index;
		} else {
			if (it != null) {
				it.next();
			}
		}
	}

	public String toString() {
		return "" + value();
	}
}
