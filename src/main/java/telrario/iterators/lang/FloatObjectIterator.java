/*
 * Hands out Float objects: first the entries of its own array, which may include nulls, then each
 * float of a wrapped iterator boxed into a new Float. One index decides the source: while it is
 * below the array length the array answers, and once it equals the length the wrapped iterator
 * answers. Supplied arrays are copied entry by entry and supplied iterators cloned. The
 * no-argument constructor points at the shared static defaults.
 */
package telrario.iterators.lang;

import telrario.iterators.Iterator;

/**
 * FloatObjectIterator visits values of Float objects.
 */

public class FloatObjectIterator implements Iterator {

	/**
	 * The static block assigns slot 3 the very object at slot 1, so the defaults read null, 1.0f,
	 * 0.0f and 1.0f once more.
	 */
	public static Float[] defaultValues = { 
		null,
		new Float(1.0f),
		new Float(0.0f),
		null };
	static { defaultValues[3] = defaultValues[1]; }

	protected Float[] values = defaultValues;
	protected FloatIteratorInterface it = new ArrayFloatIterator();
	protected int index = 0;

	public FloatObjectIterator() {}
	public FloatObjectIterator(Float[] values)
	{
		this.values = new Float[values.length];
		for (int i = 0; i < values.length; ++i) {
			this.values[i] = values[i] == null ? null : new Float(values[i].floatValue());
		}
	}

	public FloatObjectIterator(FloatIteratorInterface it)
	{
		this.values = new Float[0];
		this.it = (FloatIteratorInterface) it.clone();
	}

	public FloatObjectIterator(Float[] values, FloatIteratorInterface it)
	{
		this(values);
		this.it = (FloatIteratorInterface) it.clone();
	}

	public void setValueIterator(FloatIteratorInterface it)
	{
		this.it = (FloatIteratorInterface) it.clone();
	}

	public FloatObjectIterator(FloatObjectIterator r)
	{
		this.index = r.index;
		this.it = (FloatIteratorInterface) r.it.clone();
		this.values = new Float[r.values.length];
		for (int i = 0; i < values.length; ++i) {
			this.values[i] = r.values[i] == null ? null : new Float(r.values[i].floatValue());
		}
	}

	public synchronized Object clone() { return new FloatObjectIterator(this); }

	public boolean equals(Object o) {
		if (!(o instanceof FloatObjectIterator)) return false;
		FloatObjectIterator obj = (FloatObjectIterator) o;
		if (index != obj.index) return false;
		if (it == null && obj.it != null || it != null && !it.equals(obj.it)) return false;
		if (values.length != obj.values.length) return false;
		for (int i = 0; i < values.length; ++i) {
			if (values[i] == null && obj.values[i] != null || values[i] != null && !values[i].equals(obj.values[i])) return false;
		}
		return true;
	}

	/**
	 * Past the array, each call boxes the wrapped iterator's current float into a new Float, or
	 * yields null when there is no wrapped iterator.
	 */
	public Float value() {
		if (index<values.length) {
			return values[index];
		} else {
			if (it != null) {
				return new Float(it.value());
			} else return null;
		}
	}

	/**
	 * The iterator reports the end only after the array is consumed and the wrapped iterator has
	 * stopped. For example, two array entries need two steps before the wrapped iterator's state
	 * decides.
	 */
	public boolean stopIteration() { 
		if (it == null) {
			return index >= values.length; 
		} else {
			return (index >= values.length) && (it.stopIteration());
		}
	}

	/**
	 * The index rises at most to the array length, and beyond that each call steps the wrapped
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
