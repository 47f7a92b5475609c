/*
 * Holds a count of right answers and a count of wrong answers, each with a plain getter and
 * setter.
 */
package br.com.evvonex.clubesbrasil;

public class SomaJogoPojo 
{
	private int somaAcertoPojo;
	private int somaErroPojo;
	
	public int getSomaAcertoPojo() 
	{
		return somaAcertoPojo;
	}
	public void setSomaAcertoPojo(int somaAcertoPojo)
	{
		this.somaAcertoPojo = somaAcertoPojo;
	}
	public int getSomaErroPojo() 
	{
		return somaErroPojo;
	}
	public void setSomaErroPojo(int somaErroPojo)
	{
		this.somaErroPojo = somaErroPojo;
	}
	
	
}
