package telrario.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class IntSetTest {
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
		set._size = 7;
		assertEquals("{5, 10, 15, 20, 25, 30, 35}", set.toString());
		assertFalse(set.checkInvariants());
	}
}
