/*
 * Holds one list entry: a text, a point count and an int for a star icon. It can be filled through
 * the three-argument constructor, or through the empty constructor and the setters.
 */
package br.com.evvonex.clubesbrasil;

public class ItemJogadorListView{
	
	private String texto;	
 	private int pontos;	
 	private int iconeEstrela; 	

 	public ItemJogadorListView(){
 		
 	}

	public ItemJogadorListView(String texto, int pontos, int iconeEstrela) {
		this.texto = texto;
		this.pontos = pontos;
		this.iconeEstrela = iconeEstrela;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public int getPontos() {
		return pontos;
	}

	public void setPontos(int pontos) {
		this.pontos = pontos;
	}

	public int getIconeEstrela() {
		return iconeEstrela;
	}

	public void setIconeEstrela(int iconeEstrela) {
		this.iconeEstrela = iconeEstrela;
	}
	
 	
}
