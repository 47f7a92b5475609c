/*
 * Runs one timed quiz screen: a club badge is shown and the player picks the matching name from
 * four buttons. visualizarImagem takes the candidate names and the correct club from
 * DataBaseHelper's fields, fills the buttons and loads a badge by club code. A click compares the
 * button text with nomeClubeBrasao and takes the hit or miss path; both adjust the score and bonus
 * counters, paint the seven progress squares, record the club and call proximaRodada, which posts
 * the next round to the UI thread. A 30-second MyCountDownTimer runs per round, and its timeout is
 * scored like a softer miss. Static counters and db's fields hold state shared with other screens;
 * zerarTodasVariaveis resets them, and the game moves to ListagemActivity when lives are exhausted
 * or 57 rounds have been served.
 */
package br.com.evvonex.clubesbrasil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.io.IOException;
import java.util.List;

/**
 * Keeps per-screen state in instance fields, and the score, lives, skips and charges in static
 * fields that outlive an instance until onCreate or zerarTodasVariaveis resets them.
 */
public class MasterFormActivity extends Activity {
	
	/**
	 * Released in onDestroy together with the theme player; no other shown code plays through it.
	 */
	private MediaPlayer player = new MediaPlayer(); 
	public SQLiteDatabase dbQuery;
	/**
	 * Correct club name for the round on screen, copied from db.nomeClubeVerdadeiro in
	 * visualizarImagem; the answer buttons and the detonar hint compare their text against this
	 * copy.
	 */
	private String nomeClubeBrasao = "";
	private TextView output ;
	private ImageView imgMainBrasaoClube;
	/**
	 * Lives count, static so it outlives this instance; quantidadeVidas lowers it, bonusVida
	 * raises it and zerarTodasVariaveis sets it to 0, while the visible count sits in textoVida
	 * and is parsed back from there.
	 */
	public static int quantidadeVida = 3;
	/**
	 * Number of detonar charges; bonusDetonar adds one per 750 local points and btnDetona spends
	 * one, with textoDetonar mirroring the value.
	 */
	public static int detonar = 0;
	private TextView cronometro ;
	/**
	 * Whole seconds left on the clock when the activity was paused, parsed from cronometro in
	 * onPause and turned back into milliseconds in onResume.
	 */
	private long valorCronometro = 0;
	/**
	 * True while countDownTimer is counting; iniciaCronometro starts its new timer only when this
	 * is false, so callers clear it right after cancelling the old timer.
	 */
	public boolean timerHasStarted = false;
	/**
	 * Set by the first onPause and cleared when onResume rebuilds the timer, so a second onPause
	 * without a resume does not overwrite valorCronometro.
	 */
	private boolean isPaused = false;
	/**
	 * Whether the timer was running at pause time; onResume restarts the clock only when this is
	 * true.
	 */
	private boolean bRetomaCronometro;
	/**
	 * Length in milliseconds of the timer last built; onResume compares it with intTempoJogo *
	 * 1000 to tell a full, untouched round from a part-used one.
	 */
	public static long startTime;
    /**
     * One-second tick, so onTick can show whole seconds.
     */
    private final long interval = 1 * 1000;
    public CountDownTimer countDownTimer;
    /**
     * Round length in seconds, set to 30 by iniciaCronometro.
     */
    public static int intTempoJogo;
	private MediaPlayer somErrou;
	private MediaPlayer temasuspensejogo;
    /**
     * Shared sound player; onCreate adds three clips, and the game plays index 0 on a miss or
     * timeout, 1 on a skip and 2 on a detonar.
     */
    public static SoundManager vsm;
	private Button botao1;
	private Button botao2;
	private Button botao3;
	private Button botao4;
	private Button botao5;
	private Button botao6;
	public Button btnSaltar;
	public Button btnDetona;
	public static TextView textoVida;
	public static TextView textoDetonar;
	public static TextView textoSaltar;
	private TextView txtPainel;
	private TextView txtquantidadeclasse;
	private EditText editText;
	private Button okButton;
	private Button cancelButton;
	private Button btnOk;
	/**
	 * Gate for btnDetona: set true in onCreate and on each answer click, set false as soon as
	 * detonar is pressed, so the hint can be used once between answers.
	 */
	private boolean botaoDetonar;
	/**
	 * Static running score shown in txtPainel; onCreate resets it and gravarPontos writes it to
	 * the placar table.
	 */
	public static int placarJogo = 0;
	/**
	 * Index of the last filled progress square (1 to 6, or 0 after the seventh) that
	 * preencheQuadrosPular uses to paint the next one; the skip handler increments it after
	 * painting.
	 */
	private int marcarPularJogo = 0;
	/**
	 * Points accumulated toward the next detonar charge; set back to 0 when it reaches 750.
	 */
	private int placarJogoLocalDetonar = 0;
	/**
	 * Points accumulated toward the next extra life; set back to 0 when it reaches 2500.
	 */
	private int placarJogoLocalVida = 0;
	/**
	 * Points that pick which star bonusEstrelas lights; unlike the two counters above it is not
	 * reset when a star is earned.
	 */
	private int placarJogoEstrelas = 0;
	/**
	 * Starts false, so the theme and the effects stay silent until botao6 turns sound on.
	 */
	private boolean somLigado = false;
	/**
	 * Skips used in this game; at 2 the skip button refuses, and zerarTodasVariaveis is what sets
	 * it back to 0.
	 */
	public static int pularClube;
	private TranslateAnimation trans;
	/**
	 * One-shot flags so the 500 and 800 point bonuses for reaching 5 and 7 detonar charges are
	 * paid once per activity instance.
	 */
	private boolean bDetonar5;
	private boolean bDetonar7;
	/**
	 * Makes the 1500 point fifth-star bonus a one-time payment.
	 */
	private boolean b5estrela;
	private boolean bEtrela;
	/**
	 * Makes the 250 point bonus for reaching four lives a one-time payment.
	 */
	private boolean bVida2;
	private boolean bVida4 = true;
	/**
	 * Cleared by MyCountDownTimer.onFinish just before metodoQuandoZeraCronometro, which runs its
	 * timeout handling only while this is false and sets it back to true.
	 */
	private boolean inicioJogo;
	/**
	 * Badge shown by visualizarImagem; kept as a field, so a club code with no matching case
	 * leaves the previous badge in place.
	 */
	private Drawable drawI = null;
	/**
	 * Dialog id shared by asyncTaskUpdateProgress through showDialog and dismissDialog and by
	 * onCreateDialog, which builds the dialog for it.
	 */
	private static final int CUSTOM_PROGRESSDIALOG_ID = 0;
	public static String nomeJogador;
	/**
	 * Created on the main thread with the activity, so runnables posted by bonusDetonar and
	 * bonusVida run on the UI thread after the current event finishes.
	 */
	private Handler handler = new Handler();
	/**
	 * The seven progress squares of a series, painted by the preencheQuadros methods and cleared
	 * by limpaValoresLinear.
	 */
	public static LinearLayout valor1;
	public static LinearLayout valor2;
	public static LinearLayout valor3;
	public static LinearLayout valor4;
	public static LinearLayout valor5;
	public static LinearLayout valor6;
	public static LinearLayout valor7;
	/**
	 * The five star slots lit by bonusEstrelas.
	 */
	public static LinearLayout est1;
	public static LinearLayout est2;
	public static LinearLayout est3;
	public static LinearLayout est4;
	public static LinearLayout est5;
	protected ProgressDialog dialog;
    
    /**
     * Instância da Classe DataBaseHelper 
     */
    
    private DataBaseHelper db = new DataBaseHelper(this);
    /**
     * Rounds served so far; visualizarImagem ends the game once 57 have been shown.
     */
    private int maxJogadas = 0;
	
	private String nome_clube;
	public static int retornaid;
	final Context context = this;
	/**
	 * Interstitial loaded in onCreate and loaded again after each close by its AdListener.
	 */
	private InterstitialAd interstitial;
	private CustomDialog customizeDialog = null;
    private CustomDialog customizeDialogOk = null;

	
	/**
	 * Binds the layout views to fields, so it must run after setContentView. The sound button's
	 * icon follows somLigado, which is false at this point in onCreate, so the muted icon is shown
	 * first.
	 */
	private void capturaViews(){
		
		imgMainBrasaoClube = (ImageView) findViewById(R.id.imagemBrasao);
		
		botao1 = (Button) findViewById(R.id.btn1);
		botao2 = (Button) findViewById(R.id.btn2);
		botao3 =(Button) findViewById(R.id.btn3);
		botao4 = (Button) findViewById(R.id.btn4);
		botao5 = (Button) findViewById(R.id.btn5);
		botao6 =(Button) findViewById(R.id.btn6);	
		valor1 = (LinearLayout) findViewById(R.id.vl1);
		valor2 = (LinearLayout) findViewById(R.id.vl2);
		valor3 = (LinearLayout) findViewById(R.id.vl3);
		valor4 = (LinearLayout) findViewById(R.id.vl4);
		valor5 = (LinearLayout) findViewById(R.id.vl5);
		valor6 = (LinearLayout) findViewById(R.id.vl6);
		valor7 = (LinearLayout) findViewById(R.id.vl7);
		est1 = (LinearLayout) findViewById(R.id.estrela1);
		est2 = (LinearLayout) findViewById(R.id.estrela2);
		est3 = (LinearLayout) findViewById(R.id.estrela3);
		est4 = (LinearLayout) findViewById(R.id.estrela4);
		est5 = (LinearLayout) findViewById(R.id.estrela5);
		btnSaltar = (Button) findViewById(R.id.btnsaltar);
		btnDetona = (Button) findViewById(R.id.btndetonar);
		textoVida = (TextView) findViewById (R.id.txtvida);
		textoDetonar = (TextView) findViewById (R.id.txtdetonar);
		textoSaltar = (TextView) findViewById (R.id.txtsaltar);
		cronometro = (TextView) findViewById (R.id.cronometro);
		txtquantidadeclasse = (TextView) findViewById(R.id.txtQuantidadeClasse);
		txtPainel = (TextView) findViewById(R.id.textoPainel);
		
    	output = (TextView) findViewById (R.id.out_text);
		
    	if (somLigado)
    		botao6.setBackgroundResource(R.drawable.botaosound);
    	else
    		botao6.setBackgroundResource(R.drawable.botaonotsound);
	}

