/*
 * Checks the boxed-value, Object, Number, Class and String iterators by walking them to the end
 * and comparing what they give. walk gives each value's toString joined by single spaces, and
 * count only counts the remaining steps. Several tests clone an iterator or pass it on, advance
 * one side and then check that the other side still walks from where it was, so clones and copies
 * must not share positions or item lists with the original.
 */
package telrario.iterators.lang;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import telrario.iterators.Iterator;

public class ObjectIteratorsTest {
	/**
	 * Reuses the other test class's walk so both compare listings in one format.
	 */
	private static String walk(Iterator it) {
		return PrimitiveIteratorsTest.walk(it);
	}

	/**
	 * Counting consumes the iterator, so the tests count a clone wherever the original is needed
	 * afterwards.
	 */
	private static int count(Iterator it) {
		int n = 0;
		for (; !it.stopIteration(); it.next())
			n++;
		return n;
	}

	@Test
	public void wrappersGiveTheirValuesThenTheirInnerIterator() {
		// A wrapper gives its own array first, nulls included, then every value of its inner
		// iterator; the byte point 5 with offset 1 adds 4 and 6 here.
		assertEquals("1 null 5 4 6", walk(new ByteObjectIterator(new Byte[] { new Byte((byte) 1), null }, new ByteIterator((byte) 5, 1))));
		assertEquals("1 null 5 6", walk(new ShortObjectIterator(new Short[] { new Short((short) 1), null }, new ShortIterator(new short[] { 5, 6 }))));
		assertEquals("a null x", walk(new CharacterObjectIterator(new Character[] { new Character('a'), null }, new CharacterIterator(new char[] { 'x' }))));
		assertEquals("1 null 0 2 4", walk(new IntegerObjectIterator(new Integer[] { new Integer(1), null }, new IntegerIterator(0, 4, 0, 2))));
		assertEquals("1 null 5", walk(new LongObjectIterator(new Long[] { new Long(1), null }, new LongIterator(new long[] { 5 }))));
		assertEquals("1.0 null 5.0", walk(new FloatObjectIterator(new Float[] { new Float(1), null }, new FloatIterator(new float[] { 5 }))));
		assertEquals("1.0 null 5.0", walk(new DoubleObjectIterator(new Double[] { new Double(1), null }, new DoubleIterator(new double[] { 5 }))));
		assertEquals("null true false true true", walk(new BooleanObjectIterator()));

		// the defaults: a few boxed values, then the default values of the inner iterator
		Iterator[] defaults = { new ByteObjectIterator(), new ShortObjectIterator(), new CharacterObjectIterator(),
			new IntegerObjectIterator(), new LongObjectIterator(), new FloatObjectIterator(), new DoubleObjectIterator() };
		// Expected counts in the order of the array above; the integer wrapper, for example, gives
		// its 4 own values followed by the 15 of the default IntegerIterator.
		int[] sizes = { 4, 4, 4, 4 + 15, 4 + 16, 4 + 16, 4 + 18 };
		for (int i = 0; i < defaults.length; i++)
			assertEquals(defaults[i].getClass().getName(), sizes[i], count(defaults[i]));
	}

	@Test
	public void wrappersAndTheirClonesAdvanceApart() {
		IntegerIterator inner = new IntegerIterator(new int[] { 1, 2, 3 });
		IntegerObjectIterator it = new IntegerObjectIterator(inner);
		// Moving the inner iterator after wrapping does not move the wrapper, which still starts
		// at 1 as the checks below show.
		inner.next();
		// The clone is taken before the wrapper moves, so copy walks all three values while it,
		// after one next, gives 2 and then 3.
		IntegerObjectIterator copy = (IntegerObjectIterator) it.clone();
		it.next();
		assertEquals(new Integer(2), it.value());
		assertEquals("1 2 3", walk(copy));
		assertEquals("2 3", walk(it));
	}

	@Test
	public void objectNumberAndClassIterators() {
		ObjectIterator objects = new ObjectIterator();
		assertEquals(10, count((Iterator) objects.clone()));
		// Adding to the clone gives it 11 values while the original keeps its default 10.
		ObjectIterator more = (ObjectIterator) objects.clone();
		more.addObject("last");
		assertEquals(11, count(more));
		assertEquals(10, count(objects));

		Number[] given = { new Integer(1), new BigDecimal("1.50"), null, new AtomicInteger(3) };
		NumberIterator numbers = new NumberIterator(given);
		// Replacing an array entry after construction has no effect: the walk still starts with 1,
		// and the AtomicInteger entry walks as null just as the given null does.
		given[0] = new Integer(9);
		numbers.addNumber(new Long(2));
		assertEquals("1 1.50 null null 2", walk(numbers));
		assertEquals(13, count(new NumberIterator()));
		// cloneNumber returns a distinct BigDecimal that is still equal to the original.
		assertNotSame(given[1], NumberIterator.cloneNumber((Number) given[1]));
		assertEquals(given[1], NumberIterator.cloneNumber((Number) given[1]));

		ClassIterator classes = new ClassIterator(new Class[] { String.class });
		classes.addClass(null);
		assertEquals("class java.lang.String null", walk(classes));
		assertEquals(8, count(new ClassIterator()));
	}

	@Test
	public void stringIteratorsChainTheirItems() {
		assertEquals(19, count(new StringIterator()));
		StringIterator strings = new StringIterator(new String[] { "a" });
		strings.addString("b");
		strings.addArray(new String[] { "c", null });
		ArrayStringIterator tail = new ArrayStringIterator(new String[] { "d", "e" });
		// The tail is advanced after it is chained, yet the clone's walk still includes d.
		strings.addIterator(tail);
		tail.next();
		assertEquals("a b c null d e", walk((Iterator) strings.clone()));
		strings.next();
		strings.next();
		// After two steps the cursor is on the array item; removing item 0 ("a") shifts the list
		// to b, the array and the tail, so removing item 2 drops the tail and the walk goes on
		// from c.
		strings.removeItem(0);
		strings.removeItem(2);
		assertEquals("c null", walk(strings));

		ArrayStringIterator array = new ArrayStringIterator(new String[] { "x", null });
		// The copy keeps the two items it had when it was made, so y, added to the source
		// afterwards, shows only in the source's walk.
		ArrayStringIterator copy = new ArrayStringIterator(array);
		array.addString("y");
		assertEquals("x null", walk(copy));
		assertEquals("x null y", walk(array));
	}
}
