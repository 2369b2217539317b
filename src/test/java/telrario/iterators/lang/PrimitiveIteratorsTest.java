package telrario.iterators.lang;

import static org.junit.Assert.*;

import org.junit.Test;

import telrario.iterators.Iterator;

public class PrimitiveIteratorsTest {
	static String walk(Iterator it) {
		StringBuffer seen = new StringBuffer();
		for (; !it.stopIteration(); it.next())
			seen.append(seen.length() == 0 ? "" : " ").append(it.toString());
		return seen.toString();
	}

	private static void check(Object[] cases) {
		for (int i = 0; i < cases.length; i += 2)
			assertEquals("case " + i / 2, cases[i + 1], walk((Iterator) cases[i]));
	}

	@Test
	public void segmentsGiveTheirEndsDivisionPointsAndOffsets() {
		check(new Object[] {
			new IntegerIterator(0, 10, 1, 2), "0 1 5 4 6 10 9",
			new IntegerIterator(10, 0, 1, 2), "10 9 5 4 6 0 1",
			new IntegerIterator(0, 3, 1, 2), "0 1 2 3",
			new IntegerIterator(Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 2), "-2147483648 -1 2147483647",
			new LongIterator(0L, 10L, 1, 2), "0 1 5 4 6 10 9",
			new LongIterator(10L, 0L, 1, 2), "10 9 5 4 6 0 1",
			new ShortIterator((short) 0, (short) 10, 1, 2), "0 1 5 4 6 10 9",
			new ShortIterator(Short.MIN_VALUE, Short.MAX_VALUE, 0, 2), "-32768 -1 32767",
			new ByteIterator((byte) 10, (byte) 0, 1, 2), "10 9 5 4 6 0 1",
			new ByteIterator(Byte.MIN_VALUE, Byte.MAX_VALUE, 0, 2), "-128 -1 127",
			new CharacterIterator('a', 'k', 1, 2), "a b f e g k j",
			new FloatIterator(0f, 10f, 1, 2), "0.0 1.4E-45 5.0 4.9999995 5.0000005 10.0 9.999999",
			new DoubleIterator(10d, 0d, 1, 2), "10.0 9.999999999999998 5.0 4.999999999999999 5.000000000000001 0.0 4.9E-324",
			new IntegerIterator(5, 5, 1, 2), "5" });
	}

	@Test
	public void neighbourhoodsSkipValuesPastTheRange() {
		check(new Object[] {
			new IntegerIterator(10, 3), "10 9 11 8 12 7 13",
			new IntegerIterator(Integer.MAX_VALUE, 2), "2147483647 2147483646 2147483645",
			new IntegerIterator(Integer.MIN_VALUE, 2), "-2147483648 -2147483647 -2147483646",
			new LongIterator(Long.MAX_VALUE - 1, 2), "9223372036854775806 9223372036854775805 9223372036854775807 9223372036854775804",
			new LongIterator(Long.MIN_VALUE, 1), "-9223372036854775808 -9223372036854775807",
			new ShortIterator((short) 32766, 3), "32766 32765 32767 32764 32763",
			new ShortIterator(Short.MIN_VALUE, 1), "-32768 -32767",
			new ByteIterator((byte) 126, 3), "126 125 127 124 123",
			new ByteIterator(Byte.MIN_VALUE, 1), "-128 -127",
			new CharacterIterator('b', 2), "b a c ` d",
			new CharacterIterator((char) 1, 2), "\u0001 \u0000 \u0002 \u0003",
			new CharacterIterator(Character.MAX_VALUE, 1), "\uffff \ufffe",
			new FloatIterator(1f, 2), "1.0 0.99999994 1.0000001 0.9999999 1.0000002",
			new FloatIterator(Float.MAX_VALUE, 1), "3.4028235E38 3.4028233E38",
			new DoubleIterator(0d, 1), "0.0 -0.0 4.9E-324",
			new DoubleIterator(-Double.MAX_VALUE, 1), "-1.7976931348623157E308 -1.7976931348623155E308" });
		// an offset past the range is cut to the farther end, and every value comes once
		assertEquals(256, walk(new ByteIterator((byte) 0, 300)).split(" ").length);
		assertEquals(65536, walk(new ShortIterator((short) 0, 70000)).split(" ").length);
		assertEquals(65536, walk(new CharacterIterator((char) 60000, 70000)).length() / 2 + 1);
		// an offset past half the int range still walks its neighbours
		IntegerIterator wide = new IntegerIterator(0, Integer.MAX_VALUE / 2 + 1);
		wide.next();
		wide.next();
		assertFalse(wide.stopIteration());
		assertEquals(1, wide.value());
	}

	@Test
	public void emptyItemsAreSkipped() {
		ByteIterator bytes = new ByteIterator();
		bytes.addSegment((byte) 1, (byte) 2);
		assertEquals(1, bytes.value());
		ShortIterator shorts = new ShortIterator();
		shorts.addPoint((short) 5, 0);
		shorts.next();
		assertTrue(shorts.stopIteration());
		CharacterIterator chars = new CharacterIterator();
		assertTrue(chars.stopIteration());
		IntegerIterator ints = new IntegerIterator(new int[] { 1 });
		ints.addArray(new int[0]);
		ints.addArray(new int[] { 2 });
		assertEquals("1 2", walk(ints));
		StringIterator strings = new StringIterator(new String[0]);
		strings.addArray(new String[] { "a" });
		strings.addArray(new String[0]);
		strings.addArray(new String[] { "b" });
		assertEquals("a b", walk(strings));
	}

	@Test
	public void chainsWalkTheirItemsInOrderAndClonesAdvanceApart() {
		IntegerIterator it = new IntegerIterator(new int[] { 1, 2 });
		it.addSegment(10, 20);
		it.addPoint(100, 1);
		it.addArray(new int[] { 7 });
		IntegerIterator copy = (IntegerIterator) it.clone();
		assertEquals("1 2 10 20 100 99 101 7", walk(it));
		assertEquals(1, copy.value());
		copy.next();
		copy.next();
		copy.removeItem(0);
		copy.removeItem(2);
		assertEquals("10 20 7", walk(copy));

		LongIterator longs = new LongIterator(new long[] { 1 });
		longs.addIterator(new LongIterator(5L, 0));
		ShortIterator shorts = new ShortIterator(new short[] { 1 });
		shorts.addSegment((short) 3, (short) 4);
		ByteIterator bytes = new ByteIterator(new byte[] { 1 });
		bytes.addPoint((byte) 3, 0);
		CharacterIterator chars = new CharacterIterator(new char[] { 'x' });
		chars.addArray(new char[] { 'y' });
		FloatIterator floats = new FloatIterator(new float[] { 1f });
		floats.addSegment(2f, 2f);
		DoubleIterator doubles = new DoubleIterator(new double[] { 1d, 2d });
		doubles.addPoint(3d, 0);
		doubles.removeItem(1);
		Iterator[] chains = { longs, shorts, bytes, chars, floats, doubles, new BooleanIterator() };
		String[] expected = { "1 5", "1 3 4", "1 3", "x y", "1.0 2.0", "1.0 2.0", "true false" };
		for (int i = 0; i < chains.length; i++) {
			Iterator clone = (Iterator) chains[i].clone();
			chains[i].next();
			assertEquals(expected[i], walk(clone));
			assertEquals(expected[i].substring(expected[i].indexOf(' ') + 1), walk(chains[i]));
		}
	}
}
