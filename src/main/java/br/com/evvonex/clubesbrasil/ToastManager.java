package br.com.evvonex.clubesbrasil;

import android.content.Context;
import android.widget.Toast;

/**
 * Exibe uma mensagem por vez: a nova substitui a que ainda estiver na tela.
 */
public class ToastManager 
{
	/**
	 * Shared across callers, so a toast from any screen is replaced by the next one.
	 */
	private static Toast toast;

	public static void show(Context contexto, String mensagem, int duracao)
	{
		// Cancelling first keeps toasts from queuing behind one another.
		if (toast != null)
			toast.cancel();
		toast = Toast.makeText(contexto, mensagem, duracao);
		toast.show();
	}
}