	/**
	 * Método responsável para adicionar um novo clube na tabela LISTAGEM, após uma consulta feita.
	 * 
	 * @param sAcertou_Errou referente para marcar o clube como S- acertou ou N- Errou a consulta.
	 */


	private void gravaTabelaListagem(String sAcertou_Errou){
		
				// Copies the current round's club from db's fields, so it must run before the next
				// club is loaded; the callers meet this because proximaRodada's work waits in the
				// UI thread's queue until they return.
				ClubesPojo cp = new ClubesPojo();
		
				cp.set_id(db.codigoClube);
				cp.setNome_clube(db.nomeClubeVerdadeiro);
				cp.setImg_brasao_original(db.imgClubeOriginal);
				cp.setAcertou_errou(sAcertou_Errou);
		
		db.inserirListaJogo(cp);
										
	}

	
/**
 * MediaPlayer.create returns a prepared player, so start can be called on it directly; this must
 * run before onPause, onDestroy or the sound button touch temasuspensejogo.
 */
private void mediaPlayerInsert(){
		
		temasuspensejogo= MediaPlayer.create(this, R.raw.temasuspensejogo);
 		   		
}

/**
 * Shows the translucent progress dialog, spends about two seconds in the background, then
 * dismisses it; onPreExecute and onPostExecute run on the UI thread, where showDialog and
 * dismissDialog belong.
 */
public class asyncTaskUpdateProgress extends AsyncTask<Void, Integer, Void>{

	int progress;
	
	@Override
	protected void onPostExecute(Void result) {
		dismissDialog(CUSTOM_PROGRESSDIALOG_ID);
	}

