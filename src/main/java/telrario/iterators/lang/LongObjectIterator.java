/*
 * Hands out Long objects, nulls included: the slots of values in order first, then results of the
 * wrapped long iterator it, each boxed as a new Long. index counts the slots used up. next
 * advances index until values is exhausted and only then moves it. The iterator is done when
 * values is exhausted and it is null or finished.
 */
package telrario.iterators.lang;

import telrario.iterators.Iterator;

public class LongObjectIterator implements Iterator {
	/**
	 * The static block makes slot 3 the same object as slot 1, so one Long appears twice between
	 * two nulls.
	 */
	public static Long[] defaultValues = { null, new Long(-9223372036854775807L), new Long(0), null };
	/**
	 * The default instance reads the shared static array directly.
	 */
	protected Long[] values = defaultValues;
	protected LongIteratorInterface it = new ArrayLongIterator();
	protected int index = 0;
	
	static {
		defaultValues[3] = defaultValues[1];
	}
	
	public LongObjectIterator() {
		super();
	}
	
	/**
	 * Copies into fresh Long objects, keeping nulls, so none of the caller's objects are stored.
	 */
	public LongObjectIterator(Long[] values) {
		super();
		this.values = new Long[values.length];
		for (int i = 0; i < values.length; i++) {
			this.values[i] = values[i] == null? null: new Long(values[i].longValue());
		}
	}
	
	/**
	 * With no slots of its own, every element comes from the cloned it.
	 */
	public LongObjectIterator(LongIteratorInterface it) {
		super();
		values = new Long[0];
		this.it = (LongIteratorInterface)it.clone();
	}
	
	public LongObjectIterator(Long[] values, LongIteratorInterface it) {
		this(values);
		this.it = (LongIteratorInterface)it.clone();
	}
	
	public void setValueIterator(LongIteratorInterface it) {
		this.it = (LongIteratorInterface)it.clone();
	}
	
	/**
	 * Deep copy; cloning r.it needs r to hold a non-null it.
	 */
	public LongObjectIterator(LongObjectIterator r) {
		super();
		index = r.index;
		it = (LongIteratorInterface) r.it.clone();
		values = new Long[r.values.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = r.values[i] == null? null: new Long(r.values[i].longValue());
		}
	}
	
	public synchronized Object clone() {
		return new LongObjectIterator(this);
	}
	
	public boolean equals(Object o) {
		if (!(o instanceof LongObjectIterator)) return false;
		LongObjectIterator obj = (LongObjectIterator)o;
		if (index != obj.index) return false;
		// A null it on both sides counts as equal.
		if (it == null && obj.it != null || it != null && !it.equals(obj.it)) return false;
		if (values.length != obj.values.length) return false;
		for (int i = 0; i < values.length; i++) {
			if (values[i] == null && obj.values[i] != null || values[i] != null && !values[i].equals(obj.values[i])) return false;
		}
		return true;
	}

	/**
	 * Example with the defaults: null, -9223372036854775807, 0, the same object again, then values
	 * from it.
	 */
	public Long value() {
		if (index < values.length) return values[index];
		return it == null? null: new Long(it.value());
	}

	public boolean stopIteration() {
		return it == null? index >= values.length: (index >= values.length && it.stopIteration());
	}

	/**
	 * it starts moving only after the last slot of values has been passed.
	 */
	public synchronized void next() {
		if (index < values.length) {
			index++;
		} else if (it != null) {
			it.next();
		}
	}
	
	public String toString() {
		return "" + value();
	}
}
