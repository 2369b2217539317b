/*
 * Yields Character objects by first walking an array of its own values, which may contain nulls,
 * and then handing over to a wrapped char iterator whose values it boxes into new Character
 * objects. Once the index reaches the array length it stays there, and next, value and
 * stopIteration defer to the wrapped iterator. Constructors copy supplied arrays element by
 * element and clone supplied iterators. The no-argument constructor uses the shared static
 * defaults directly.
 */
package telrario.iterators.lang;

import telrario.iterators.Iterator;

/**
 * CharacterObjectIterator visits values of Character objects.
 */

public class CharacterObjectIterator implements Iterator {

	/**
	 * The static block sets element 3 to the very object held at element 1, so the defaults are
	 * null, char 1, char 0 and then that same object again.
	 */
	public static Character[] defaultValues = { 
		null,
		new Character((char) 1),
		new Character((char) 0),
		null };
	static { defaultValues[3] = defaultValues[1]; }

	protected Character[] values = defaultValues;
	protected CharacterIteratorInterface it = new ArrayCharacterIterator();
	protected int index = 0;

	public CharacterObjectIterator() {}
	public CharacterObjectIterator(Character[] values)
	{
		this.values = new Character[values.length];
		for (int i = 0; i < values.length; ++i)
			this.values[i] = values[i] == null ? null : new Character(values[i].charValue());
	}

	public CharacterObjectIterator(CharacterIteratorInterface it)
	{
		this.values = new Character[0];
		this.it = (CharacterIteratorInterface) it.clone();
	}

	public CharacterObjectIterator(Character[] values, CharacterIteratorInterface it)
	{
		this(values);
		this.it = (CharacterIteratorInterface) it.clone();
	}

	public void setValueIterator(CharacterIteratorInterface it)
	{
		this.it = (CharacterIteratorInterface) it.clone();
	}

	public CharacterObjectIterator(CharacterObjectIterator r)
	{
		this.index = r.index;
		this.it = (CharacterIteratorInterface) r.it.clone();
		this.values = new Character[r.values.length];
		for (int i = 0; i < values.length; ++i)
			this.values[i] = r.values[i] == null ? null : new Character(r.values[i].charValue());
	}

	public synchronized Object clone() { return new CharacterObjectIterator(this); }

	public boolean equals(Object o) {
		if (!(o instanceof CharacterObjectIterator)) return false;
		CharacterObjectIterator obj = (CharacterObjectIterator) o;
		if (index != obj.index) return false;
		if (it == null && obj.it != null || it != null && !it.equals(obj.it)) return false;
		if (values.length != obj.values.length) return false;
		for (int i = 0; i < values.length; ++i)
			if (values[i] == null && obj.values[i] != null || values[i] != null && !values[i].equals(obj.values[i])) return false;
		return true; }

	public Character value() {
		if (index<values.length) {
			return values[index];
		} else {
			if (it != null) {
				return new Character(it.value());
			} else return null;
		}
	}

	/**
	 * With a wrapped iterator, the end comes only when the array is used up and the wrapped
	 * iterator also stops. For example, with two array values the first two steps stay in the
	 * array, and the steps after that depend on the wrapped iterator.
	 */
	public boolean stopIteration() { 
		if (it == null) {
			return index >= values.length; 
		} else {
			return (index >= values.length) && (it.stopIteration());
		}
	}

	/**
	 * The index stops at the array length, and each later call steps the wrapped iterator instead.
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
