/*
 * Shows a ranking of up to 15 players from the placar table, highest score first, leaving out rows
 * with zero or negative points. Each row pairs the name and score with a star image chosen by
 * score band. Tapping a row shows its text in a toast, and the database opened in onCreate is
 * closed in onDestroy.
 */
package br.com.evvonex.clubesbrasil;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class ListagemPlacarJogadoresActivity extends Activity implements android.widget.AdapterView.OnItemClickListener 
{			
	//Conexao banco
	private DataBaseHelper db = new DataBaseHelper(this);
	private static final String[] campos = {"nome", "pontos", "_id"};
	
	private AdapterJogadoresListView adapterJogadoresListView;
	private ListView listView;
	private ArrayList<ItemJogadorListView> itens;
		
	private int pontosJogador;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{    	    	
		super.onCreate(savedInstanceState);	    		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_lista_jogadores);
		
		db.abrirDataBase();
			
		//Inicia listview
		listView = (ListView)findViewById(R.id.listjogadores);
		listView.setOnItemClickListener(this);
		
		createListView();
	}
	
	@Override
	protected void onDestroy()
	{
		db.close();
		super.onDestroy();
	}
	
	private String montaSelect()
	{
		 // LIMIT 15 keeps the ranking short, and pontos > 0 hides players who have not scored.
		 String strSql = "SELECT * FROM placar WHERE pontos > 0 ORDER BY pontos DESC LIMIT 15";
		
		return strSql;
	}
		
	//Imagem de estrelas conforme os pontos
	private int obtemDrawImgEstrelas() 
    {	
		int imgPontos = 0;
		
		// The bands are about 1000 points wide and cover every int, so an image is always chosen.
		// For example, 2500 falls in 2101 to 3100 and gives estrelas2, while 1099 still gives
		// estrelas0.
		if(pontosJogador <= 1099)
			imgPontos = R.drawable.estrelas0;
		else if(pontosJogador >= 1100 && pontosJogador <= 2100)
			imgPontos = R.drawable.estrelas1;
		else if(pontosJogador >= 2101 && pontosJogador <= 3100)
			imgPontos = R.drawable.estrelas2;
		else if(pontosJogador >= 3101 && pontosJogador <= 4100)
			imgPontos = R.drawable.estrelas3;
		else if(pontosJogador >= 4101 && pontosJogador <= 5100)
			imgPontos = R.drawable.estrelas4;
		else if(pontosJogador >= 5101)
			imgPontos = R.drawable.estrelas5;
    	
		return imgPontos;
    }
		
	private void createListView()
	{
		itens = new ArrayList<ItemJogadorListView>();
		Cursor cursor = db.dbQuery.rawQuery(montaSelect(), null);
		
		// With no positive scores the list stays empty, and it is still set on the ListView.
		if(cursor.getCount() != 0)    		
    	{
    		if (cursor.moveToFirst()) 
    		{				       
			    do 
			    {
			    	cursor.getInt(cursor.getColumnIndex("_id"));
			    	String nomeJogador = cursor.getString(cursor.getColumnIndex("nome"));
			    	// pontosJogador is set before the item is built because obtemDrawImgEstrelas
			    	// reads the field.
			    	pontosJogador = cursor.getInt(cursor.getColumnIndex("pontos"));
			    					    	
			    	ItemJogadorListView listPlacarJogadores = new ItemJogadorListView(nomeJogador, pontosJogador, obtemDrawImgEstrelas()); 
			    	itens.add(listPlacarJogadores);
				} while (cursor.moveToNext()); 
			}
    	}
		cursor.close();
	
		adapterJogadoresListView = new AdapterJogadoresListView(this, itens);		
		listView.setAdapter(adapterJogadoresListView);		
		listView.setCacheColorHint(Color.TRANSPARENT);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		ItemJogadorListView item = (ItemJogadorListView) adapterJogadoresListView.getItem(position);	
		Toast.makeText(this, "Você Clicou em: " + item.getTexto(), Toast.LENGTH_LONG).show();
	}	
}
