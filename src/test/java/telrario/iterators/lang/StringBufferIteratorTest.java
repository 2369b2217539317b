/*
 * Walks StringBufferIterator and converts each buffer to a String so that values compare by
 * content, with nulls kept as nulls. It also checks that equals compares the buffers' contents.
 */
package telrario.iterators.lang;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

public class StringBufferIteratorTest {
	private static Vector walk(StringBufferIterator it) {
		Vector seen = new Vector();
		for (; !it.stopIteration(); it.next()) {
			StringBuffer value = it.value();
			seen.addElement(value == null ? null : value.toString());
		}
		return seen;
	}

	@Test
	public void defaultWalkEndsAndHandsOnNulls() {
		Vector seen = walk(new StringBufferIterator());
		// its own 4 values, then the 19 of the default StringIterator
		assertEquals(23, seen.size());
		for (int i = 0; i < seen.size(); i++) {
			// Indices 0 and 4 are null: the first of the iterator's 4 own values and the first
			// value of the inner StringIterator. Index 8 holds a newline and every other index an
			// empty string.
			if (i == 0 || i == 4)
				assertNull(seen.elementAt(i));
			else
				assertEquals(i == 8 ? "\n" : "", seen.elementAt(i));
		}

		StringBufferIterator custom = new StringBufferIterator(new StringBuffer[] { new StringBuffer("x") },
			new ArrayStringIterator(new String[] { "y", null, "z" }));
		// Equality goes by content: a clone equals its source, two separate arrays of equal
		// buffers are equal, and buffers x and y differ.
		assertEquals(custom, custom.clone());
		assertEquals(new StringBufferIterator(new StringBuffer[] { null, new StringBuffer("x") }),
			new StringBufferIterator(new StringBuffer[] { null, new StringBuffer("x") }));
		assertFalse(new StringBufferIterator(new StringBuffer[] { new StringBuffer("x") })
			.equals(new StringBufferIterator(new StringBuffer[] { new StringBuffer("y") })));
		// Own buffer x comes first, then the inner array in order, null included.
		assertEquals("[x, y, null, z]", walk(custom).toString());
	}
}
