/*
 * Checks CoverageInfo as a tracker of achieved elements out of a set size, its clone and its
 * toString. It also shows that an instance without an identifier ignores achievements until an
 * identifier is set.
 */
package telrario.lang;

import static org.junit.Assert.*;

import org.junit.Test;

public class CoverageInfoTest {
	@Test
	public void trackerCompletesWhenAllElementsAreAchieved() {
		CoverageInfo info = new CoverageInfo(null, "m(int)");
		assertEquals(CoverageInfo.BRANCH_COVERAGE, info.identifier());
		// With no size set yet, the tracker counts as complete.
		assertTrue(info.isComplete());
		info.setSize(2);
		info.addToAchieved(1);
		// Achieving the same element twice adds nothing; with size 2, element 0 is still missing.
		info.addToAchieved(1);
		assertTrue(info.isAchieved(1));
		assertFalse(info.isAchieved(0));
		assertFalse(info.isComplete());

		CoverageInfo copy = (CoverageInfo) info.clone();
		// The clone has its own achieved set: completing it leaves the original without element 0.
		copy.addToAchieved(0);
		assertTrue(copy.isComplete());
		assertFalse(info.isAchieved(0));
		assertFalse(info.isComplete());
		assertEquals("m(int)/branch_coverage : {0, 1}", copy.toString());
	}

	@Test
	public void trackerWithoutIdentifierNeverAchievesNorCompletes() {
		// Without an identifier the size reads as Integer.MAX_VALUE and achieving is ignored, so
		// the tracker never completes.
		CoverageInfo info = new CoverageInfo();
		info.setSize(1);
		info.addToAchieved(0);
		assertFalse(info.isAchieved(0));
		assertFalse(info.isComplete());
		assertEquals(Integer.MAX_VALUE, info.size());

		// Once MARK_COVERAGE is set the size is 0 and the tracker is complete; the element added
		// earlier was not kept.
		info.setIdentifier(CoverageInfo.MARK_COVERAGE);
		assertFalse(info.isAchieved(0));
		assertEquals(0, info.size());
		assertTrue(info.isComplete());
	}
}