	@Override
	protected void onPreExecute() {
		progress = 0;
		showDialog(CUSTOM_PROGRESSDIALOG_ID);
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		// 100 steps of 20 ms each give roughly 2000 ms; progress is counted but not published.
		while(progress < 100){
			progress++;
			SystemClock.sleep(20);
		}			
		return null;
	}		
}
	
	
/**
 * Reads lives from textoVida rather than from quantidadeVida and returns the value the caller
 * writes back; example: "3" gives 2. When the text already reads 0 the game ends: clock stopped,
 * state reset, ListagemActivity opened, this activity finished and an ad requested. The return is
 * then 0, because zerarTodasVariaveis set quantidadeVida to 0.
 */
private int quantidadeVidas(){
	
	int qtdVidas;
	qtdVidas = Integer.parseInt(textoVida.getText().toString());
	
	    if (qtdVidas == 0)	{
	    	countDownTimer.cancel();
	    	timerHasStarted = false;
			zerarTodasVariaveis();
			Intent trocatela = new Intent(getBaseContext(), ListagemActivity.class);
			startActivity(trocatela);
			finish();
			// bSimNao flips at each game over, so successive game overs use the Google Mobile Ads
			// interstitial and AdBuddiz in turn.
			if (!bSimNao){
				displayInterstitial();
				bSimNao = true;
			}
			else{
				bSimNao = false;
				AdBuddiz.showAd(this);
			}
	    }else{
	    	qtdVidas--;
	    	quantidadeVida = qtdVidas;
	    }	    
    
	return quantidadeVida;
}

/**
 * Prints the three wrong names and the correct name held by db, then ends the process with
 * System.exit(0); the for loop's body is the println alone, so the exit runs once, after the loop.
 */
public void randomClube(String args[]){
	

    String items[] = {db.nomeClubeFalso1, db.nomeClubeFalso2, db.nomeClubeFalso3, db.nomeClubeVerdadeiro};
    
       for(String item: items)	// printa items
       	System.out.println(item);
       	System.exit(0);
	
}
   	
/**
 * Starts a fresh 30-second round clock. A new MyCountDownTimer replaces countDownTimer without
 * cancelling the previous one, so callers cancel first; it is started when timerHasStarted is
 * false, otherwise the new timer is cancelled and the flag cleared.
 */
private void iniciaCronometro(){
	
	intTempoJogo = 30;
	cronometro.setText("");			
	
    // 30 s becomes 30000 ms, and startTime / 1000 puts "30" on the display cleared just above.
    startTime = intTempoJogo *1000;
  	countDownTimer = new MyCountDownTimer(startTime, interval);
 	cronometro.setText(cronometro.getText() + String.valueOf(startTime/1000));	
    if(!timerHasStarted){
         countDownTimer.start();
         timerHasStarted = true;
    }else{
         countDownTimer.cancel();
         timerHasStarted = false;
    }  
} 
	
/**
 * Resets the seven progress squares to the transparent image; used on game reset and after the
 * seventh skip square.
 */
public void limpaValoresLinear(){
	
	valor1.setBackgroundResource(R.drawable.quadrotrans);
	valor2.setBackgroundResource(R.drawable.quadrotrans);
	valor3.setBackgroundResource(R.drawable.quadrotrans);
	valor4.setBackgroundResource(R.drawable.quadrotrans);
	valor5.setBackgroundResource(R.drawable.quadrotrans);
	valor6.setBackgroundResource(R.drawable.quadrotrans);
	valor7.setBackgroundResource(R.drawable.quadrotrans);

}

/**
 * Marks square number db.passada as a hit and clears the squares after it, leaving earlier marks
 * alone. Example: passada 3 paints square 3 with quadroverdadeiro, clears 4 to 7, shows "3/7" and
 * sets marcarPularJogo to 3, so a following skip paints square 4. Case 7 sets marcarPularJogo to 0
 * so the next skip starts at square 1; a passada outside 1 to 7 matches no case and changes
 * nothing.
 */
private void preencheQuadrosAcertos(){
	
	switch(db.passada){
	case 1:	
		valor1.setBackgroundResource(R.drawable.quadroverdadeiro);	
		valor2.setBackgroundResource(R.drawable.quadrotrans);
		valor3.setBackgroundResource(R.drawable.quadrotrans);
		valor4.setBackgroundResource(R.drawable.quadrotrans);
		valor5.setBackgroundResource(R.drawable.quadrotrans);
		valor6.setBackgroundResource(R.drawable.quadrotrans);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("1/7");
		marcarPularJogo = 1;
		break;
	case 2:
		valor2.setBackgroundResource(R.drawable.quadroverdadeiro);
		valor3.setBackgroundResource(R.drawable.quadrotrans);
		valor4.setBackgroundResource(R.drawable.quadrotrans);
		valor5.setBackgroundResource(R.drawable.quadrotrans);
		valor6.setBackgroundResource(R.drawable.quadrotrans);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("2/7");
		marcarPularJogo = 2;
		break;
	case 3:
		valor3.setBackgroundResource(R.drawable.quadroverdadeiro);
		valor4.setBackgroundResource(R.drawable.quadrotrans);
		valor5.setBackgroundResource(R.drawable.quadrotrans);
		valor6.setBackgroundResource(R.drawable.quadrotrans);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("3/7");
		marcarPularJogo = 3;
		break;
	case 4:
		valor4.setBackgroundResource(R.drawable.quadroverdadeiro);
		valor5.setBackgroundResource(R.drawable.quadrotrans);
		valor6.setBackgroundResource(R.drawable.quadrotrans);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("4/7");
		marcarPularJogo = 4;
		break;
	case 5:
		valor5.setBackgroundResource(R.drawable.quadroverdadeiro);
		valor6.setBackgroundResource(R.drawable.quadrotrans);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("5/7");
		marcarPularJogo = 5;
		break;
	case 6:
		valor6.setBackgroundResource(R.drawable.quadroverdadeiro);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("6/7");
		marcarPularJogo = 6;
		break;	
	case 7:
		valor7.setBackgroundResource(R.drawable.quadroverdadeiro);
		txtquantidadeclasse.setText("7/7");
		marcarPularJogo = 0;
		break;	
	}
}

/**
 * Same layout as preencheQuadrosAcertos but paints the quadrofalso image; used for wrong answers
 * and timeouts. Example: passada 7 marks square 7, shows "7/7" and resets marcarPularJogo to 0.
 */
private void preencheQuadrosErros(){
	
	switch(db.passada){
	case 1:	
		valor1.setBackgroundResource(R.drawable.quadrofalso);	
		valor2.setBackgroundResource(R.drawable.quadrotrans);
		valor3.setBackgroundResource(R.drawable.quadrotrans);
		valor4.setBackgroundResource(R.drawable.quadrotrans);
		valor5.setBackgroundResource(R.drawable.quadrotrans);
		valor6.setBackgroundResource(R.drawable.quadrotrans);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("1/7");
		marcarPularJogo = 1;
		break;
	case 2:
		valor2.setBackgroundResource(R.drawable.quadrofalso);
		valor3.setBackgroundResource(R.drawable.quadrotrans);
		valor4.setBackgroundResource(R.drawable.quadrotrans);
		valor5.setBackgroundResource(R.drawable.quadrotrans);
		valor6.setBackgroundResource(R.drawable.quadrotrans);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("2/7");
		marcarPularJogo = 2;
		break;
	case 3:
		valor3.setBackgroundResource(R.drawable.quadrofalso);
		valor4.setBackgroundResource(R.drawable.quadrotrans);
		valor5.setBackgroundResource(R.drawable.quadrotrans);
		valor6.setBackgroundResource(R.drawable.quadrotrans);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("3/7");
		marcarPularJogo = 3;
		break;
	case 4:
		valor4.setBackgroundResource(R.drawable.quadrofalso);
		valor5.setBackgroundResource(R.drawable.quadrotrans);
		valor6.setBackgroundResource(R.drawable.quadrotrans);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("4/7");
		marcarPularJogo = 4;
		break;
	case 5:
		valor5.setBackgroundResource(R.drawable.quadrofalso);
		valor6.setBackgroundResource(R.drawable.quadrotrans);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("5/7");
		marcarPularJogo = 5;
		break;
	case 6:
		valor6.setBackgroundResource(R.drawable.quadrofalso);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("6/7");
		marcarPularJogo = 6;
		break;	
	case 7:
		valor7.setBackgroundResource(R.drawable.quadrofalso);
		txtquantidadeclasse.setText("7/7");
		marcarPularJogo = 0;
		break;	
	}
}

/**
 * Paints the square after the last filled one with the quadropular image, keyed by marcarPularJogo
 * rather than db.passada. Example: marcarPularJogo 2 paints square 3 and shows "3/7"; the skip
 * handler then raises the index to 3.
 */
private void preencheQuadrosPular(){
	
	switch(marcarPularJogo){
	case 0:	
		valor1.setBackgroundResource(R.drawable.quadropular);
		valor2.setBackgroundResource(R.drawable.quadrotrans);
		valor3.setBackgroundResource(R.drawable.quadrotrans);
		valor4.setBackgroundResource(R.drawable.quadrotrans);
		valor5.setBackgroundResource(R.drawable.quadrotrans);
		valor6.setBackgroundResource(R.drawable.quadrotrans);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("1/7");
	break;
	case 1:
		valor2.setBackgroundResource(R.drawable.quadropular);
		valor3.setBackgroundResource(R.drawable.quadrotrans);
		valor4.setBackgroundResource(R.drawable.quadrotrans);
		valor5.setBackgroundResource(R.drawable.quadrotrans);
		valor6.setBackgroundResource(R.drawable.quadrotrans);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("2/7");
	break;
	case 2:
		valor3.setBackgroundResource(R.drawable.quadropular);
		valor4.setBackgroundResource(R.drawable.quadrotrans);
		valor5.setBackgroundResource(R.drawable.quadrotrans);
		valor6.setBackgroundResource(R.drawable.quadrotrans);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("3/7");
	break;
	case 3:
		valor4.setBackgroundResource(R.drawable.quadropular);
		valor5.setBackgroundResource(R.drawable.quadrotrans);
		valor6.setBackgroundResource(R.drawable.quadrotrans);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("4/7");
	break;
	case 4:
		valor5.setBackgroundResource(R.drawable.quadropular);
		valor6.setBackgroundResource(R.drawable.quadrotrans);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("5/7");
	break;
	case 5:
		valor6.setBackgroundResource(R.drawable.quadropular);
		valor7.setBackgroundResource(R.drawable.quadrotrans);
		txtquantidadeclasse.setText("6/7");
	break;
	case 6:
		valor7.setBackgroundResource(R.drawable.quadropular);
		txtquantidadeclasse.setText("7/7");
		// After the seventh square is painted the whole row is cleared at once, and the handler's
		// increment takes marcarPularJogo to 7, which matches no case until a hit or miss sets it
		// again.
		limpaValoresLinear();
	break;	
	}
}

/**
 * Selects the game-over ad: false shows the interstitial and sets it, true shows AdBuddiz and
 * clears it.
 */
private boolean bSimNao;

/**
 * Método responsável por escolher os clubes e seu brasão para visualizar na tela.
 */
private void visualizarImagem(){
			
	  // Serves up to 57 rounds; the 58th call resets state, opens ListagemActivity and requests an
	  // interstitial instead.
	  if (maxJogadas < 57){
		maxJogadas ++;
		Log.i("CLUBES BRASILEIROS", "PASSOU AQUI");
			   
		    // Clearing the texts first lets the loop below fill the first empty button in order,
		    // so name i of the list lands on button i; a list shorter than four leaves the rest
		    // blank, and extra names go only into sb.
		    botao1.setText("");		  
		  	botao2.setText("");
		  	botao3.setText("");
		  	botao4.setText("");
		 
			// db's club fields are read after this call, so the answer, code and badge below
			// follow it.
			List<String> nomeClubes = db.abrirImagemBanco();
			StringBuilder sb = new StringBuilder();
			sb.append("Clubes Sorteados:\n");
		 
			
			for (String name : nomeClubes) {
				sb.append(name + "\n");
				
				if (botao1.getText().equals("")) {
 						botao1.setText(name);
						continue;
				}
				if(botao2.getText().equals("")) {
						botao2.setText(name);
						continue;
				}
				if (botao3.getText().equals("")) {
						botao3.setText(name);
						continue;
				}
				if (botao4.getText().equals("")) {
						botao4.setText(name);
						continue;
				}				
			}
			// Clicks and the detonar hint compare against this copy, so it is refreshed here for
			// each round.
			nomeClubeBrasao = db.nomeClubeVerdadeiro;			
				
			Resources res = getResources(); 								
			      
			  // Club codes 1 to 88 select the prefixed badge drawable shown as the question;
			  // obtemImagemOriginal maps the same codes to the unprefixed drawables revealed after
			  // the answer. A code outside that range matches no case.
			  switch(db.codigoClube){
	           case 1: drawI = res.getDrawable(R.drawable.a1_atletico_mg);break; 
	           case 2: drawI = res.getDrawable(R.drawable.a1_atletico_pr);break;
	           case 3: drawI = res.getDrawable(R.drawable.a2_bahia);break;
	           case 4: drawI = res.getDrawable(R.drawable.a2_chapecoense_sc);break;
	           case 5: drawI = res.getDrawable(R.drawable.a1_corinthians_sp);break;
	           case 6: drawI = res.getDrawable(R.drawable.a2_coritiba_pr);break;
	           case 7: drawI = res.getDrawable(R.drawable.a2_criciuma_sc);break;
	           case 8: drawI = res.getDrawable(R.drawable.a2_cruzeiro);break;
	           case 9: drawI = res.getDrawable(R.drawable.a2_figueirense_sc);break;
	           case 10: drawI = res.getDrawable(R.drawable.a1_flamengo_rj);break;
	           case 11: drawI = res.getDrawable(R.drawable.a1_fluminense_rj);break;
	           case 12: drawI = res.getDrawable(R.drawable.a2_goias_ec);break;
	           case 13: drawI = res.getDrawable(R.drawable.a1_gremio_rs);break;
	           case 14: drawI = res.getDrawable(R.drawable.a1_internacional);break;
	           case 15: drawI = res.getDrawable(R.drawable.a1_palmeiras_sp);break;
	           case 16: drawI = res.getDrawable(R.drawable.a1_santos_sp);break;
	           case 17: drawI = res.getDrawable(R.drawable.a1_sao_paulo); break;
	           case 18: drawI = res.getDrawable(R.drawable.a2_sport_recife);break;
	           case 19: drawI = res.getDrawable(R.drawable.a2_vitoria_ba);break;
	           case 20: drawI = res.getDrawable(R.drawable.a1_botafogo_rj);break;
	           case 21: drawI = res.getDrawable(R.drawable.b1_abcfc_rn);break;
	           case 22: drawI = res.getDrawable(R.drawable.b1_america_rn);break;
	           case 23: drawI = res.getDrawable(R.drawable.b1_america_mg);break;
	           case 24: drawI = res.getDrawable(R.drawable.b1_atletico_goianiense_go);break;
	           case 25: drawI = res.getDrawable(R.drawable.b2_avai_sc);break;
	           case 26: drawI = res.getDrawable(R.drawable.b2_paysandu_pa);break;
	           case 27: drawI = res.getDrawable(R.drawable.b2_clube_remo_pa);break;
	           case 28: drawI = res.getDrawable(R.drawable.b1_bragantino_sp);break;
	           case 29: drawI = res.getDrawable(R.drawable.b1_nautico_pe);break;
	           case 30: drawI = res.getDrawable(R.drawable.b1_parana_clube_pr);break;
	           case 31: drawI = res.getDrawable(R.drawable.b1_ponte_preta_sp);break;
	           case 32: drawI = res.getDrawable(R.drawable.b1_portuguesa_desportos_sp);break;
	           case 33: drawI = res.getDrawable(R.drawable.b1_vasco_gama_rj);break;
	           case 34: drawI = res.getDrawable(R.drawable.b2_brasiliense_df);break;
	           case 35: drawI = res.getDrawable(R.drawable.b2_ceara);break;
	           case 36: drawI = res.getDrawable(R.drawable.b2_joinville_sc);break;
	           case 37: drawI = res.getDrawable(R.drawable.b2_luverdense_mt);break;
	           case 38: drawI = res.getDrawable(R.drawable.b2_sampaio_correia);break;
	           case 39: drawI = res.getDrawable(R.drawable.b2_santa_cruz_pe);break;
	           case 40: drawI = res.getDrawable(R.drawable.b2_vila_nova_go);break;
	           case 41: drawI = res.getDrawable(R.drawable.c1_bangu);break;
	           case 42: drawI = res.getDrawable(R.drawable.c1_csa_al);break;
	           case 43: drawI = res.getDrawable(R.drawable.c1_ferroviario_ce);break;
	           case 44: drawI = res.getDrawable(R.drawable.c1_fortaleza);break;
	           case 45: drawI = res.getDrawable(R.drawable.c1_guarani_sp);break;
	           case 46: drawI = res.getDrawable(R.drawable.c1_guaratingueta);break;
	           case 47: drawI = res.getDrawable(R.drawable.c1_juventus_sp);break;
	           case 48: drawI = res.getDrawable(R.drawable.c1_nacional_am);break;
	           case 49: drawI = res.getDrawable(R.drawable.c1_rbac_es);break;
	           case 50: drawI = res.getDrawable(R.drawable.c1_sao_caetano);break;
	           case 51: drawI = res.getDrawable(R.drawable.c2_aguia_maraba);break;
	           case 52: drawI = res.getDrawable(R.drawable.c2_america_rj);break;
	           case 53: drawI = res.getDrawable(R.drawable.c2_baraunas);break;
	           case 54: drawI = res.getDrawable(R.drawable.c2_confianca_se);break;
	           case 55: drawI = res.getDrawable(R.drawable.c2_cuiaba_ec);break;
	           case 56: drawI = res.getDrawable(R.drawable.c2_duque_caxias_rj);break;
	           case 57: drawI = res.getDrawable(R.drawable.c2_juventude_rs);break;
	           case 58: drawI = res.getDrawable(R.drawable.c2_londrina_pr);break;
	           case 59: drawI = res.getDrawable(R.drawable.c2_marilia_sp);break;
	           case 60: drawI = res.getDrawable(R.drawable.c2_tuna_luso_pa);break;
	           case 61: drawI = res.getDrawable(R.drawable.d1_botafogo_pb);break;
	           case 62: drawI = res.getDrawable(R.drawable.d1_brasil_fc_sp);break;
	           case 63: drawI = res.getDrawable(R.drawable.d1_carioca_fc_rj);break;
	           case 64: drawI = res.getDrawable(R.drawable.d1_caxias_f_c_rs);break;
	           case 65: drawI = res.getDrawable(R.drawable.d1_cruzeiro_f_c_rs);break;
	           case 66: drawI = res.getDrawable(R.drawable.d1_duque_caxiense_rj);break;
	           case 67: drawI = res.getDrawable(R.drawable.d1_e_c_anchieta_rj);break;
	           case 68: drawI = res.getDrawable(R.drawable.d1_e_c_limoeiro_ce);break;
	           case 69: drawI = res.getDrawable(R.drawable.d1_ec_taubate_sp);break;
	           case 70: drawI = res.getDrawable(R.drawable.d1_esportivo_rs);break;
	           case 71: drawI = res.getDrawable(R.drawable.d1_ffms_ms);break;
	           case 72: drawI = res.getDrawable(R.drawable.d1_flamengo_pr);break;
	           case 73: drawI = res.getDrawable(R.drawable.d1_florestal_de_ibiruba_rs);break;
	           case 74: drawI = res.getDrawable(R.drawable.d1_icasa_ce);break;
	           case 75: drawI = res.getDrawable(R.drawable.d1_igaci_f_c_al);break;
	           case 76: drawI = res.getDrawable(R.drawable.d1_macae_rj);break;
	           case 77: drawI = res.getDrawable(R.drawable.d1_mirandopolis_sp);break;
	           case 78: drawI = res.getDrawable(R.drawable.d1_noroeste_de_caxias_rs);break;
	           case 79: drawI = res.getDrawable(R.drawable.d1_pedreira_e_c_pa);break;
	           case 80: drawI = res.getDrawable(R.drawable.d1_rio_pardo_fc_sp);break;
	           case 81: drawI = res.getDrawable(R.drawable.d1_santa_cruz_al);break;
	           case 82: drawI = res.getDrawable(R.drawable.d1_santa_cruz_natal_rn);break;
	           case 83: drawI = res.getDrawable(R.drawable.d1_santa_cruz_rs);break;
	           case 84: drawI = res.getDrawable(R.drawable.d1_sao_raimundo_pa);break;
	           case 85: drawI = res.getDrawable(R.drawable.d1_tupi_mg);break;
	           case 86: drawI = res.getDrawable(R.drawable.d1_uniao_barbarens_sp);break;
	           case 87: drawI = res.getDrawable(R.drawable.d1_vasco_gama_rs);break;
	           case 88: drawI = res.getDrawable(R.drawable.d1_xv_piracicaba_sp);break;
	        }
			  
		imgMainBrasaoClube.setImageDrawable(drawI);
		// Called once the answer, code and badge for this round have been read from db's fields.
		db.updateClubes();	
				
 	}else{
 		// Game over by round count: state is reset before leaving so the static counters and db
 		// fields start clean for the next game.
 		zerarTodasVariaveis();
		Intent trocatela = new Intent(getBaseContext(), ListagemActivity.class);
		startActivity(trocatela);
		finish();
		displayInterstitial();
    }
	}

