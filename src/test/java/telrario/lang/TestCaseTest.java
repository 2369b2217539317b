/*
 * Checks how TestCase records prime formula values, marks, predicates and the branch, and that
 * clear empties all of them.
 */
package telrario.lang;

import static org.junit.Assert.*;

import org.junit.Test;

public class TestCaseTest {
	@Test
	public void formulasMarksAndPredicatesAreKeptUntilCleared() {
		TestCase tc = new TestCase();
		// add_prime_formula returns the value it stores; getFormulaValue then gives 1 for true, 0
		// for false and -1 for a formula never added.
		assertTrue(tc.add_prime_formula(true, 7));
		assertFalse(tc.add_prime_formula(false, 3));
		assertEquals(1, tc.getFormulaValue(7));
		assertEquals(0, tc.getFormulaValue(3));
		assertEquals(-1, tc.getFormulaValue(5));
		assertEquals(2, tc.getFormulasNumber());

		tc.add_mark("m");
		tc.add_mark("m");
		tc.add_predicate(4);
		tc.add_predicate(4);
		tc.set_branch("b1");
		// Marks and predicates keep duplicates, so each list holds 2 entries.
		assertEquals(2, tc._marks.size());
		assertEquals(2, tc._predicates.size());

		tc.clear();
		assertNull(tc.getBranch());
		assertEquals(0, tc.getFormulasNumber());
		assertEquals(-1, tc.getFormulaValue(7));
		assertTrue(tc._marks.isEmpty());
		assertTrue(tc._predicates.isEmpty());
	}
}
