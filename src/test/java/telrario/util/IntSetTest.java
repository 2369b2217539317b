/*
 * Tests IntSet, a red-black tree of ints. node() builds trees by hand so that checkInvariants can
 * be given a broken tree. Adding, lookup, removal and copying are checked directly. A long random
 * run is compared with a TreeSet and re-checks the invariants along the way.
 */
package telrario.util;

import static org.junit.Assert.*;

import java.util.Random;
import java.util.TreeSet;

import org.junit.Test;

public class IntSetTest {
	/**
	 * Links each child back to its new parent, so hand-built trees have the same two-way links as
	 * trees built by add.
	 */
	private static IntSetNode node(int value, boolean red, IntSetNode left, IntSetNode right) {
		IntSetNode n = new IntSetNode(value);
		n._red = red;
		n._left = left;
		n._right = right;
		if (left != null) left._parent = n;
		if (right != null) right._parent = n;
		return n;
	}

	@Test
	public void redNodeWithRedRightChildBreaksTheInvariants() {
		// Black heights agree everywhere; only red 20 over red 30 breaks the colour rule.
		IntSetNode red30 = node(30, true, node(25, false, null, null), node(35, false, null, null));
		IntSetNode red20 = node(20, true, node(15, false, null, null), red30);
		IntSet set = new IntSet();
		set._node = node(10, false, node(5, false, null, null), red20);
		// The fields are set directly and add is bypassed, so the size must be set to match the
		// seven nodes.
		set._size = 7;
		assertEquals("{5, 10, 15, 20, 25, 30, 35}", set.toString());
		assertFalse(set.checkInvariants());
	}
	@Test
	public void addContainsRemoveAndCopies() {
		IntSet set = new IntSet();
		assertTrue(set.add(3));
		assertTrue(set.add(1));
		assertTrue(set.add(2));
		// Adding a duplicate returns false and leaves the size at 3.
		assertFalse(set.add(2));
		assertEquals(3, set.size());
		assertEquals("{1, 2, 3}", set.toString());
		assertTrue(set.contains(1));
		assertFalse(set.contains(4));

		// The clone is independent: removing 1 from it leaves the original still containing 1, and
		// the two are then unequal.
		IntSet copy = (IntSet) set.clone();
		assertEquals(set, copy);
		assertTrue(copy.remove(1));
		assertFalse(copy.remove(1));
		assertFalse(copy.contains(1));
		assertTrue(set.contains(1));
		assertFalse(set.equals(copy));
		assertEquals("{2, 3}", copy.toString());
	}

	@Test
	public void invariantsHoldThroughManyAddsAndRemoves() {
		// The fixed seed gives the same sequence every run. Two thirds of steps add and one third
		// remove, over values 0 to 199, so removes often hit present values.
		Random random = new Random(7);
		IntSet set = new IntSet();
		TreeSet expected = new TreeSet();
		for (int i = 1; i <= 4000; i++) {
			int value = random.nextInt(200);
			if (random.nextInt(3) > 0)
				assertEquals(expected.add(new Integer(value)), set.add(value));
			else
				assertEquals(expected.remove(new Integer(value)), set.remove(value));
			if (i % 500 == 0) {
				assertTrue(set.checkInvariants());
				// TreeSet prints with square brackets; swapping them gives IntSet's brace format.
				assertEquals(expected.toString().replace('[', '{').replace(']', '}'), set.toString());
			}
		}
		assertEquals(expected.size(), set.size());
		// Copying must also produce a valid tree.
		assertTrue(((IntSet) set.clone()).checkInvariants());
	}
}
