/*
 * Fills each scoreboard row from an ItemJogadorListView: the player's text, the points turned into
 * a decimal string, and the star drawable in the marcaItem image. It reuses the item_lista layout,
 * along with the item list and inflater kept by AdapterListView, and overrides only getView.
 */
package br.com.evvonex.clubesbrasil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Placar dos jogadores: nome, pontos e as estrelas conquistadas.
 */
public class AdapterJogadoresListView extends AdapterListView<ItemJogadorListView>
{
	public AdapterJogadoresListView(Context context, ArrayList<ItemJogadorListView> itens)
	{
		super(context, itens);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		ItemJogadorListView item = itens.get(position);
		view = mInflater.inflate(R.layout.item_lista, parent, false);
		((TextView) view.findViewById(R.id.textoItem)).setText(item.getTexto());
		((TextView) view.findViewById(R.id.pontosItem)).setText(String.valueOf(item.getPontos()));
		((ImageView) view.findViewById(R.id.marcaItem)).setImageResource(item.getIconeEstrela());
		return view;
	}
}
