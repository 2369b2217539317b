/*
 * Yields Integer objects, nulls included: first each slot of values in order, then, once those run
 * out, each result of the wrapped int iterator it, boxed in a fresh Integer. index counts how many
 * slots of values have been passed. next moves index until values is used up and only after that
 * advances it. The walk ends when values is used up and it is null or finished.
 */
package telrario.iterators.lang;

import telrario.iterators.Iterator;

public class IntegerObjectIterator implements Iterator {
	/**
	 * The static block below makes the last slot the very same object as the second, so the
	 * defaults hold two nulls and one object seen twice.
	 */
	public static Integer[] defaultValues = { null, new Integer(-2147483647), new Integer(0), null };
	/**
	 * The default instance reads the shared static array itself, not a copy.
	 */
	protected Integer[] values = defaultValues;
	protected IntegerIteratorInterface it = new ArrayIntegerIterator();
	protected int index = 0;
	
	static {
		defaultValues[3] = defaultValues[1];
	}
	
	public IntegerObjectIterator() {
		super();
	}
	
	/**
	 * Each element is copied into a new Integer, so the stored objects are never the caller's;
	 * null slots stay null.
	 */
	public IntegerObjectIterator(Integer[] values) {
		super();
		this.values = new Integer[values.length];
		for (int i = 0; i < values.length; i++) {
			this.values[i] = values[i] == null? null: new Integer(values[i].intValue());
		}
	}
	
	/**
	 * With values empty, every element comes from the clone of it.
	 */
	public IntegerObjectIterator(IntegerIteratorInterface it) {
		super();
		values = new Integer[0];
		this.it = (IntegerIteratorInterface)it.clone();
	}
	
	public IntegerObjectIterator(Integer[] values, IntegerIteratorInterface it) {
		this(values);
		this.it = (IntegerIteratorInterface)it.clone();
	}
	
	public void setValueIterator(IntegerIteratorInterface it) {
		this.it = (IntegerIteratorInterface)it.clone();
	}
	
	/**
	 * Deep copy that clones r.it, so r needs a non-null it.
	 */
	public IntegerObjectIterator(IntegerObjectIterator r) {
		super();
		index = r.index;
		it = (IntegerIteratorInterface) r.it.clone();
		values = new Integer[r.values.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = r.values[i] == null? null: new Integer(r.values[i].intValue());
		}
	}
	
	public synchronized Object clone() {
		return new IntegerObjectIterator(this);
	}
	
	public boolean equals(Object o) {
		if (!(o instanceof IntegerObjectIterator)) return false;
		IntegerObjectIterator obj = (IntegerObjectIterator)o;
		if (index != obj.index) return false;
		// it may be null; two nulls count as equal.
		if (it == null && obj.it != null || it != null && !it.equals(obj.it)) return false;
		if (values.length != obj.values.length) return false;
		for (int i = 0; i < values.length; i++) {
			if (values[i] == null && obj.values[i] != null || values[i] != null && !values[i].equals(obj.values[i])) return false;
		}
		return true;
	}

	/**
	 * Example with the defaults: null, -2147483647, 0, then the same -2147483647 object again;
	 * from the fifth element on, values come from it.
	 */
	public Integer value() {
		if (index < values.length) return values[index];
		return it == null? null: new Integer(it.value());
	}

	public boolean stopIteration() {
		return it == null? index >= values.length: (index >= values.length && it.stopIteration());
	}

	/**
	 * it is not touched while values has slots left, so its own position starts moving only after
	 * the last slot.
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