  /**
   * Restores the four answer buttons, undoing the two hidden by detonar.
   */
  private void deixarButtonVisible() {
		botao1.setVisibility(View.VISIBLE);
		botao2.setVisibility(View.VISIBLE);
		botao3.setVisibility(View.VISIBLE);
		botao4.setVisibility(View.VISIBLE);
		
	}
  
	/**
	 * Moves to the next round on the UI thread through a helper thread's runOnUiThread, so the
	 * work runs after the calling handler returns; that delay lets callers still show the original
	 * badge and record the current club. Series up to 6 get a new clock and image; beyond that the
	 * finished message appears and the clock stays stopped.
	 */
	private void proximaRodada(){
	
		new Thread() {
			public void run() {
				
				try {
					
					runOnUiThread(new Runnable() {
						public void run() {

									// A finishing activity, after game over or exit, must not
									// start a new round.
									if (isFinishing())
										return;
									// Cancel and clear the flag first, since iniciaCronometro
									// starts its timer only when timerHasStarted is false.
									countDownTimer.cancel();
									timerHasStarted = false;
									deixarButtonVisible();
									
									if (db.mudaSerie_Clube <= 6) {
										iniciaCronometro();
										visualizarImagem();
									} else
									    alertaDialogoJogo(msgTerminouJogo());										
	
						};
					});

			} catch (Exception e) {
					Log.e("CLUBES BRASIL", e.getLocalizedMessage(), e);
			}

			};

		}.start();

	}

	/**
	 * Posted to the handler, so it runs after the calling method. Each 750 local points buy one
	 * detonar charge and the counter drops to 0, losing any surplus. Example: 700 plus a hit makes
	 * 800, which yields one charge and restarts at 0. Reaching exactly 5 or 7 charges adds 500 or
	 * 800 points once.
	 */
	private void bonusDetonar(){
		
			handler.post(new Runnable() {
	            public void run() {
	            		
			             if (placarJogoLocalDetonar >= 750){
			            	placarJogoLocalDetonar = 0;
							detonar++;
							textoDetonar.setText(Integer.toString(detonar));
							ToastManager.show(MasterFormActivity.this, "Parabéns! Você acaba de ganhar um bonus extra.", Toast.LENGTH_SHORT);
							
			            	 }
					 
					 // Exact counts trigger these bonuses, and the flags stop a repeat if the
					 // count falls and climbs back.
					 if (detonar == 5 ){
						 if (!bDetonar5){
								bDetonar5 = true;						
								placarJogo  +=  500;
								}
					 }	 else
							 if (detonar == 7){
								 if(!bDetonar7){
									 bDetonar7 = true;
									 placarJogo  += 800;
								 	 }
							 	}
					 txtPainel.setText(String.valueOf(placarJogo));
															
				}
				
			});
			
		}

