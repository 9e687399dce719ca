/*
 * A checked exception carrying a numeric code that selects a fixed message: 0 for a bad date, 1
 * for a corrupted file, 2 for a file not found, 3 for a file that is not a backup.
 */
package utilidades;

public class Excepcao extends Exception {

	private static final long serialVersionUID = 1L;
	private String descricao; 
	private int codigo;
	
	public Excepcao(int codigo) 
	{
		this.codigo = codigo;
		
		// Any other code leaves descricao null, so print writes null.
		if (codigo == 0) descricao = "Erro! Data incorrecta.";
		else if (codigo == 1) descricao = "Erro! Ficheiro corrompido.";
		else if (codigo == 2) descricao = "Erro! Ficheiro não encontrado, terá que reinstalar\no programa ou carregar outro.";
		else if (codigo == 3) descricao = "Erro! O ficheiro não é um backup do RememberMe.";
		
	}
	
	public void print() { System.err.println(descricao); }
	 
	public int getCodigo() { return codigo; }
}
