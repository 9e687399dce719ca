/*
 * A plain holder of two public values, par1 and par2, with no equality or hashing of its own.
 */
package utilidades;

public class Pair<S, D> {
	public S par1; 
	public D par2;
	
	public Pair(S primeiro, D segundo)
	{
		this.par1 = primeiro;
		this.par2 = segundo;
	}
}
