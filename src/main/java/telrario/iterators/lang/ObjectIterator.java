package telrario.iterators.lang;

import telrario.iterators.Iterator;

import java.util.Vector;

/**
 The ObjectIterator allows random objects to be taken
 from a given set or array of values.
 ObjectIterator class is mutable if allows the addition
 of a new object to the set to be iterated on.
 */
public class ObjectIterator implements Iterator {
	
	/**
	 * Entries 2 and 5 are separate Characters holding the same value, and entry 4 is the same
	 * reference as entry 2.
	 */
	public static Object[] defaultValues = {
		null,									// null
		new Object(),							// new Object()
		new Character(Character.MAX_VALUE),	// Character
		new Integer(Integer.MAX_VALUE),			// Integer.MAX_VALUE
		null,									// Character
		new Character(Character.MAX_VALUE),	// Character
		null,									// Class, set in the static block
		new String("\u041f72jFb#8a{u W>j\u0434\u042b='"),	// random String
		new Vector<Object>(18, 15),				// empty java.util.Vector
		null
	};
	
	static {
		// The same Character instance is stored twice, so a reference check can tell entry 4 from
		// entry 5.
		defaultValues[4] = defaultValues[2];
		try {
			defaultValues[6] = Class.forName("java.lang.Object");
		} catch (ClassNotFoundException ex) { ex.printStackTrace(); }
	}
	
	// object
	protected Object[] values = defaultValues;
	protected int index = 0;
	
	/**
	 Creates new instance of ObjectIterator on the
	 default set of values (e.g. array of Objects).
	 @see #addObject(Object)
	 */
	public ObjectIterator() {
		super();
	}
	/**
	 Creates new instance of ObjectIterator on the given
	 array of Objects.
	 @param vector the array of Objects
	 @see #addObject(Object)
	 */
	public ObjectIterator(Object[] vector) {
		super();
		// The caller's array is kept by reference, so later writes by the caller show up during
		// iteration.
		this.values = vector;
	}
	/**
	 Constructor to perform a shallow copy of the
	 given ObjectIterator, e.g. both iterators share
	 the same array of values until an Object is added.
	 @see #clone()
	 */
	public ObjectIterator(ObjectIterator right) {
		super();
		this.index = right.index;
		// Both iterators share the array; addObject on one gives it a new array and leaves the
		// other unchanged.
		this.values = right.values;
	}
	/**
	 Adable data type method adds the given Object
	 to this ObjectIterator's current set of values.
	 @param n the Object to be added.
	 */
	public void addObject(Object n) {
		Object[] newValues = new Object[values.length+1];
		System.arraycopy(values, 0, newValues, 0, values.length);
		newValues[values.length] = n;
		values = newValues;
	}
	
	/**
	 Returns a shallow copy of ObjectIterator. I.e.
	 both iterators share the same array of values 
	 until an Object is added.
	 @return new instance of ObjectIterator holding walker
	 on the same set of its Objects.
	 @see #ObjectIterator(ObjectIterator)
	 */
	public synchronized Object clone() {
		return new ObjectIterator(this);
	}
	/**
	 Iterator class method moves the ObjectIterator to the next
	 position within its set of values.
	 */
	public synchronized void next() {
		index++;
	}
	/**
	 Returns Object held by this ObjectIterator at its
	 current position (currentIndex).
	 @return Object held by this ObjectIterator at its
	 current position, or null if a null value is stored.
	 */
	public Object value() {
		// Throws ArrayIndexOutOfBoundsException once stopIteration() is true.
		return values[index];
	}
	/**
	 Indicates, if the ObjectIterator has reached the end
	 of the array, and the iteration should be ceased. This method
	 returns true if the ObjectIterator is beyond upper bound
	 of the Objects set.
	 */
	public boolean stopIteration() {
		return index >= values.length;
	}
	
	/**
	 Compares the specified object with this object for equality.
	 Returns true if and only if the specified object is also a
	 ObjectIterator ObjectIterator with the same currentIndex, and
	 values identical to those of this ObjectIterator.
	 @return true if the given Object identical to this one;
	 false otherwise.
	 @param o - Object to be compared to this one.
	 */
	public boolean equals(Object o) {
		if (o instanceof ObjectIterator) {
			ObjectIterator n = (ObjectIterator)o;
			if (index != n.index) return false;
			if (values.length != n.values.length) return false;
			for (int i = 0; i < values.length; i++) {
				if (values[i]==null && n.values[i]!=null) return false;
				else if (values[i]!=null && !values[i].equals(n.values[i])) return false;
			}
		}
		else return false;
		return true;
	}
	
	public String toString() {
		return ""+value();
	}
	
}
