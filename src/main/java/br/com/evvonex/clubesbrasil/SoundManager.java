/*
 * Keeps one process-wide SoundPool, built from the application context, that plays at most four
 * streams at once on the music stream. addSound loads each resource once and appends the pool's
 * sound id, so the index passed to playSound is the order of first addition. Adding a resource a
 * second time changes nothing.
 */
package br.com.evvonex.clubesbrasil;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;

/**
 * Efeitos sonoros do jogo: cada som adicionado recebe o índice da ordem em que foi adicionado.
 */
public class SoundManager 
{
	private static SoundManager instancia;
	SoundPool soundPool;
	private Context contexto;
	private ArrayList<Integer> recursos = new ArrayList<Integer>();
	private ArrayList<Integer> sons = new ArrayList<Integer>();

	private SoundManager(Context contexto)
	{
		this.contexto = contexto;
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	}

	public static SoundManager getInstance(Context contexto)
	{
		// The first caller's application context is kept, not the caller itself, since the
		// instance lives as long as the class.
		if (instancia == null)
			instancia = new SoundManager(contexto.getApplicationContext());
		return instancia;
	}

	public void addSound(int resId)
	{
		if (recursos.contains(resId))
			return;
		recursos.add(resId);
		sons.add(soundPool.load(contexto, resId, 1));
	}

	public void playSound(int index)
	{
		// Plays at full volume on both sides, priority 1, no loop and normal rate; an index past
		// the sounds added throws IndexOutOfBoundsException.
		soundPool.play(sons.get(index), 1, 1, 1, 0, 1f);
	}
}
