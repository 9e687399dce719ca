/*
 * Round-trips settings and contacts through files with Bypass and checks what comes back: settings
 * alone, contacts alone and grouped by month, both together in one backup file, and the error
 * codes for a wrong or unreachable file. Each test writes to a fresh file from the temporary
 * folder, and the two fixture builders pair with the two checkers below.
 */
package utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BypassTest {
	
	/**
	 * Gives each test its own folder, deleted after the test, so the tests never share files.
	 */
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();
	
	private UserData utilizador() 
	{
		UserData user = new UserData();
		user.setNome("Ana Rita 2");
		user.setDias(7);
		user.setAlarme(true);
		user.setLingua("EN");
		return user;
	}
	
	private ArrayList<Pair<String, Data>> contactos() throws Exception
	{
		ArrayList<Pair<String, Data>> lista = new ArrayList<Pair<String, Data>>();
		// A contact with a year and a set lead time, next to one with neither.
		Data data = new Data("5-3-1990");
		data.setAntecedencia(3);
		lista.add(new Pair<String, Data>("Rui Sousa", data));
		lista.add(new Pair<String, Data>("Eva", new Data("25-12")));
		return lista;
	}
	
	private void verificaUtilizador(UserData user)
	{
		assertEquals("Ana Rita 2", user.getNome());
		assertEquals(7, user.getDias());
		assertTrue(user.getAlarme());
		assertEquals("EN", user.getLingua());
	}
	
	private void verificaContactos(ArrayList<Pair<String, Data>> lista)
	{
		assertEquals(2, lista.size());
		assertEquals("Rui Sousa", lista.get(0).par1);
		assertEquals("5-3-1990", lista.get(0).par2.toString());
		assertEquals(3, lista.get(0).par2.getAntecedencia());
		assertEquals("Eva", lista.get(1).par1);
		assertEquals("25-12", lista.get(1).par2.toString());
		// Eva's lead time was never set, so it reads back as -1, and her date comes back with no
		// year.
		assertEquals(-1, lista.get(1).par2.getAntecedencia());
	}
	
	@Test
	public void definicoes() throws Exception
	{
		String ficheiro = pasta.newFile().getPath();
		new Bypass().salvaUDados(utilizador(), ficheiro);
		verificaUtilizador(new Bypass(ficheiro).carregaUDados());
		
		// A settings line written by hand in a format other than the one salvaUDados produces must
		// still load.
		FileWriter escritor = new FileWriter(ficheiro);
		escritor.write("Eva \"@\" 5 0");
		escritor.close();
		UserData user = new Bypass(ficheiro).carregaUDados();
		assertEquals("Eva", user.getNome());
		assertEquals("PT", user.getLingua());
	}
	
	@Test
	public void contactos_e_meses() throws Exception
	{
		String ficheiro = pasta.newFile().getPath();
		new Bypass().salvaDados(contactos(), ficheiro);
		verificaContactos(new Bypass(ficheiro).carregaDados());
		
		// The lists are indexed by month from 0, so March lands at 2 and December at 11.
		ArrayList<ArrayList<Pair<String, Data>>> meses = new Bypass(ficheiro).carregaDados2();
		assertEquals("Rui Sousa", meses.get(2).get(0).par1);
		assertEquals("Eva", meses.get(11).get(0).par1);
		// The two lists together hold exactly the two contacts, so neither one appears twice.
		assertEquals(2, meses.get(2).size() + meses.get(11).size());
	}
	
	@Test
	public void backup() throws Exception
	{
		File ficheiro = pasta.newFile();
		new Bypass().backupDados(utilizador(), contactos(), ficheiro);
		Pair<ArrayList<Pair<String, Data>>, UserData> par = new Bypass(ficheiro).backupDados();
		verificaContactos(par.par1);
		verificaUtilizador(par.par2);
	}
	
	@Test
	public void erros() throws Exception
	{
		String ficheiro = pasta.newFile().getPath();
		new Bypass().salvaDados(contactos(), ficheiro);
		try {
			// A file that holds only contacts cannot be read back as a backup, which gives code 3.
			new Bypass(ficheiro).backupDados();
			fail();
		} catch (Excepcao e) { assertEquals(3, e.getCodigo()); }
		
		try {
			// The folder does not exist, so writing fails with code 2.
			new Bypass().backupDados(utilizador(), contactos(), new File(pasta.getRoot(), "nao/existe.dat"));
			fail();
		} catch (Excepcao e) { assertEquals(2, e.getCodigo()); }
	}
}
