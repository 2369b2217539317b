package telrario.iterators.lang;

import telrario.iterators.Iterator;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
	The NumberIterator allows random values to be taken 
	from a given set or array of Numbers.
	NumberIterator class is mutable if allows the addition 
	of a new Number to the set to be iterated on.
 */
public class NumberIterator implements Iterator {

	/**
		Returns new instance of class Number holding the same value, 
		as the one given, or null if the argument is null.
		@param n an instance of Number; Byte, Short, Integer, 
		Long, Float, Double, BigInteger, BigDecimal or null.
		@return new instance of Byte, Short, Integer, 
		Long, Float, Double,  BigInteger, BigDecimal class
		or null if the Number passed as parameter is null
	 */
	public static Number cloneNumber(Number n) {
		if(n==null) return null;
		// Each wrapper type is rebuilt from its own primitive, so the copy keeps the subclass of
		// the argument.
		if(n instanceof Byte) return new Byte(n.byteValue());
		if(n instanceof Short) return new Short(n.shortValue());
		if(n instanceof Integer) return new Integer(n.intValue());
		if(n instanceof Long) return new Long(n.longValue());
		if(n instanceof Float) return new Float(n.floatValue());
		if(n instanceof Double) return new Double(n.doubleValue());
		// Rebuilding from the two's complement bytes and from unscaled value plus scale keeps the
		// exact value and scale.
		if(n instanceof BigInteger) return new BigInteger(((BigInteger)n).toByteArray());
		if(n instanceof BigDecimal) return new BigDecimal(((BigDecimal)n).unscaledValue(),
									   ((BigDecimal)n).scale());
		// Number subclasses outside this list become null, so copying them loses the value.
		return null;
	}
	
	// default values
	public static Number[] defaultValues = {
		null,									// null
		new Byte((byte)(-127)),					// -127
		new Short((short)0),					// 0
		new Integer(Integer.MIN_VALUE),			// -2 147 483 648
		new Double(Double.MIN_VALUE),			// 4.9e-324
		new Long(0x7ffffffffffffffeL),			// 9 223 372 036 854 775 806
		null,									// set to defaultValues[3] in the static block
		new Float(Float.POSITIVE_INFINITY),		// +Infinity
		new Double(Double.NaN),					// NaN
		new Integer(739016735),					// 739 016 735
		new Double(1.286492e-85),				// 1.286492e-85
		null,									// BigInteger
		null									// BigDecimal
	};
	
	static {
		try {
			// The same Integer instance is stored twice, giving one entry that is identical by
			// reference to another.
			defaultValues[6] = defaultValues[3];
			defaultValues[11] = new BigInteger("829431735066921579304918267384910539");
			// The exponent lies far outside the double range, so this value survives only as a
			// BigDecimal.
			defaultValues[12] = new BigDecimal("-3095812250763.0047623943602193863754018347e2631872");
		} catch(NumberFormatException ex) { ex.printStackTrace(); }
	}
	
	
	// object 
	protected Number[] values = defaultValues;
	protected int index = 0;
	
	
	/**
		Creates new instance of NumberIterator with default set 
		of values (e.g. class Number constants).
	 */
	public NumberIterator() {
		super();
	}
	/**
		Creates new instance of NumberIterator on the given array Numbers.
		@param vector the array of Numbers to iterate on
		@see #addNumber(Number)
		@see #defaultValues
	 */
	public NumberIterator(Number[] vector) {
		super();
		this.values = new Number[vector.length];
		for (int i = 0; i < vector.length; i++) {
			// Elements are copied, so later changes to the caller's array do not reach this
			// iterator.
			this.values[i] = (vector[i]==null ? null 
										: NumberIterator.cloneNumber(vector[i]));
		}
	}
	/**
		Constructor to perform a deep copy of the given NumberIterator.
		Any addition of Numbers to one of those iterators will not
		affect the other one.
	 */
	public NumberIterator(NumberIterator r) {
		super();
		this.index = r.index;
		this.values = new Number[r.values.length];
		for (int i = 0; i < this.values.length; i++) {
			this.values[i] = (r.values[i]==null ? null 
										: NumberIterator.cloneNumber(r.values[i]));
		}
	}
	/**
		Adable data type method adds the given Number 
		to this NumberIterator's current set of values.
		@param n the Number to be added.
	 */
	public void addNumber(Number n) {
		// Each call allocates a new array one element longer, so adding n numbers costs O(n^2)
		// copying.
		Number[] newValues = new Number[values.length+1];
		System.arraycopy(values, 0, newValues, 0, values.length);
		newValues[values.length] = NumberIterator.cloneNumber(n);
		values = newValues;
	}

	/**
		Returns a deep copy of the given NumberIterator.
		@return new instance of NumberIterator holding walker 
		on the same set of its Numbers.
	 */
	public synchronized Object clone() {
		return new NumberIterator(this);
	}
	/**
		Iterator class method moves the NumberIterator to the next 
		position within its set of Numbers.
	 */
	public synchronized void next() {
		index++;
	}
	/**
		Returns Number held by this NumberIterator at its 
		current position (currentIndex).
		@return Number held by this NumberIterator at its 
		current position, or null if a null value is stored.
	 */
	public Number value() {
		// Throws ArrayIndexOutOfBoundsException once stopIteration() is true.
		return values[index];
	}
	/**
		Indicates, if the NumberIterator has reached the end 
		of values, and the iteration should be ceased. This method 
		returns true if the NumberIterator is beyond upper bound 
		of the Numbers set.
	 */
	public boolean stopIteration() {
		return index >= values.length;
	}

	/**
		Compares the specified object with this object for equality.  
		Returns true if and only if the specified object is also a 
		NumberIterator NumberIterator with the same currentIndex, and 
		values identical to those of this NumberIterator.  
		@return true if the given Object identical to this one; 
		false otherwise.
		@param o - Object to be compared to this one.
	 */
	public boolean equals(Object o) {
		if (o instanceof NumberIterator) {
			NumberIterator n = (NumberIterator)o;
			if (index != n.index) return false;
			if (values.length != n.values.length) return false;
			for (int i = 0; i < values.length; i++) {
				// Entries are compared by equals, so two Double NaN values count as equal here.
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
