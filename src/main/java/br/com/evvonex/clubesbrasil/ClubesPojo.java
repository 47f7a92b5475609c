/*
 * Carries one club's values between game code and the database: an id, a name, an original crest
 * image string and an acertou_errou flag. DataBaseHelper.inserirListaJogo reads all four getters
 * to build a listagemjogo row, storing the id in codigo_clube.
 */
package br.com.evvonex.clubesbrasil;

public class ClubesPojo
{
    private long _id;
    private String nome_clube;
    private String img_brasao_original;
    private String acertou_errou;

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getNome_clube() {
        return nome_clube;
    }

    public void setNome_clube(String nome_clube) {
        this.nome_clube = nome_clube;
    }

    public String getImg_brasao_original() {
        return img_brasao_original;
    }

    public void setImg_brasao_original(String img_brasao_original) {
        this.img_brasao_original = img_brasao_original;
    }

    public String getAcertou_errou() {
        return acertou_errou;
    }

    public void setAcertou_errou(String acertou_errou) {
        this.acertou_errou = acertou_errou;
    }

}
