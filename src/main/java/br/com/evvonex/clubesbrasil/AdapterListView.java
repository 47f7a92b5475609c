/*
 * A generic BaseAdapter over a list it keeps by reference. Count, item and id read that list
 * directly, and each id equals its position. getView casts every element to ItemListView and fills
 * in the crest, the club name and the right-or-wrong mark, so subclasses that hold other item
 * types must override it.
 */
package br.com.evvonex.clubesbrasil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lista dos clubes jogados: brasão, nome e a marca de acerto ou erro.
 */
public class AdapterListView<T> extends BaseAdapter
{
	protected LayoutInflater mInflater;
	protected ArrayList<T> itens;

	public AdapterListView(Context context, ArrayList<T> itens)
	{
		this.itens = itens;
		mInflater = LayoutInflater.from(context);
	}

	public int getCount()
	{
		return itens.size();
	}

	public Object getItem(int position)
	{
		return itens.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View view, ViewGroup parent)
	{
		// A list of any other element type throws ClassCastException here.
		ItemListView item = (ItemListView) itens.get(position);
		view = mInflater.inflate(R.layout.item_lista, parent, false);
		((ImageView) view.findViewById(R.id.imagemItem)).setImageResource(item.getIconeRid());
		((TextView) view.findViewById(R.id.textoItem)).setText(item.getTexto());
		((ImageView) view.findViewById(R.id.marcaItem)).setImageResource(item.getIconeAcertouErrou());
		return view;
	}
}
