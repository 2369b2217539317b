/*
 * Checks that DisjunctManager stores disjuncts added in any order and finds them by pattern. It
 * also checks that misuse (an empty slot, a repeated number, a pattern of the wrong length) throws
 * a critical TestSystemInternalError located at "p.C.m".
 */
package telrario.lang;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class DisjunctManagerTest {
	private static DisjunctManager manager() {
		// The first three arguments form the error location "p.C.m", and getFormulaNum(1) returns
		// 7 from the array.
		return new DisjunctManager("p", "C", "m", new int[] { 4, 7 }, false, 3, 2, 2, 3);
	}

	@Test
	public void disjunctsAddedInAnyOrderAreFoundByPattern() {
		DisjunctManager dm = manager();
		// The last three arguments come back from getDPChainNum, getMarkChainNum and getBranchNum;
		// for disjunct 2 these are 1, 0 and 2.
		dm.add(2, "TF", 1, 0, 2);
		dm.add(0, "TT", 0, 1, 0);
		dm.add(1, "FT", 1, 1, 1);
		// "*" matches either letter, and indices come back in ascending order whatever the order
		// of adding.
		assertEquals("[0, 1, 2]", Arrays.toString(dm.getSimilarDisjuncts("**")));
		assertEquals("[0, 2]", Arrays.toString(dm.getSimilarDisjuncts("T*")));
		assertEquals("[0, 1]", Arrays.toString(dm.getSimilarDisjuncts("*T")));
		assertEquals("[]", Arrays.toString(dm.getSimilarDisjuncts("FF")));
		assertEquals(1, dm.getDPChainNum(2));
		assertEquals(0, dm.getMarkChainNum(2));
		assertEquals(2, dm.getBranchNum(2));
		assertEquals(7, dm.getFormulaNum(1));
	}

	@Test
	public void misuseEndsInAnInternalError() {
		DisjunctManager dm = manager();
		dm.add(1, "FT", 1, 1, 1);
		try {
			// Reading fails while slot 0 is empty, even though disjunct 1 itself was added.
			dm.getBranchNum(1);
			fail("slot 0 is still empty");
		} catch (TestSystemInternalError e) {
			assertEquals("p.C.m", e.getLocation());
			assertTrue(e.isCritical());
		}
		try {
			dm.add(1, "TT", 0, 0, 0);
			fail("disjunct 1 was added twice");
		} catch (TestSystemInternalError e) {
			assertEquals("Unexpected repeated call with disjunct_num = 1", e.getMessage());
		}
		dm.add(0, "TT", 0, 1, 0);
		try {
			// The pattern must be as long as the stored patterns, two letters here.
			dm.getSimilarDisjuncts("T");
			fail("the pattern is too short");
		} catch (TestSystemInternalError e) {
			assertEquals("Unexpected length of pretender", e.getMessage());
		}
	}
}
