/*
 * One scoreboard row (its id, player name and points), exposed through getters alone.
 */
package br.com.evvonex.clubesbrasil;

public class PlacarJogadoresPojo
{
    private long _id;
    private String nome;
    private int pontos;

    public long get_id() {
        return _id;
    }

    public String getNome() {
        return nome;
    }

    public int getPontos() {
        return pontos;
    }

}
