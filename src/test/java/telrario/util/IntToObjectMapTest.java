/*
 * Tests IntToObjectMap, a map from int keys to objects. put returns the previous value or null,
 * and toString prints "key : value" pairs in key order. Clones are independent, and equality
 * compares values by reference. A random run checks results against a TreeMap and re-checks the
 * invariants along the way.
 */
package telrario.util;

import static org.junit.Assert.*;

import java.util.Random;
import java.util.TreeMap;

import org.junit.Test;

public class IntToObjectMapTest {
	@Test
	public void putGetRemoveAndCopies() {
		IntToObjectMap map = new IntToObjectMap();
		String a = "a";
		assertNull(map.put(3, "c"));
		assertNull(map.put(1, a));
		assertNull(map.put(2, "x"));
		// Replacing a key returns its old value and leaves the size unchanged.
		assertEquals("x", map.put(2, "b"));
		assertEquals(3, map.size());
		assertEquals("{1 : a, 2 : b, 3 : c}", map.toString());
		assertEquals("{1, 2, 3}", map.keySet().toString());
		// get returns the very object that was stored, not an equal copy.
		assertSame(a, map.get(1));
		assertNull(map.get(4));
		assertTrue(map.containsKey(3));
		assertTrue(map.containsValue(a));

		IntToObjectMap copy = (IntToObjectMap) map.clone();
		assertEquals(map, copy);
		assertEquals("c", copy.remove(3));
		// A second removal of the same key finds nothing and returns null.
		assertNull(copy.remove(3));
		assertEquals(2, copy.size());
		assertEquals("c", map.get(3));
		assertFalse(map.equals(copy));
		// The new string equals "c" but is a distinct object, so the maps stay unequal.
		copy.put(3, new String("c"));
		assertFalse("values are compared by reference", map.equals(copy));
	}

	@Test
	public void invariantsHoldThroughManyPutsAndRemoves() {
		Random random = new Random(11);
		IntToObjectMap map = new IntToObjectMap();
		TreeMap expected = new TreeMap();
		for (int i = 1; i <= 4000; i++) {
			int key = random.nextInt(200);
			Integer k = new Integer(key);
			if (random.nextInt(3) > 0) {
				// Each step stores a new string object, so assertSame checks that both maps hand
				// back the exact object stored earlier.
				Object value = "v" + i;
				assertSame(expected.put(k, value), map.put(key, value));
			} else
				assertSame(expected.remove(k), map.remove(key));
			if (i % 500 == 0) {
				// Checked every 500 steps, together with the sorted key order.
				assertTrue(map.checkInvariants());
				assertEquals(expected.keySet().toString().replace('[', '{').replace(']', '}'),
					map.keySet().toString());
			}
		}
		assertEquals(expected.size(), map.size());
		assertTrue(((IntToObjectMap) map.clone()).checkInvariants());
	}
}
