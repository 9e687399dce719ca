/*
 * Mutable settings of the user: name, lead days, alarm switch and language code. It also holds two
 * flags, set and reset independently, that mark changes to contacts and to the user settings.
 */
package utilidades;

public class UserData {

	private String nome;
	private int num_dias;
	private boolean alarme;
	
	/**
	 * PT stays in place until a stored record or the first-start dialog sets another code.
	 */
	private String lingua = "PT";
	
	private boolean fire_dados = false; //geral: contactos e data de disparos
	private boolean fire_dados_user = false; //dados user: nome, dias e alarme
	
	public void setFireDados() { fire_dados = true; }
	public void resetDados() { fire_dados = false; }
	public void setFireDadosUser() { fire_dados_user = true; }
	public void resetDadosUser() { fire_dados_user = false; }
	
	public boolean getFireDados() { return fire_dados; }
	public boolean getFireDadosUser() { return fire_dados_user; }
	
	public String getNome()
	{
		return nome;
	}
	
	public void setNome(String n)
	{
		nome = n;
	}
	
	public int getDias()
	{
		return num_dias;
	}
	
	public void setDias(int d)
	{
		num_dias = d;
	}
	
	public boolean getAlarme()
	{
		return alarme;
	}
	
	public void setAlarme(boolean a)
	{
		alarme = a;
	}
	
	public String getLingua() { return lingua; }
	public void setLingua(String l) { lingua = l; }
	
	/**
	 * Copies the four settings only; this object's change flags stay as they were.
	 */
	public void copy(UserData a_copiar)
	{
		alarme = a_copiar.alarme;
		num_dias = a_copiar.num_dias;
		nome = a_copiar.nome;
		lingua = a_copiar.lingua;
	}
}
