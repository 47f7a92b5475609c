/*
 * A fixed row of the clubs list: name text, crest drawable id and a mark drawable id, read back by
 * AdapterListView.getView.
 */
package br.com.evvonex.clubesbrasil;

public class ItemListView{
	
	private String texto;	
 	private int iconeRid;	
 	/**
 	 * The tests expect verde for a right answer and vermelho for a wrong one.
 	 */
 	private int iconeAcertouErrou; 	

	public ItemListView(String texto, int iconeRid, int iconeAcertouErrou) {
		this.texto = texto;
		this.iconeRid = iconeRid;
		this.iconeAcertouErrou = iconeAcertouErrou;
	}

	public String getTexto() {
		return texto;
	}

	public int getIconeRid() {
		return iconeRid;
	}

	public int getIconeAcertouErrou() {
		return iconeAcertouErrou;
	}
 	
}
