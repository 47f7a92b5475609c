/*
 * Copies a prepackaged SQLite file from the app assets into the databases directory on first run,
 * then drives a club quiz on it. Callers must run CriarDataBase and then abrirDataBase before any
 * query, because every other method uses the dbQuery handle. preparaTabelaClubes groups random
 * clubs into series. abrirImagemBanco then draws answer options and one correct club per round
 * while it advances the series counters. The update methods change the serie_clube, ja_utilizado
 * and acertou_errou flags. The listagemjogo and placar tables hold per-game results and scores.
 */
package br.com.evvonex.clubesbrasil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper{
	public static Bitmap theImage;
	public static Bitmap theImageOriginal;
	private static String DB_PATH = "/data/data/br.com.evvonex.clubesbrasil/databases/";
	private static String DB_NAME = "tfutebol2.db";
	public SimpleCursorAdapter dataSource;
	public String imgClube;
	public String imgClubeOriginal;
	public String nomeClubeVerdadeiro = "";
	public int codigoClube = 0;
	public String nomeClubeFalso1 = "";
	public String nomeClubeFalso2 = "";
	public String nomeClubeFalso3 = "";
	/**
	 * Current series. montaSelect and the series-wide update methods filter on it, and
	 * abrirImagemBanco advances it.
	 */
	public int mudaSerie_Clube = 1;	
	/**
	 * Round counter within the current series, kept across abrirImagemBanco calls.
	 */
	public int passada = 0;
	/**
	 * Rows assigned to the current series by preparaTabelaClubes. It is not reset at the start of
	 * that method, so a later call continues from the leftover count.
	 */
	public int contador = 0;
	public boolean primeiraVez = true;
	public byte imagemOriginal[] = null;
	
	
	/**
	 * Read-write handle opened by abrirDataBase. It is null until then.
	 */
	public SQLiteDatabase dbQuery;


	private final Context dbContexto;

	public DataBaseHelper(Context contexto)
	{
		super(contexto, DB_NAME, null, 1);
		this.dbContexto = contexto;

	}

	/**
	 * A missing or unreadable database file makes checkDataBase return false. In that case
	 * getReadableDatabase first creates the databases directory and an empty file, and
	 * copiarDataBase then overwrites that file with the asset. A copy failure is rethrown as an
	 * Error, not an IOException.
	 */
	public void CriarDataBase() throws IOException {

		boolean dbExist = checkDataBase();

		if (!dbExist) {
			this.getReadableDatabase();

			try {
				copiarDataBase();
			} catch (IOException e) {
				throw new Error("Erro ao copiar o Banco de Dados!");
			}
		}
	}

	private void copiarDataBase() throws IOException {

		// Streams the asset into the database path in 1024-byte chunks. read returns -1 at the
		// end, which stops the loop.
		InputStream myInput = dbContexto.getAssets().open(DB_NAME);

		String outFileName = dbContexto.getDatabasePath(DB_NAME).getPath();

		OutputStream myOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		try {
			String myPath = dbContexto.getDatabasePath(DB_NAME).getPath();
			// Opening read-only is used only as an existence test. A SQLiteException leaves
			// checkDB null, which yields false.
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
		}

		if (checkDB != null) {
			checkDB.close();
		}

		return checkDB != null ? true : false;
	}


	public void abrirDataBase() throws SQLException {

		String path = dbContexto.getDatabasePath(DB_NAME).getPath();
		dbQuery = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
		dbQuery.execSQL("PRAGMA encoding = 'UTF-8'");
	}

	public List<String> selecionaTodos(String NomeTabela, String OrdemCampo, String... TipoCampos) {
		List<String> lista = new ArrayList<String>();
		// Each row becomes "col0 - col1 - col2", so TipoCampos must name at least three columns. A
		// query with no rows gives an empty list.
		Cursor c = dbQuery.query(NomeTabela, TipoCampos, null, null, null, null, OrdemCampo);
		if(c.moveToFirst())
		{
			do{
				lista.add(c.getString(0) + " - " + c.getString(1) + " - " + c.getString(2));
				}while(c.moveToNext());
		}
		if (c != null && !c.isClosed()) { c.close(); }	
		
		return lista;
	}
	
	public void updateMudaSerieClubes(int mudaClubeSerie, long elem){
		dbQuery.beginTransaction();
		try {
			ContentValues novoRegistro = new ContentValues();

			
			novoRegistro.put("serie_clube", mudaClubeSerie);
			
			// Sets serie_clube for one row in its own transaction.
			dbQuery.update("clubes", novoRegistro, "_id = ?", new String[]{String.valueOf(elem)});
			    	
			dbQuery.setTransactionSuccessful();
		} finally {
			dbQuery.endTransaction();
		}

	}
	
	public void preparaTabelaClubes() {
	    int mudaClubeSerie = 1;
		// Only clubs without a series are taken, at most 88 in random order, so a repeat call
		// touches only rows that are still unassigned.
		Cursor c = dbQuery.rawQuery("SELECT * FROM clubes WHERE serie_clube is null " +
					    		    " ORDER BY RANDOM() limit 88", null);
		if(c.moveToFirst())
		{
			c.moveToFirst();  
			do{
				// every ten repetitions move on to the next series
				if (contador > 9) { 
				    contador = 0;
				    mudaClubeSerie = mudaClubeSerie + 1;
				} else {
		 			System.out.println("Repetição nr: " + contador + "-" + mudaClubeSerie);
		 			updateMudaSerieClubes(mudaClubeSerie, c.getInt(0));
		 			contador = contador + 1;
				    if (!c.moveToNext()){
		        		break;		        		
		        	}
				}
			}while(true);
		}
		c.close();
	}
	
	
	private String montaSelect() {
		String sql = "";
		
		// mudaSerie_Clube is an int, so it is concatenated as a plain number. The query returns up
		// to 4 random clubs of that series still marked "V".
		sql = "SELECT * FROM clubes WHERE serie_clube = " + mudaSerie_Clube + 
			  " AND acertou_errou = \"V\" " +
			  " ORDER BY RANDOM() limit 4 ";
		return sql;
	}
	
	public void limpaValoresLinear() {
		// Resets seven static views of MasterFormActivity, which must already be set before this
		// is called.
		MasterFormActivity.valor1.setBackgroundResource(R.drawable.quadrotrans);
		MasterFormActivity.valor2.setBackgroundResource(R.drawable.quadrotrans);
		MasterFormActivity.valor3.setBackgroundResource(R.drawable.quadrotrans);
		MasterFormActivity.valor4.setBackgroundResource(R.drawable.quadrotrans);
		MasterFormActivity.valor5.setBackgroundResource(R.drawable.quadrotrans);
		MasterFormActivity.valor6.setBackgroundResource(R.drawable.quadrotrans);
		MasterFormActivity.valor7.setBackgroundResource(R.drawable.quadrotrans);
	}
	
	public List<String> abrirImagemBanco () {
		
		// passada counts calls. When it reaches 8 it becomes 1 and the series advances. Calls 1–7
		// stay in series 1, call 8 starts series 2, and call 15 starts series 3, so each series
		// lasts 7 calls.
		if (passada <= 8) {
			passada = passada + 1;
			if (passada == 8) {
				passada = 1;
				mudaSerie_Clube = mudaSerie_Clube + 1;
				limpaValoresLinear();
				Log.i("CLUBES BRASILEIROS QUIZ RODRIGO", "MUDOU A SÉRIE E A PASSADA: " + String.valueOf(MasterFormActivity.pularClube));
			}
		}
		List<String> lista = new ArrayList<String>();
		Cursor c = dbQuery.rawQuery(montaSelect(), null);
		if(c.moveToFirst())
		{
			c.moveToFirst();  
			do{
				// Column 1 of each option row goes into the returned list, and the row is marked
				// ja_utilizado "S". A series with fewer matches yields a shorter or empty list.
				lista.add(c.getString(1));
				updateClubeJafoi(c.getInt(0));
				}while(c.moveToNext());
		}
		if (c != null && !c.isClosed()) { c.close(); }	
		
		// The answer is drawn from every club marked "S" and still "V", not only from the four
		// just listed.
		Cursor cbrasao = dbQuery.rawQuery("SELECT * FROM clubes WHERE ja_utilizado = \"S\" " +
								          " AND acertou_errou = \"V\" " + 
								          "  ORDER BY RANDOM() limit 1 ", null);
		if (cbrasao.getCount() > 0) {
			cbrasao.moveToFirst();
			nomeClubeVerdadeiro = cbrasao.getString(cbrasao.getColumnIndex("nome_clube"));
			codigoClube = cbrasao.getInt(cbrasao.getColumnIndex("_id"));
			// Setting acertou_errou to "S" keeps this club out of both later answer draws and
			// montaSelect, since both require "V".
			updateClubeJafoiProcessado(codigoClube);
			imgClube = cbrasao.getString(cbrasao.getColumnIndex("img_brasao"));
			imgClubeOriginal = cbrasao.getString(cbrasao.getColumnIndex("img_brasao_original"));
		}else {
			// When no answer is found, the previous nomeClubeVerdadeiro, codigoClube and image
			// fields stay as they were, and the series moves on.
			mudaSerie_Clube = mudaSerie_Clube + 1;
		}
		
		cbrasao.close();
		
		Log.i("CLUBES BRASILEIROS", "Codigo: " + String.valueOf(codigoClube) + " - " + nomeClubeVerdadeiro);
		
		return lista;
	}
	
	public void updateSistema(){
        dbQuery.beginTransaction();
        try {
        	ContentValues novoRegistro = new ContentValues();

            novoRegistro.put("acertou_errou", "V");
            novoRegistro.put("ja_utilizado", "N");
            // Null where-arguments reset every club in the table. serie_clube is left unchanged.
            dbQuery.update("clubes", novoRegistro,null, null);
        	
            dbQuery.setTransactionSuccessful();
        } finally {
            dbQuery.endTransaction();
        }   
		
	}
	
	public void updateClubes(){
    dbQuery.beginTransaction();
    try {
    	ContentValues novoRegistro = new ContentValues();

        novoRegistro.put("ja_utilizado", "N");
        // Clears ja_utilizado for every club of the current series, not for a single club.
        dbQuery.update("clubes", novoRegistro, "serie_clube = " + mudaSerie_Clube, null);
        
        	
        dbQuery.setTransactionSuccessful();
    } finally {
        dbQuery.endTransaction();
    }    

	}	

	public void updateClubesAcertou(){
    dbQuery.beginTransaction();
    try {
    	ContentValues novoRegistro = new ContentValues();

        novoRegistro.put("acertou_errou", "A");
        // Marks the whole current series as "A".
        dbQuery.update("clubes", novoRegistro, "serie_clube = " + mudaSerie_Clube, null);
        
        	
        dbQuery.setTransactionSuccessful();
    } finally {
        dbQuery.endTransaction();
    }    

	}	
	
	public void updateClubesErrou(){
    dbQuery.beginTransaction();
    try {
    	ContentValues novoRegistro = new ContentValues();

        novoRegistro.put("acertou_errou", "E");
        // Marks the whole current series as "E".
        dbQuery.update("clubes", novoRegistro, "serie_clube = " + mudaSerie_Clube, null);
        
        	
        dbQuery.setTransactionSuccessful();
    } finally {
        dbQuery.endTransaction();
    }    

	}	
	
	public void updateClubeJafoi(long elem)
    {
        dbQuery.beginTransaction();
        try {
        	ContentValues novoRegistro = new ContentValues();

            novoRegistro.put("ja_utilizado", "S");
            dbQuery.update("clubes", novoRegistro, "_id = ?",
                    new String[]{String.valueOf(elem)});
        	
            dbQuery.setTransactionSuccessful();
        } finally {
            dbQuery.endTransaction();
        }
    }
	
	public void updateClubeJafoiProcessado(long elem)
    {
        dbQuery.beginTransaction();
        try {
        	ContentValues novoRegistro = new ContentValues();

            novoRegistro.put("acertou_errou", "S");
            dbQuery.update("clubes", novoRegistro, "_id = ?",
                    new String[]{String.valueOf(elem)});
        	
            dbQuery.setTransactionSuccessful();
        } finally {
            dbQuery.endTransaction();
        }
    }
	
	public int excluirClube(long elem)
	{
		// Returns the number of rows deleted, or 0 when no row has that id.
		return this.dbQuery.delete("clubes", "_id = ?", new String[] { String.valueOf(elem) });
	}
	
	/**
	 * dbQuery is opened directly rather than through the helper, so it is closed here before the
	 * helper's own handles.
	 */
	public synchronized void close()
    {
        if(dbQuery != null)
            dbQuery.close();

        super.close();
    }
	
	/**
	 * The schema comes from the copied asset at version 1, so create and upgrade have nothing to
	 * do.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	public void inserirListaJogo(ClubesPojo clubespojo)
    {
        dbQuery.beginTransaction();
        try {
            ContentValues novoRegistro = new ContentValues();

            // The POJO's _id is stored in the codigo_clube column.
            novoRegistro.put("codigo_clube", clubespojo.get_id());
            novoRegistro.put("nome_clube", clubespojo.getNome_clube());
            novoRegistro.put("img_brasao_original",clubespojo.getImg_brasao_original());
            novoRegistro.put("acertou_errou", clubespojo.getAcertou_errou());
            
            dbQuery.insert("listagemjogo", null, novoRegistro);
            dbQuery.setTransactionSuccessful();
        } finally {
            dbQuery.endTransaction();
        }
    }
	public int  excluirListagemClube()
	{
		// A null where clause deletes every row and returns how many were removed.
		return this.dbQuery.delete("listagemjogo", null, null);
		
	}
	
	public int somaTotalAcertosErros(String valor) {
		int result = 0;
		// COUNT returns a single row, so result is the number of listagemjogo rows whose
		// acertou_errou equals valor, for example "A".
		Cursor c = dbQuery.rawQuery("SELECT COUNT (*) FROM listagemjogo WHERE acertou_errou " + " =?", new String[]{valor});
		if(c != null && c.getCount() > 0) {
	        c.moveToFirst();
	        result = c.getInt(0);
	    }
	    
	    c.close();
				
		return result;
	}	
	
	public void inserirPlacarJogadores(PlacarJogadoresPojo placarjogadorespojo)
	{
		dbQuery.beginTransaction();
		try {
			ContentValues novoRegistro = new ContentValues();
			
			// The caller supplies _id explicitly.
			novoRegistro.put("_id", placarjogadorespojo.get_id());
			novoRegistro.put("nome", placarjogadorespojo.getNome());
			novoRegistro.put("pontos", placarjogadorespojo.getPontos());
		
			
			dbQuery.insert("placar", null, novoRegistro);
			dbQuery.setTransactionSuccessful();
		} finally {
			dbQuery.endTransaction();
		}
	}
	
	public void excluirPlacarJogadores()
	{
		dbQuery.delete("placar", null, null);
	}
	
	public int totalPontosPlacarJogadores(){
				
		int result = 0;
		Cursor c = dbQuery.rawQuery("SELECT * FROM placar ", null);
		if(c != null && c.getCount() > 0) {
		   c.moveToFirst();
		   // Returns column 2 of the first row the query gives back, not a sum. An empty placar
		   // table returns 0.
		   result = c.getInt(2);
		}
		    
		c.close();
						
		return result;
    }
	
	
}
