/*
 * Reads and writes the program's plain-text records with a StreamTokenizer over the file opened by
 * the constructor: a user record (name, lead days, alarm flag, optional language), a list of
 * name/date contacts, or a backup holding both behind section words. Each public loader first
 * calls iniciaToken, which puts the tokenizer on the first token. The private readers then consume
 * tokens in order and leave the tokenizer on the token after what they read, which is how
 * backupDados chains them. Writers escape names with formata so that readers can join the tokens
 * back into the same name.
 */
package utilidades;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.util.ArrayList;

public class Bypass {
	
	/**
	 * Shared cursor for every reader method; it is created by iniciaToken and advanced by
	 * whichever reader runs.
	 */
	private StreamTokenizer stok;
	private Reader reader;
	private FileReader file;
	
	public Bypass(String file_name) throws IOException
	{
		file = new FileReader(file_name);
		reader = new BufferedReader(file);
	}
	
	public Bypass(File file_) throws FileNotFoundException
	{
		file = new FileReader(file_);
		reader = new BufferedReader(file);
	}
	
	public Bypass()
	{
		
	}
	
	public void finalize() throws IOException
	{
		file.close();
		reader.close();
	}
	
	public void iniciaToken() throws IOException
	{
		stok = new StreamTokenizer(reader);
		stok.parseNumbers();
		stok.nextToken(); //primeiro token
	}
	
	public UserData carregaUDados() throws IOException, Excepcao
	{
		iniciaToken();
		
		return carrega_dados_user();
	}
	
	/**
	 * The name is every string token before the quoted @ marker, joined without separators. The
	 * escaped characters written by formata come back as their own tokens, so Ana Rita, saved as
	 * Ana" "Rita, returns as Ana + " " + Rita.
	 */
	private UserData carrega_dados_user() throws IOException
	{
		UserData user_data = new UserData();
		String token = "";
		String nome = "";
		
		while (token.equals("@") == false)
		{
			token = stok.sval;
			if (token.equals("@") == false)
				nome = nome + token;
			
			stok.nextToken();
		}
		
		user_data.setNome(nome);
		
		// The marker loop has already advanced past @, so the current token is the day count.
		user_data.setDias((int) stok.nval);
		
		stok.nextToken();
		
		// Only 1 means on; any other number reads as off.
		user_data.setAlarme((int) stok.nval == 1);
		
		try {
				stok.nextToken();
				
				// The language is optional. A word other than the DADOS section marker is taken as
				// the language; otherwise PT is used and the current token is left for the caller,
				// which in a backup is DADOS itself. At end of file ttype is TT_EOF, so a user
				// file without a language also falls back to PT.
				if (stok.ttype == StreamTokenizer.TT_WORD && !stok.sval.equals("DADOS"))
				{
					user_data.setLingua(stok.sval);
					stok.nextToken();
				}
				else user_data.setLingua("PT");
				
		} catch (Exception ex) { }
		
		return user_data;
	}
	
	/**
	 * Writes a header word, USER, the user record, DADOS on its own line, then one contact per
	 * line. backupDados() reads this same order back. A file that cannot be opened becomes
	 * Excepcao code 2.
	 */
	public void backupDados(UserData user_data, ArrayList<Pair<String, Data>> contactos, File file_) throws Excepcao, IOException
	{
		FileOutputStream file;
		
		try {
			file = new FileOutputStream(file_);
		}
		catch (FileNotFoundException ex) //se nao existir o ficheiro
		{
			throw new Excepcao(2);
		}
		
		PrintStream ficheiro = new PrintStream(file);
		
		ficheiro.println("FICHEIROBACKUPREMEMBERME");
		
		ficheiro.println("USER");
		
		salva_dados_user(ficheiro, user_data);
		
		// The leading newline ends the user record, which salva_dados_user prints without a line
		// break.
		ficheiro.println("\nDADOS");
		
		salva_dados(ficheiro, contactos);
		
		file.close();
		ficheiro.close();
	}
	
	public Pair<ArrayList<Pair<String, Data>>, UserData> backupDados() throws IOException, Excepcao
	{
		iniciaToken();
		
		String token;
		token = stok.sval;
		
		// Each section word is checked in this order, and a mismatch throws code 3.
		if (!token.equals("FICHEIROBACKUPREMEMBERME")) throw new Excepcao(3);
		
		stok.nextToken();
		
		token = stok.sval;
		
		if (!token.equals("USER")) throw new Excepcao(3);
		
		stok.nextToken();
		
		// The tokenizer now sits on the first name token of the user record.
		UserData user_data = carrega_dados_user();
		
		token = stok.sval;
		
		if (!token.equals("DADOS")) throw new Excepcao(3);
	
		stok.nextToken();
		
		ArrayList<Pair<String, Data>> contactos = carrega_dados();
		 
		return new Pair<ArrayList<Pair<String, Data>>, UserData>(contactos, user_data);
		
	}
	
	public void salvaUDados(UserData user_data, String nome_ficheiro) throws Excepcao, IOException
	{
		FileOutputStream file;
		
		try {
			file = new FileOutputStream(nome_ficheiro);
		}
		catch (FileNotFoundException ex) //se nao existir o ficheiro
		{
			throw new Excepcao(2);
		}
		
		PrintStream ficheiro = new PrintStream(file);
		
		salva_dados_user(ficheiro, user_data);
		
		file.close();
		ficheiro.close();
	}
	
