/*
 * Checks IntList's indexed operations at the first and last positions and at one past the end.
 * Also checks that reads by index stay correct after removing and re-adding elements at the ends.
 */
package telrario.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class IntListTest {
	private static IntList list(int[] values) {
		IntList l = new IntList();
		for (int i = 0; i < values.length; i++)
			l.addLastElement(values[i]);
		return l;
	}

	@Test
	public void indexedCallsReachTheRightElement() {
		int[] four = { 10, 20, 30, 40 };
		assertEquals(40, list(four).elementAt(3));

		IntList l = list(four);
		l.setElementAt(99, 3);
		assertEquals("[10, 20, 30, 99]", l.toString());

		l = list(four);
		l.removeElementAt(3);
		assertEquals("[10, 20, 30]", l.toString());

		l = list(four);
		// Inserting at index equal to the size appends, so valid insert indexes run from 0 to size
		// inclusive.
		l.insertElementAt(99, 4);
		assertEquals("[10, 20, 30, 40, 99]", l.toString());

		l = list(new int[] { 10, 20 });
		l.insertElementAt(99, 2);
		assertEquals("[10, 20, 99]", l.toString());
		l.insertElementAt(5, 0);
		assertEquals("[5, 10, 20, 99]", l.toString());
		assertEquals(10, l.elementAt(1));

		// An empty list accepts index 0, and then index 1 once it holds one element.
		l = new IntList();
		l.insertElementAt(7, 0);
		l.insertElementAt(8, 1);
		assertEquals("[7, 8]", l.toString());
	}

	@Test
	public void removingTheCachedNodeDropsTheCache() {
		IntList l = list(new int[] { 10, 20, 30 });
		// A read by index comes before the removal, so the later read at the same position must
		// return 40, not the removed 30.
		l.elementAt(1);
		l.removeElementAt(2);
		l.addLastElement(40);
		assertEquals(40, l.elementAt(2));

		l = list(new int[] { 1, 2, 3 });
		// Same check at the head: after reading index 0 and replacing the first node, index 0 must
		// give 9.
		l.elementAt(0);
		l.removeFirstElement();
		l.addFirstElement(9);
		assertEquals("[9, 2, 3]", l.toString());
		assertEquals(9, l.elementAt(0));
		assertEquals(3, l.elementAt(2));
	}
}