	/**
	 * Lights the star for the current 1000-point band of placarJogoEstrelas, starting at 1100; it
	 * sets one background and does not clear stars lit earlier. Example: 2200 lights est2. From
	 * 5101 up it lights est5 and, once, adds 1500 to placarJogo with a toast. It runs
	 * synchronously, unlike the posted detonar and life bonuses.
	 */
	private void bonusEstrelas(){
		
		if ((placarJogoEstrelas >= 1100) && (placarJogoEstrelas <= 2100)){
		      est1.setBackgroundResource(R.drawable.estrela); 
		} else 		    	
		      if ((placarJogoEstrelas >= 2101) && (placarJogoEstrelas <= 3100)){
		    	est2.setBackgroundResource(R.drawable.estrela);
		         } else
		    	     if ((placarJogoEstrelas >= 3101) && (placarJogoEstrelas <= 4100)){
		    		    est3.setBackgroundResource(R.drawable.estrela);
		    	          }else
		    	        	 if ((placarJogoEstrelas >= 4101) && (placarJogoEstrelas <= 5100)){
		    	        		est4.setBackgroundResource(R.drawable.estrela);
		    	        	     } else
		    	        	    	 if ((placarJogoEstrelas >= 5101))	{ 
		    	        	    		 est5.setBackgroundResource(R.drawable.estrela);
		    	        	    		 if (!b5estrela){
				    	             		ToastManager.show(MasterFormActivity.this, "Parabéns você conquistou 1.500 pontos extras.", Toast.LENGTH_SHORT);
				    	                 	b5estrela = true;
				    	                 	placarJogo += 1500;
		    	        	    		 	}
		    	        	    	 	}	
	}

	
	/**
	 * Posted like bonusDetonar. At 2500 local points it resets the counter, reads the lives shown,
	 * adds one and writes both quantidadeVida and textoVida; reaching exactly four lives adds 250
	 * points once. The panel is refreshed at the end so it includes that bonus.
	 */
	private void bonusVida(){
		
		 handler.post(new Runnable() {
	            public void run() {
	            
	            	int qtdVidas = 0;	
	            		
			             if (placarJogoLocalVida >= 2500){
			            	placarJogoLocalVida = 0;
				      		qtdVidas = Integer.parseInt(textoVida.getText().toString());
				  	    	quantidadeVida = qtdVidas + 1;
							textoVida.setText(Integer.toString(quantidadeVida));
							ToastManager.show(MasterFormActivity.this, "Parabéns! Você acaba de ganhar outra vida.", Toast.LENGTH_SHORT);	
							
								if (quantidadeVida == 4){
									if (!bVida2){
										bVida2 = true;
										placarJogo +=  250;
										}
								}
			        	 }
				     txtPainel.setText(String.valueOf(placarJogo));
				}
		  });														  			    
	}

	/**
	 * Returns the answer-reveal drawable for db.codigoClube, or null for codes outside 1 to 88, in
	 * which case setImageDrawable leaves the image view empty.
	 */
	private Drawable obtemImagemOriginal(){
		
		Resources res = getResources(); 								
		 
		Drawable drawIS = null;
	      
	     switch(db.codigoClube){
		    case 1: drawIS = res.getDrawable(R.drawable.atletico_mg);break; 
	        case 2: drawIS = res.getDrawable(R.drawable.atletico_pr);break;
	        case 3: drawIS = res.getDrawable(R.drawable.bahia);break;
	        case 4: drawIS = res.getDrawable(R.drawable.chapecoense_sc);break;
	        case 5: drawIS = res.getDrawable(R.drawable.corinthians_sp);break;
	        case 6: drawIS = res.getDrawable(R.drawable.coritiba_pr);break;
	        case 7: drawIS = res.getDrawable(R.drawable.criciuma_sc);break;
	        case 8: drawIS = res.getDrawable(R.drawable.cruzeiro);break;
	        case 9: drawIS = res.getDrawable(R.drawable.figueirense_sc);break;
	        case 10: drawIS = res.getDrawable(R.drawable.flamengo_rj);break;
	        case 11: drawIS = res.getDrawable(R.drawable.fluminense_rj);break;
	        case 12: drawIS = res.getDrawable(R.drawable.goias_ec);break;
	        case 13: drawIS = res.getDrawable(R.drawable.gremio_rs);break;
	        case 14: drawIS = res.getDrawable(R.drawable.internacional);break;
	        case 15: drawIS = res.getDrawable(R.drawable.palmeiras_sp);break;
	        case 16: drawIS = res.getDrawable(R.drawable.santos_sp);break;
	        case 17: drawIS = res.getDrawable(R.drawable.sao_paulo); break;
	        case 18: drawIS = res.getDrawable(R.drawable.sport_recife);break;
	        case 19: drawIS = res.getDrawable(R.drawable.vitoria_ba);break;
	        case 20: drawIS = res.getDrawable(R.drawable.botafogo_rj);break;
	        case 21: drawIS = res.getDrawable(R.drawable.abcfc_rn);break;
	        case 22: drawIS = res.getDrawable(R.drawable.america_rn);break;
	        case 23: drawIS = res.getDrawable(R.drawable.america_mg);break;
	        case 24: drawIS = res.getDrawable(R.drawable.atletico_goianiense_go);break;
	        case 25: drawIS = res.getDrawable(R.drawable.avai_sc);break;
	        case 26: drawIS = res.getDrawable(R.drawable.paysandu_pa);break;
	        case 27: drawIS = res.getDrawable(R.drawable.clube_remo_pa);break;
	        case 28: drawIS = res.getDrawable(R.drawable.bragantino_sp);break;
	        case 29: drawIS = res.getDrawable(R.drawable.nautico_pe);break;
	        case 30: drawIS = res.getDrawable(R.drawable.parana_clube_pr);break;
	        case 31: drawIS = res.getDrawable(R.drawable.ponte_preta_sp);break;
	        case 32: drawIS = res.getDrawable(R.drawable.portuguesa_desportos_sp);break;
	        case 33: drawIS = res.getDrawable(R.drawable.vasco_gama_rj);break;
	        case 34: drawIS = res.getDrawable(R.drawable.brasiliense_df);break;
	        case 35: drawIS = res.getDrawable(R.drawable.ceara);break;
	        case 36: drawIS = res.getDrawable(R.drawable.joinville_sc);break;
	        case 37: drawIS = res.getDrawable(R.drawable.luverdense_mt);break;
	        case 38: drawIS = res.getDrawable(R.drawable.sampaio_correia);break;
	        case 39: drawIS = res.getDrawable(R.drawable.santa_cruz_pe);break;
	        case 40: drawIS = res.getDrawable(R.drawable.vila_nova_go);break;
	        case 41: drawIS = res.getDrawable(R.drawable.bangu);break;
	        case 42: drawIS = res.getDrawable(R.drawable.csa_al);break;
	        case 43: drawIS = res.getDrawable(R.drawable.ferroviario_ce);break;
	        case 44: drawIS = res.getDrawable(R.drawable.fortaleza);break;
	        case 45: drawIS = res.getDrawable(R.drawable.guarani_sp);break;
	        case 46: drawIS = res.getDrawable(R.drawable.guaratingueta);break;
	        case 47: drawIS = res.getDrawable(R.drawable.juventus_sp);break;
	        case 48: drawIS = res.getDrawable(R.drawable.nacional_am);break;
	        case 49: drawIS = res.getDrawable(R.drawable.rbac_es);break;
	        case 50: drawIS = res.getDrawable(R.drawable.sao_caetano);break;
	        case 51: drawIS = res.getDrawable(R.drawable.aguia_maraba);break;
	        case 52: drawIS = res.getDrawable(R.drawable.america_rj);break;
	        case 53: drawIS = res.getDrawable(R.drawable.baraunas);break;
	        case 54: drawIS = res.getDrawable(R.drawable.confianca_se);break;
	        case 55: drawIS = res.getDrawable(R.drawable.cuiaba_ec);break;
	        case 56: drawIS = res.getDrawable(R.drawable.duque_caxias_rj);break;
	        case 57: drawIS = res.getDrawable(R.drawable.juventude_rs);break;
	        case 58: drawIS = res.getDrawable(R.drawable.londrina_pr);break;
	        case 59: drawIS = res.getDrawable(R.drawable.marilia_sp);break;
	        case 60: drawIS = res.getDrawable(R.drawable.tuna_luso_pa);break;
	        case 61: drawIS = res.getDrawable(R.drawable.botafogo_pb);break;
	        case 62: drawIS = res.getDrawable(R.drawable.brasil_fc_sp);break;
	        case 63: drawIS = res.getDrawable(R.drawable.carioca_fc_rj);break;
	        case 64: drawIS = res.getDrawable(R.drawable.caxias_f_c_rs);break;
	        case 65: drawIS = res.getDrawable(R.drawable.cruzeiro_f_c_rs);break;
	        case 66: drawIS = res.getDrawable(R.drawable.duque_caxiense_rj);break;
	        case 67: drawIS = res.getDrawable(R.drawable.e_c_anchieta_rj);break;
	        case 68: drawIS = res.getDrawable(R.drawable.e_c_limoeiro_ce);break;
	        case 69: drawIS = res.getDrawable(R.drawable.ec_taubate_sp);break;
	        case 70: drawIS = res.getDrawable(R.drawable.esportivo_rs);break;
	        case 71: drawIS = res.getDrawable(R.drawable.ffms_ms);break;
	        case 72: drawIS = res.getDrawable(R.drawable.flamengo_pr);break;
	        case 73: drawIS = res.getDrawable(R.drawable.florestal_de_ibiruba_rs);break;
	        case 74: drawIS = res.getDrawable(R.drawable.icasa_ce);break;
	        case 75: drawIS = res.getDrawable(R.drawable.igaci_f_c_al);break;
	        case 76: drawIS = res.getDrawable(R.drawable.macae_rj);break;
	        case 77: drawIS = res.getDrawable(R.drawable.mirandopolis_sp);break;
	        case 78: drawIS = res.getDrawable(R.drawable.noroeste_de_caxias_rs);break;
	        case 79: drawIS = res.getDrawable(R.drawable.pedreira_e_c_pa);break;
	        case 80: drawIS = res.getDrawable(R.drawable.rio_pardo_fc_sp);break;
	        case 81: drawIS = res.getDrawable(R.drawable.santa_cruz_al);break;
	        case 82: drawIS = res.getDrawable(R.drawable.santa_cruz_natal_rn);break;
	        case 83: drawIS = res.getDrawable(R.drawable.santa_cruz_rs);break;
	        case 84: drawIS = res.getDrawable(R.drawable.sao_raimundo_pa);break;
	        case 85: drawIS = res.getDrawable(R.drawable.tupi_mg);break;
	        case 86: drawIS = res.getDrawable(R.drawable.uniao_barbarense_sp);break;
	        case 87: drawIS = res.getDrawable(R.drawable.vasco_gama_rs);break;
	        case 88: drawIS = res.getDrawable(R.drawable.xv_piracicaba_sp);break;
	     }
	     
	     return drawIS;
	     
	}
	
