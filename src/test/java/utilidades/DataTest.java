/*
 * Checks Data parsing of "day-month" and "day-month-year" text, day addition across month and year
 * ends, the range test intercepcao, and the two kinds of equality. A date without a year has year
 * 0, and day overflows roll into the next month, for example 30-1 plus 5 passes 31-1 and reaches
 * 4-2.
 */
package utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DataTest {
	
	@Test
	public void leitura() throws Exception
	{
		Data data = new Data("5-3-1990");
		assertEquals(5, data.getDia());
		assertEquals(3, data.getMes());
		assertEquals(1990, data.getAno());
		assertEquals(0, new Data("25-12").getAno());
		
		// A day past 31, month 13 and text that is not a date must each throw.
		for (String errada : new String[] {"32-1", "1-13", "ontem"})
			try {
				new Data(errada);
				fail(errada);
			} catch (Exception e) { }
	}
	
	@Test
	public void soma() throws Exception
	{
		assertEquals("4-2", new Data("30-1").soma(5).toString());
		// The year moves on only when the date has one.
		assertEquals("3-1-2020", new Data("29-12-2020").soma(5).toString());
		assertEquals("10-6", new Data("3-6").soma(7).toString());
	}
	
	@Test
	public void intercepcao() throws Exception
	{
		assertTrue(Data.intercepcao(new Data("3-5"), new Data("10-5"), new Data("7-5")));
		assertFalse(Data.intercepcao(new Data("3-5"), new Data("10-5"), new Data("11-5")));
		// A range that starts in December and ends in January wraps over the new year, so 30-12
		// and 2-1 fall inside it and 4-1 does not.
		assertTrue(Data.intercepcao(new Data("28-12"), new Data("3-1"), new Data("30-12")));
		assertTrue(Data.intercepcao(new Data("28-12"), new Data("3-1"), new Data("2-1")));
		assertFalse(Data.intercepcao(new Data("28-12"), new Data("3-1"), new Data("4-1")));
		assertFalse(Data.intercepcao(new Data("1-3"), new Data("1-5"), new Data("1-4")));
	}
	
	@Test
	public void igualdade() throws Exception
	{
		assertTrue(new Data("5-3-1990").equals(new Data("5-3-1990")));
		assertFalse(new Data("5-3-1990").equals(new Data("5-3-1991")));
		// equals2 ignores the year but still compares day and month.
		assertTrue(new Data("5-3-1990").equals2(new Data("5-3-1991")));
		assertFalse(new Data("5-3").equals2(new Data("6-3")));
	}
}
