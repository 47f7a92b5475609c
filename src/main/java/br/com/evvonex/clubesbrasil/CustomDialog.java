/*
 * A dialog showing the dialog_custom layout, set in the constructor so that setMessage can find
 * the mensagem text view and replace its text.
 */
package br.com.evvonex.clubesbrasil;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class CustomDialog extends Dialog 
{
	public CustomDialog(Context contexto)
	{
		super(contexto);
		setContentView(R.layout.dialog_custom);
	}

	public void setMessage(String mensagem)
	{
		((TextView) findViewById(R.id.mensagem)).setText(mensagem);
	}
}
