/*
 * Steps through an array of Class objects by index. By default the array holds null at both ends
 * and standard library classes loaded by name in between, with Object at slots 1 and 3 and String
 * at slots 2 and 5. The array and copy constructors share the given array rather than copying it.
 * addClass builds a longer array, so a shared array stays unchanged.
 */
package telrario.iterators.lang;

import telrario.iterators.Iterator;

public class ClassIterator implements Iterator {

	public static Class[] defaultValues = new Class[8];
	static {
		defaultValues[7] = null;
		defaultValues[0] = null;
		// If a lookup fails, the stack trace is printed and the slots not yet filled remain null.
		try {
			defaultValues[1] = Class.forName("java.lang.Object");
			defaultValues[2] = 
			defaultValues[5] = Class.forName("java.lang.String");
			defaultValues[3] = Class.forName("java.lang.Object");
			defaultValues[4] = Class.forName("java.util.Vector");
			defaultValues[6] = Class.forName("java.lang.Class");
		} catch(ClassNotFoundException ex) {
			ex.printStackTrace();
		}
	  }


	protected Class[] values = defaultValues;
	protected int index = 0;

	public ClassIterator() {}


	public ClassIterator(Class[] values)
	{
		this.values = values;
	}

	public ClassIterator(ClassIterator right)
	{
		index = right.index;
		values = right.values;
	}

	public void addClass(Class n)
	{
		Class[] newValues = new Class[values.length + 1];
		System.arraycopy(values, 0, newValues, 0, values.length);
		newValues[values.length] = n;
		values = newValues;
	}

	public synchronized Object clone() { return new ClassIterator(this); }

	public synchronized void next() { ++index; }

	/**
	 * Once stopIteration reports true, index equals the array length, so this throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Class value() { return values[index]; }

	public boolean stopIteration() { return index>=values.length; }

	public boolean equals(Object o)
	{ 
		if (!(o instanceof ClassIterator)) return false;
		ClassIterator obj = (ClassIterator) o;
		if (index != obj.index) return false;
		if (values.length != obj.values.length) return false;
		for (int i=0; i<values.length; ++i)
			if ((values[i] == null && obj.values[i] != null) ||
				(values[i] != null && !values[i].equals(obj.values[i])))
				return false;
		return true;
	}


	public String toString() { return "" + value(); }
}