	/**
	 * Shows the interstitial when a load has completed; otherwise the call does nothing.
	 */
	public void displayInterstitial() {
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	  }

	  /**
	   * Loads a fresh ad; called at startup and from onAdClosed so another ad is ready for the
	   * next display.
	   */
	  private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder().build();

	    interstitial.loadAd(adRequest);
	  }
	
	/**
	 * Window feature and flags are set before setContentView, as requestWindowFeature requires.
	 * Then ads are prepared, views bound, fonts and sounds loaded and the database created and
	 * opened before the first round and clock start; the remaining lines wire the button
	 * listeners.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	   	this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	   
		setContentView(R.layout.activity_master_form);
		
		
		// AdBuddiz gets its publisher key before ads are cached.
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
	    AdBuddiz.cacheAds(this);

		interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");

	    // Reloading after each close keeps an ad ready for displayInterstitial.
	    interstitial.setAdListener(new AdListener() {
	      @Override
	      public void onAdClosed() {
	        requestNewInterstitial();
	      }
	    });
	    requestNewInterstitial();
	    
	    // placarJogo is static, so the previous game's score would carry over without this reset.
	    placarJogo = 0;
	    capturaViews();
	    inicioJogo = true;
		botaoDetonar = true;
		
		// The panel font goes to the score and the clock, the button font to the four answers.
		Typeface fontPainel = Typeface.createFromAsset(getAssets(),"digital.ttf");
		Typeface fontSplash = Typeface.createFromAsset(getAssets(),"mangatb.ttf");
		Typeface fontButton = Typeface.createFromAsset(getAssets(),"bonnard.ttf");
		
		
		txtPainel.setTypeface(fontPainel);
		cronometro.setTypeface(fontPainel);
		botao1.setTypeface(fontButton);
		botao2.setTypeface(fontButton);
		botao3.setTypeface(fontButton);
		botao4.setTypeface(fontButton);
		
		txtPainel.setText("000");
		textoVida.setText("3");
		
	    
	    // Added in the order error, skip, ton; elsewhere indices 0, 1 and 2 are played on a miss,
	    // a skip and a detonar.
	    vsm = SoundManager.getInstance(this);			
		vsm.addSound(R.raw.som_errou); 
		vsm.addSound(R.raw.saltar); 
		vsm.addSound(R.raw.ton);
		
	    // A failure here is only printed, and abrirDataBase still runs afterwards.
	    try {
			db.CriarDataBase();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	    
	    // These database calls run before the first visualizarImagem, which reads from the
	    // database.
	    db.abrirDataBase();
	    db.updateSistema();
	    db.excluirListagemClube();
	    
		// First round; it must follow capturaViews and the database setup above.
		visualizarImagem();

// 		Método para inicializar os media Players
		mediaPlayerInsert();
		// somLigado is false at this point, so the theme waits for botao6.
		if (somLigado){
		temasuspensejogo.setLooping(true);
		temasuspensejogo.start();
		}
		
		// timerHasStarted is false on a new instance, so this starts the first 30-second
		// countdown.
		iniciaCronometro();	
		
		Log.i("MEU PROJETO CLUBE BRASIL QUIZ", "INICIOU");
		
	    // The four answer buttons share one flow: a short shake, then a helper thread hands the
	    // check to the UI thread, where the button's text is compared with nomeClubeBrasao to
	    // choose the hit or miss path.
	    botao1.setOnClickListener(new View.OnClickListener(){
	    	
			@Override
			public void onClick(View v1) {
				
				// Moves x from 0 to 3 px while y goes from 3 to 0 over 100 ms, a quick nudge as
				// feedback.
				trans = new TranslateAnimation(0, 3, 3, 0);
			    trans.setDuration(100);
			    botao1.startAnimation(trans);

				    new Thread() {
						@SuppressWarnings("deprecation")
						public void run() {
							
							try {
								
								// Re-enables detonar for the round that follows this answer.
								botaoDetonar = true;
								runOnUiThread(new Runnable() {
									public void run() {
										
											// An exact string match with the correct name decides
											// the result.
											if (botao1.getText().toString().equals(nomeClubeBrasao))								
												trataPontosQuandoAcerta();
											else
												  trataPontosQuandoErra();
										}
									});
				
							} catch (Exception e) {
									Log.e("CLUBES BRASIL", e.getLocalizedMessage(), e);
							}
			
							};
				
							}.start();
						
					}			   
		});	
	
		
		// Same flow as botao1, for the second answer.
		botao2.setOnClickListener(new View.OnClickListener(){	
			
			@Override
			public void onClick(View arg0) {
				    	 
				trans = new TranslateAnimation(0, 3, 3, 0);
			    trans.setDuration(100);
			    botao2.startAnimation(trans);
				      
				     new Thread() {
						  @SuppressWarnings("deprecation")
						public void run() {
							
							try {
								
								botaoDetonar = true;
								runOnUiThread(new Runnable() {
									public void run() {
										
											if (botao2.getText().toString().equals(nomeClubeBrasao))								
											    trataPontosQuandoAcerta();
										    else
										  	  trataPontosQuandoErra();
										}
									});
				
							} catch (Exception e) {
									Log.e("CLUBES BRASIL", e.getLocalizedMessage(), e);
							}
			
							};
				
							}.start();
						
					}			 
		});
	
		
		// Same flow as botao1, for the third answer.
		botao3.setOnClickListener(new View.OnClickListener(){	
			
			@Override
			public void onClick(View arg0) {
				
				trans = new TranslateAnimation(0, 3, 3, 0);
			    trans.setDuration(100);
			    botao3.startAnimation(trans);
				    			   
				    new Thread() {
						@SuppressWarnings("deprecation")
						public void run() {
							
							try {
								
								botaoDetonar = true;
								runOnUiThread(new Runnable() {
									public void run() {
										
											if (botao3.getText().toString().equals(nomeClubeBrasao))								
											    trataPontosQuandoAcerta();
										    else
										    	trataPontosQuandoErra();
										}
									});
				
							} catch (Exception e) {
									Log.e("CLUBES BRASIL", e.getLocalizedMessage(), e);
							}
			
							};
				
							}.start();
						
					}			
								    	
		});
	
		
		// Same flow as botao1, for the fourth answer.
		botao4.setOnClickListener(new View.OnClickListener(){	
			
			@Override
			public void onClick(View arg0) {
				
				trans = new TranslateAnimation(0, 3, 3, 0);
			    trans.setDuration(100);
			    
			    botao4.startAnimation(trans);
			       				 
			    new Thread() {
			    	 
					@SuppressWarnings("deprecation")
					public void run() {
						
						try {
							
							botaoDetonar = true;
							runOnUiThread(new Runnable() {
								public void run() {					
										
										if (botao4.getText().toString().equals(nomeClubeBrasao))								
										    trataPontosQuandoAcerta();
									    else
									    	trataPontosQuandoErra();
										
									}
								});
			
						} catch (Exception e) {
								Log.e("CLUBES BRASIL", e.getLocalizedMessage(), e);
						}
		
						};
			
						}.start();
					
				}			 
	});
	
		
		// Stops the clock before asking whether to quit; answering "Não" restarts it from the
		// seconds still shown.
		botao5.setOnClickListener(new View.OnClickListener(){	
			
			@Override
			public void onClick(View arg0) {
				
				trans = new TranslateAnimation(0, 3, 3, 0);
			    trans.setDuration(100);
			    botao5.startAnimation(trans);
				    
					 				    
				    new Thread() {
						@SuppressWarnings("deprecation")
						public void run() {
							
							try {
								
								runOnUiThread(new Runnable() {
									public void run() {
													
												countDownTimer.cancel();
												timerHasStarted = false;
												// The greeting uses TelaInicialActivity.nomeJogador,
												// not this class's own nomeJogador field.
												mensagemExit("Olá "+ TelaInicialActivity.nomeJogador + " Deseja desistir do jogo? ");
									
										}
									});
				
							} catch (Exception e) {
									Log.e("CLUBES BRASIL", e.getLocalizedMessage(), e);
							}
			
							};
				
							}.start();						
					}			    	
		    	
		});	

		
		// The flag flips first, then the icon and theme follow it; pause rather than stop keeps
		// the prepared player resumable with start.
		botao6.setOnClickListener(new View.OnClickListener(){	//Método local para aumentar ou desligar sons
			
			public void onClick(View arg0) {
				
				trans = new TranslateAnimation(0, 3, 3, 0);
			    trans.setDuration(100);
			    botao6.startAnimation(trans);

				    new Thread() {
						@SuppressWarnings("deprecation")
						public void run() {
							
							try {
								
								runOnUiThread(new Runnable() {
									public void run() {
	
											    somLigado = !somLigado;
												if (somLigado) {
									            	botao6.setBackgroundResource(R.drawable.botaosound);
									            	temasuspensejogo.setLooping(true);
									            	temasuspensejogo.start(); 
									            	}else{
									                botao6.setBackgroundResource(R.drawable.botaonotsound);
									                temasuspensejogo.pause();
									            	}						  
										}
									});
				
							} catch (Exception e) {
									Log.e("CLUBES BRASIL", e.getLocalizedMessage(), e);
							}
			
							};
				
							}.start();
						
					}			
							   
		});
	
	
		// Skips the current club without scoring or recording it; after two skips it is refused
		// with a message, otherwise the clock restarts and a new club is drawn while the series
		// counter allows it.
		btnSaltar.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View arg0) {
				
				trans = new TranslateAnimation(0, 3, 3, 0);
			    trans.setDuration(100);
			    btnSaltar.startAnimation(trans);
					 
				    new Thread() {
						@SuppressWarnings("deprecation")
						public void run() {
							
							try {
								
								runOnUiThread(new Runnable() {
									public void run() {
											
											deixarButtonVisible();
										
											if (pularClube == 2)
												alertaDialogoJogo(msgPularJogo());
											else{
													
											  // Cancel before iniciaCronometro, which starts a
											  // timer only when the flag is false.
											  countDownTimer.cancel();
											  timerHasStarted = false;
																						
											  // Past series 6 the clock stays stopped and no new
											  // club is drawn.
											  if (db.mudaSerie_Clube <= 6){
												  iniciaCronometro();
												  
												  pularClube++;
												  // Remaining skips shown: the first skip leaves 2 - 1
												  // = 1, the second 0.
												  int totalSaltar = 2 - pularClube;
												  textoSaltar.setText(String.valueOf(totalSaltar));
												  visualizarImagem();
											
												  if (somLigado)
												      vsm.playSound(1);
												  
												  Log.i("PASSOU AQUI...", String.valueOf(db.passada));

												  																
												  // Paint before incrementing, since
												  // preencheQuadrosPular reads the current
												  // marcarPularJogo.
												  preencheQuadrosPular();
												  marcarPularJogo ++ ;
											
											  	  }
										   	}							  
										}
								});
				
							} catch (Exception e) {
									Log.e("CLUBES BRASIL", e.getLocalizedMessage(), e);
							}
			
							};
				
							}.start();
						
					}	 			     	
     	
		});
		
		// Detonar removes two wrong answers. The gate is closed on the UI thread right after the
		// helper thread starts, so another tap before the next answer does nothing, even if no
		// charge was spent because detonar was 0.
		btnDetona.setOnClickListener(new View.OnClickListener() {
					
				public void onClick(View arg0) {
					
					trans = new TranslateAnimation(0, 3, 3, 0);
				    trans.setDuration(100);
				    btnDetona.startAnimation(trans);
					    
					if (botaoDetonar){
	
					    new Thread() {
							public void run() {
								
								try {
									
									runOnUiThread(new Runnable() {
										public void run() {										
												
												if (detonar > 0){							
												  	if (somLigado)
												      vsm.playSound(2);
													detonar--;
													textoDetonar.setText(Integer.toString(detonar));
									  	
													// Hides the two buttons of the other parity from the
													// correct one: correct on 1 or 3 hides 2 and 4, on 2
													// or 4 hides 1 and 3. Example: the answer on botao3
													// leaves botao1 and botao3.
													if  (botao1.getText().equals(nomeClubeBrasao)){
														botao2.setVisibility(View.INVISIBLE);
														botao4.setVisibility(View.INVISIBLE);
													} else
														if  (botao2.getText().equals(nomeClubeBrasao)){
															botao1.setVisibility(View.INVISIBLE);
															botao3.setVisibility(View.INVISIBLE);
														} else
															if  (botao3.getText().equals(nomeClubeBrasao)){
																botao2.setVisibility(View.INVISIBLE);
																botao4.setVisibility(View.INVISIBLE);
															} else
																if  (botao4.getText().equals(nomeClubeBrasao)){
																	botao1.setVisibility(View.INVISIBLE);
																	botao3.setVisibility(View.INVISIBLE);
																}
												 }														
											}
									});
					
								} catch (Exception e) {
										Log.e("CLUBES BRASIL", e.getLocalizedMessage(), e);
								}
				
								};
					
								}.start();
															
									// Set on the UI thread before the posted check runs.
									botaoDetonar = false;
							
				
						}	
				}
						
	});
  			
	 
 }

	/**
	 * Hit path: squares first, then +100 to the score and to each bonus counter, the bonuses, the
	 * panel and proximaRodada. Because the next round is posted and runs after this method
	 * returns, the sleep, the original badge and the "S" record all refer to the club just
	 * answered.
	 */
	private void trataPontosQuandoAcerta(){
		
	       preencheQuadrosAcertos();
		   placarJogo += 100;
		   placarJogoLocalDetonar += 100;
		   bonusDetonar();
		   
		   placarJogoLocalVida += 100;
		   bonusVida();
		   placarJogoEstrelas += 100;
		   bonusEstrelas();
		   
		   txtPainel.setText(String.valueOf(placarJogo));
		  
		   proximaRodada();
		   
		   try {
				// Sleeps the calling UI thread for 200 ms before the original badge is set.
				Thread.sleep(200);
				imgMainBrasaoClube.setImageDrawable(obtemImagemOriginal());
				gravaTabelaListagem("S");							
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
	}
	
	
	/**
	 * Miss path: sound, miss squares, then -75 on the score and the bonus counters, each clamped
	 * at 0; no detonar or life can be earned here, only stars are rechecked. Then the next round
	 * is posted, the original badge shown, "N" recorded and a life taken. Example: a score of 50
	 * drops to -25 and is clamped to 0.
	 */
	private void trataPontosQuandoErra(){
		
		if (somLigado)	
           vsm.playSound(0);	// Método da classe SoundManager
       
       preencheQuadrosErros();
	   placarJogo  -= 75;
	   placarJogoLocalDetonar -= 75;
	   placarJogoLocalVida -= 75;
	   placarJogoEstrelas  -= 75;
	   
	   if (placarJogo < 0)
		   placarJogo = 0;
	   if (placarJogoLocalDetonar < 0)
		   placarJogoLocalDetonar = 0;
	   if (placarJogoLocalVida < 0)
		   placarJogoLocalVida = 0;
	   if (placarJogoEstrelas < 0)
		   placarJogoEstrelas = 0;
		   
	   bonusEstrelas();
	   txtPainel.setText(String.valueOf(placarJogo));
	   
	   proximaRodada();
	   
	   try {
			Thread.sleep(200);
			imgMainBrasaoClube.setImageDrawable(obtemImagemOriginal());
			gravaTabelaListagem("N");				
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	   
	   // Writes back the lowered count; when the text already read 0, quantidadeVidas ends the
	   // game instead.
	   textoVida.setText(String.valueOf(quantidadeVidas()));
	}

	private String msgPularJogo(){
		
		return "Você não pode mais pular nesta etapa do jogo.";
		
	}
	
	private String msgTerminouJogo(){
		
		return "Parabéns você é um grande campeão.";
		
	}
	
	private String msgVidaJogo(){
		
		return "Você não possui mais vida no Jogo.";
		
	}
	
	/**
	 * One-button notice used for the skip refusal and the finished message; the empty listener
	 * leaves dismissal to the dialog's own button handling.
	 */
	private void alertaDialogoJogo(String msgDialogo) {
		 
		AlertDialog alertDialog = new AlertDialog.Builder(MasterFormActivity.this)
				.create();
		alertDialog.setTitle("Atenção!");
		alertDialog.setMessage(msgDialogo);
		alertDialog.setButton("OK",
				new DialogInterface.OnClickListener() {
 
					// vai executar, assim que o botão for clicado
					public void onClick(DialogInterface dialog, int which) {
 
 				}
		});
 
		alertDialog.setIcon(R.drawable.ic_launcher);
		alertDialog.show();
 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_master_form, menu);

		
		// Returning true lets the inflated menu be shown.
		return true;
	}
	
	/**
	 * Timeout path, reached from MyCountDownTimer.onFinish after it clears inicioJogo. It works
	 * like a miss but costs 35 points and does not sleep; the timer is cancelled and the flag
	 * cleared here, before proximaRodada's posted work calls iniciaCronometro, so the next round's
	 * clock starts.
	 */
	private void metodoQuandoZeraCronometro(){
	
		if (!inicioJogo){
		
			if (somLigado)	
		           vsm.playSound(0);	// Método da classe SoundManager
		       
		           int qtdVidas;
		           // Syncs quantidadeVida with the displayed count before quantidadeVidas reads
		           // the same text.
		           qtdVidas = Integer.parseInt(textoVida.getText().toString());
		           quantidadeVida = qtdVidas;
		       
		  	       preencheQuadrosErros();
		 		   placarJogo  -= 35;
		 		   placarJogoLocalDetonar -= 35;
		 		   placarJogoLocalVida -= 35;
		 		   placarJogoEstrelas  -= 35;
		 		   
		 		   if (placarJogo < 0)
		 			   placarJogo = 0;
		 		   if (placarJogoLocalDetonar < 0)
		 			   placarJogoLocalDetonar = 0;
		 		   if (placarJogoLocalVida < 0)
		 			   placarJogoLocalVida = 0;
		 		   if (placarJogoEstrelas < 0)
		 			   placarJogoEstrelas = 0;
		 		   
		 	   bonusEstrelas();
		 	   txtPainel.setText(String.valueOf(placarJogo));
		 	   proximaRodada();
		 	   imgMainBrasaoClube.setImageDrawable(obtemImagemOriginal());
			   gravaTabelaListagem("N");			   
			   textoVida.setText(String.valueOf(quantidadeVidas()));
			   	      
		       countDownTimer.cancel();
			   timerHasStarted = false;
			   
			   // Restores the flag cleared by onFinish.
			   inicioJogo = true;
		}
		
	}

	/**
	 * The first back press opens the quit dialog and consumes the key; unlike botao5 the clock is
	 * not cancelled, so it keeps counting behind the dialog. Repeated key events go to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) 
	    {
	    	mensagemExit("Olá "+ TelaInicialActivity.nomeJogador + " Deseja desistir do jogo? ");
	        handled = true;
	    }
	    else 
	    {
	        handled = super.onKeyDown(keyCode, event);
	    }
	    return handled;
	}	
	
	/**
	 * Stops the theme, resets shared state, finishes and requests the interstitial; an exception
	 * during the reset is printed and the activity still finishes.
	 */
	private void sairdaTela() {
		
		try {
			if (temasuspensejogo.isPlaying()) {
			temasuspensejogo.stop();
			}
			isPaused = false;
			zerarTodasVariaveis();
			
			
		} catch (Exception ex){
			ex.printStackTrace();
			}
	    finish(); 
	    displayInterstitial();
	}
	

	
	/**
	 * "Sim" saves the score and leaves. "Não" restarts the clock from the seconds shown, provided
	 * it was stopped and the series is 6 or below.
	 */
	private void mensagemExit(String setMensagem) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(setMensagem)
		.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int id) {
			gravarPontos();
			sairdaTela();
		}
	})
	.setNegativeButton("Não", new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int id) {
	//	 User cancelled the dialog
			if (!timerHasStarted && db.mudaSerie_Clube <= 6) {
				// Parses the current display, so the resumed round gets the time left when the
				// dialog opened; example: "12" gives a 12000 ms timer.
				countDownTimer = new MyCountDownTimer(Long.parseLong(cronometro.getText().toString()) * 1000, interval);
				countDownTimer.start();
				timerHasStarted = true;
			}
	}
	});
		Dialog d = builder.create();
		d.show();
	}
	
	/**
	 * Writes placarJogo into the placar row whose _id is TelaInicialActivity.retornaid, using
	 * bound parameters. SQLite's rawQuery runs the statement lazily, so the getCount call is what
	 * forces the UPDATE to execute.
	 */
	public void gravarPontos() {
		
		String sql = "UPDATE placar SET pontos =?  WHERE _id  =?";														
		
		Cursor cursor = db.dbQuery.rawQuery(sql, new String[] {String.valueOf(placarJogo), String.valueOf(TelaInicialActivity.retornaid)});
				
		if (cursor != null && cursor.getCount() > 0)
			cursor.moveToFirst();
		
		cursor.close();	
		}
	
	/**
	 * Returns shared game state to its starting values: squares cleared, skips, lives and detonar
	 * set to 0, db's club fields emptied, mudaSerie_Clube set to 1, passada and contador to 0,
	 * primeiraVez to true, and the clock cancelled. placarJogo is left as it is, so gravarPontos
	 * after a reset still has the score; countDownTimer must already exist.
	 */
	private void zerarTodasVariaveis(){
		
		limpaValoresLinear();
		
		pularClube = 0; 
		quantidadeVida = 0;
		detonar = 0;
		
		db.nomeClubeVerdadeiro = "";
		db.codigoClube = 0; 
		db.nomeClubeFalso1 = "";
		db.nomeClubeFalso2 = "";
		db.nomeClubeFalso3 = "";
		db.mudaSerie_Clube = 1;
		db.passada = 0;
		db.contador = 0;
		db.primeiraVez = true;
		countDownTimer.cancel();
    	timerHasStarted = false;				
	}
	
	/**
	 * Builds the half-transparent progress dialog for CUSTOM_PROGRESSDIALOG_ID; other ids return
	 * null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id) {
		case CUSTOM_PROGRESSDIALOG_ID:
			   dialog = new Dialog(MasterFormActivity.this);
			    dialog.setContentView(R.layout.transparentprogressdialog);
			    dialog.setTitle("Aguarde! Processando...");
			    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			    params.alpha = 0.50f;
			    dialog.getWindow().setAttributes(params);
			    break;
		default:
		  break;
		}
		return dialog;
	}
	
	/**
	 * Pauses the theme; on the first pause it saves the seconds shown, cancels the timer and
	 * remembers whether it was running. Example: a display of "17" is saved as 17.
	 */
	@Override
	protected void onPause() {
		if (temasuspensejogo.isPlaying()) {
		temasuspensejogo.pause();
		}
		
		if (!isPaused) {
			valorCronometro = Long.parseLong(cronometro.getText().toString());
			countDownTimer.cancel();
			bRetomaCronometro = timerHasStarted;
			isPaused = true;
		}
		
		super.onPause();
	}

	/**
	 * If the clock was running at pause, a new timer is built from the saved seconds and started:
	 * 17 saved becomes 17000 ms, the display shows 17 and isPaused clears, which also skips the
	 * second block. On the first resume after onCreate both flags are false, so only the theme
	 * check applies.
	 */
	@Override
	protected void onResume() {
		
		if (somLigado) {
			if (!temasuspensejogo.isPlaying()) {				
				temasuspensejogo.start();
				
			}
		}
		
		if (bRetomaCronometro) {
			
			if (isPaused) {
				
				               startTime = valorCronometro * 1000;
				      	 countDownTimer = new MyCountDownTimer(startTime, interval);
				                   cronometro.setText(String.valueOf(startTime/1000));
				                   Log.e("Soletrando  valor retorno cronometro--->", String.valueOf(cronometro.getText()));	
				                   countDownTimer.start();
				                   isPaused = false;
			
				  }
		}
		
		// Second case: when the timer was not running at pause, isPaused is still true, and if
		// startTime equals a full round a fresh 30-second timer is built but not started.
		int tempoJogo = intTempoJogo * 1000;
		if (startTime == tempoJogo){
			
            if (isPaused) {
				  startTime = intTempoJogo * 1000;
				  countDownTimer = new MyCountDownTimer(startTime, interval);
				  cronometro.setText(String.valueOf(startTime/1000));
				  isPaused = false;
			}
        }

	super.onResume();
	}
	
	/**
	 * Releases both media players as the activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		temasuspensejogo.release();
		player.release();
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
	// Hands the back event to the default handling.
	super.onBackPressed();
	}
	
	/**
	 * Round clock: onTick shows the whole seconds left and onFinish treats the round as timed out.
	 */
	public class MyCountDownTimer extends CountDownTimer {
	    public MyCountDownTimer(long startTime, long interval) {
	        super(startTime, interval);        
	    }

	    @Override
	    public void onFinish() {

	    	// Stop and clear the flag so the timeout path and the next iniciaCronometro see a
	    	// stopped clock.
	    	countDownTimer.cancel();
		    timerHasStarted = false;
			inicioJogo = false;
			cronometro.setText("0");
			
			metodoQuandoZeraCronometro();   	
	    }

	    @Override
	    public void onTick(long millisUntilFinished) {
	        // Integer division floors, so 29999 ms shows 29.
	        cronometro.setText("" + millisUntilFinished / 1000);
	    }
	  }

}