	private void salva_dados_user(PrintStream ficheiro, UserData user_data)
	{
		// Example: name Ana, 10 days, alarm on and language EN give Ana "@" 10 1 EN. The @ is
		// quoted because a bare @ is an ordinary character whose sval is null, so it would never
		// equal "@".
		ficheiro.print(formata(user_data.getNome()) + " \"@\" " + user_data.getDias() + " " + (user_data.getAlarme() ? 1 : 0) + " " + user_data.getLingua());
	}
	
	/**
	 * Uses the same record format as carrega_dados but returns twelve lists indexed by month minus
	 * one, so a 5 3 1990 entry lands in index 2. The month must be 1 to 12, or meses.get throws.
	 */
	public ArrayList<ArrayList<Pair<String, Data>>> carregaDados2() throws Excepcao, IOException
	{
		iniciaToken(); 
		
		ArrayList<ArrayList<Pair<String, Data>>> meses = new ArrayList<ArrayList<Pair<String, Data>>>();
		
		for (int i = 0; i < 12; i++) meses.add(new ArrayList<Pair<String, Data>>()); //uma lista por cada mes
	
		while (stok.ttype != StreamTokenizer.TT_EOF)
		{	
			String nome = "";
			String token = "";
			
			while (token.equals("@") == false)
			{
				token = stok.sval;
				if (token.equals("@") == false)
					nome = nome + token;
				
				stok.nextToken();
			}
			
			int dia = (int) stok.nval;
			stok.nextToken();
			
			int mes = (int) stok.nval;
			stok.nextToken();
			
			int ano = (int) stok.nval;
			stok.nextToken();
			
			// -1 marks a contact without a lead time of its own. Three-number records are still
			// accepted, because the following name starts with a word or quoted token rather than
			// a number.
			int antecedencia = -1;
			
			if (stok.ttype == StreamTokenizer.TT_NUMBER)
				try {
					antecedencia = (int) stok.nval;
					stok.nextToken();
				} catch (Exception ex2) {}
			
			Data data = null;
			
			try {
				// A failure in the Data constructor is reported as code 1, a corrupted file.
				data = new Data(dia, mes, ano, antecedencia);
			} catch (Excepcao e) {
				throw new Excepcao(1);
			}
			
			Pair<String, Data> novo_par = new Pair<String, Data>(nome, data);
			
			meses.get(novo_par.par2.getMes() - 1 ).add(novo_par);
		}
		
		return meses;	
	}
	
	public ArrayList<Pair<String, Data>> carregaDados() throws IOException, Excepcao
	{
		iniciaToken();
		
		return carrega_dados();
	}
	
	
	/**
	 * Reads records until end of file. Each record is name tokens, "@", day, month, year and an
	 * optional lead time, in the layout salva_dados writes.
	 */
	private ArrayList<Pair<String, Data>> carrega_dados() throws IOException, Excepcao
	{
		ArrayList<Pair<String, Data>> contactos = new ArrayList<Pair<String, Data>>();
		
		while (stok.ttype != StreamTokenizer.TT_EOF)
		{
			String nome = "";
			String token = "";
			
			while (token.equals("@") == false)
			{
				token = stok.sval;
				if (token.equals("@") == false)
					nome = nome + token;
				
				stok.nextToken();
			}
			
			int dia = (int) stok.nval;
			stok.nextToken();
			
			int mes = (int) stok.nval;
			stok.nextToken();
			
			int ano = (int) stok.nval;
			stok.nextToken();
			
			int antecedencia = -1;
			
			if (stok.ttype == StreamTokenizer.TT_NUMBER)
				try {
					antecedencia = (int) stok.nval;
					stok.nextToken();
				} catch (Exception ex2) {}

			
			Data data = null;
			
			try {
				data = new Data(dia, mes, ano, antecedencia); 
			} catch (Excepcao e) {
				throw new Excepcao(1);
			}
			
			contactos.add(new Pair<String, Data>(nome, data));
		}
	
		return contactos;
	}
	
	public void salvaDados(ArrayList<Pair<String, Data>> contactos, String nome_ficheiro) throws Excepcao, IOException
	{
		FileOutputStream file;
		
		try {
			file = new FileOutputStream(nome_ficheiro);
		}
		catch (FileNotFoundException ex) //se nao existir o ficheiro
		{
			throw new Excepcao(2);
		}
		
		PrintStream ficheiro = new PrintStream(file);
		
		salva_dados(ficheiro, contactos);
		
		file.close();
		ficheiro.close();
	}
	
	private void salva_dados(PrintStream ficheiro, ArrayList<Pair<String, Data>> contactos)
	{
		for (Pair<String, Data> par : contactos)
		{
			
			// Example: Ana, born 5-3-1990, with no lead time writes Ana "@" 5 3 1990 -1; a date
			// without a year writes 0 as the year.
			ficheiro.println(formata(par.par1) + " \"@\" " + par.par2.toString2() + " " + par.par2.getAntecedencia());
		}
	}
	
	/**
	 * Letters pass through unchanged. Every other character is wrapped in double quotes, so the
	 * tokenizer returns it as a one-character string instead of a number, an ordinary character
	 * or, for a slash, the start of a comment. Example: Ana Rita becomes Ana" "Rita.
	 */
	private String formata(String a_formatar)
	{
		String nova = "";
		
		for (int i = 0; i < a_formatar.length(); i++)
		{
			char caracter = a_formatar.charAt(i);
			
			if (Character.isLetter(caracter))
				nova += caracter;
			else {
				nova += '"';
				nova += caracter;
				nova += '"';
			}
		}
		
		return nova;
	}
}
