package utilidades;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

public class TextDBTest {
	
	@Test
	public void linguas() throws Exception
	{
		// Other tests may have switched the shared strings already, so the built-in ones come
		// from a copy of the class loaded anew.
		URLClassLoader carregador = new URLClassLoader(new URL[] {TextDB.class.getProtectionDomain().getCodeSource().getLocation()}, null);
		String[] originais = (String[]) carregador.loadClass("utilidades.TextDB").getField("data").get(null);
		carregador.close();
		
		TextDB.setLanguage(TextDB.Languages.EN);
		assertEquals(TextDB.Languages.EN, TextDB.getLanguage());
		assertEquals(57, TextDB.data.length);
		for (String texto : TextDB.data) assertNotNull(texto);
		assertEquals("Enter your name: ", TextDB.data[2]);
		
		TextDB.setLanguage(TextDB.Languages.PT);
		assertEquals(TextDB.Languages.PT, TextDB.getLanguage());
		assertArrayEquals(originais, TextDB.data);
	}
}
