/*
 * Shows the end-of-game screen. It reads every row of the listagemjogo table into a list of club
 * names, each with a club logo and a green or red marker, and shows the right and wrong totals
 * from the database helper. Tapping the save button writes the score in
 * MasterFormActivity.placarJogo into the placar row chosen by TelaInicialActivity.retornaid. It
 * then submits that score to the Games leaderboard when the Google API client is connected, sets
 * result code 2 and finishes. Back asks for confirmation before leaving without saving, and a few
 * boolean flags shared by the connection callbacks and onActivityResult track Google sign-in
 * state.
 */
package br.com.evvonex.clubesbrasil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.plus.Plus;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as its own list click listener and as the callbacks of the Google API client built in
 * onCreate.
 */
public class ListagemActivity extends Activity implements android.widget.AdapterView.OnItemClickListener, 
GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	final Context context = this;
	private CustomDialog customizeDialog  = null;
	private Button okButton;
	private Button cancelButton;
	private TextView somaAcerto;
	private TextView somaErro;
	
	
	public static String ADMOB_BANNER       = "ca-app-pub-0000000000000000/0000000000";
	public static String ADMOB_INTERSTICIAL = "ca-app-pub-0000000000000000/1111111111";
	/**
	 * Created in onCreate and reloaded whenever an ad is closed, so displayInterstitial can show
	 * it as soon as a load has finished.
	 */
	private InterstitialAd interstitial;
			
	//Conexao banco
	private DataBaseHelper db = new DataBaseHelper(this);
	
	private AdapterListView adapterListView;
	private ListView listView;
	private ArrayList<ItemListView> itens;
	
	/**
	 * Per-row scratch values: createListView assigns them for each cursor row just before calling
	 * the two image lookups, which read these fields instead of taking parameters.
	 */
	private String acertouErrou;
	private int codigoClube;
	
	private Button btngravarPlacar; 
	private TranslateAnimation trans;
	
	//Google Servicos
    private GoogleApiClient mGoogleApiClient;
    
    private static final int RC_SIGN_IN       = 9001;
    private static final int RC_RESOLVE       = 5000;
    private static final int RC_UNUSED        = 5001;
    /**
     * mResolvingConnectionFailure blocks new resolution attempts while one is under way,
     * mAutoStartSignInFlow allows one automatic attempt, and onActivityResult clears the first two
     * when the sign-in screen returns.
     */
    private boolean mResolvingConnectionFailure = false;
    private boolean mSignInClicked = false;
    private boolean mAutoStartSignInFlow = true;
    private boolean conectado = false;
    
    private boolean bSimNao;
    public String displayName;
		
	//Intersticial AdMob
	private void requestNewInterstitial() 
    {
	    // A new request is built for each load; onCreate calls this once and the ad listener calls
	    // it again after each close.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{    	    	
	    // Window features must be requested before setContentView adds content, so these run
	    // first; the flags make the window fullscreen and keep the screen on.
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listagem);
		
		//Inicia Propaganda
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
		AdBuddiz.cacheAds(this);
		
		//Inicia AppLovin
		AppLovinSdk.initializeSdk(this);
		
		//Building from Google API
        // Create the Google Api Client with access to Plus and Games
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .build();
        
        bSimNao = false;
		// The client only connects when TelaInicialActivity.mGooglePlay is set; otherwise
		// isConnected stays false and gravarPontos skips the leaderboard.
		if(TelaInicialActivity.mGooglePlay)
			mGoogleApiClient.connect();	

		//Prepara Intersticial
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(ADMOB_INTERSTICIAL);
		interstitial.setAdListener(new AdListener()
		{
			@Override
	        public void onAdClosed() 
	        {
	            // Preloads the next ad right after one is dismissed.
	            requestNewInterstitial();	  	            
	        }
		});
		
		requestNewInterstitial();
		//FIM intersticial
		
		db.abrirDataBase();
		
		/*Resgata Button*/
		btngravarPlacar        = (Button)findViewById(R.id.btnGravarPlacar);
		/*Resgata totais*/
		somaAcerto             = (TextView)findViewById(R.id.txtacertos);
		somaErro               = (TextView)findViewById(R.id.txterros);
		
		//Inicia listview
		listView = (ListView)findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		
		// The database is opened above before this call, because createListView queries through
		// db.dbQuery; the click listener is already set, so taps on the new rows are handled.
		createListView();
			
		// S and N are the same flags that obtemDrawImgAcertouErrou maps to green and red, so these
		// totals match the markers shown in the list.
		somaAcerto.setText(Integer.toString(db.somaTotalAcertosErros("S")));
		somaErro.setText(Integer.toString(db.somaTotalAcertosErros("N")));
	            
	    btngravarPlacar.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{					
				// Moves the button from (0,3) to (3,0) pixels over 100 ms, giving a short nudge on
				// tap.
				trans = new TranslateAnimation( 0, 3, 3, 0 );
				trans.setDuration(100);		
				btngravarPlacar.startAnimation(trans);
				
				
				 // The worker thread only posts a Runnable back to the UI thread, so saving,
				 // setting the result and finishing all run on the main thread in that order;
				 // setResult must come before finish for code 2 to reach the caller.
				 new Thread()
			     {
		        	public void run()
			        {
						try
						{
			                runOnUiThread(new Runnable()
			                {
			                    public void run() 
			                    {
									gravarPontos();								
									setResult(2);
									sairTela();
			                    }
			                });
						}
						catch(Exception e)
						{
							// Only an exception thrown while posting is caught here; errors inside
							// the Runnable are raised on the UI thread instead.
							Log.e("CLUBES BRASIL" ,e.getLocalizedMessage(),e);
						}
			        }
			    }.start();
			}
	    });		
	}
	
	private String montaSelect()
	{		
		 // There is no WHERE or ORDER BY, so every row is listed in whatever order SQLite returns
		 // them.
		 String strSql = "SELECT * FROM listagemjogo";
			
		return strSql;
	}
		
	//Resgate das Logos
	private int obtemDrawImgOriginal() 
    {
		// Maps the club code of the current row to its logo drawable; codes 1 to 88 each have a
		// case and any other code leaves 0. For example, codigoClube 10 gives
		// R.drawable.flamengo_rj, while 89 gives 0.
		int drawI = 0;

    	switch(codigoClube)
    	{
			case 1	:	drawI = R.drawable.atletico_mg;
		    			break;
			case 2	:	drawI = R.drawable.atletico_pr;
		    			break;
			case 3	:	drawI = R.drawable.bahia;
		    			break;
			case 4	:	drawI = R.drawable.chapecoense_sc;
		    			break;
			case 5	:	drawI = R.drawable.corinthians_sp;
		    			break;
			case 6	:	drawI = R.drawable.coritiba_pr;
		    			break;			
			case 7	:	drawI = R.drawable.criciuma_sc;
		    			break;
			case 8	:	drawI = R.drawable.cruzeiro;
		    			break;
			case 9	:	drawI = R.drawable.figueirense_sc;
		    			break;
			case 10	:	drawI = R.drawable.flamengo_rj;
		    			break;
			case 11	:	drawI = R.drawable.fluminense_rj;
		    			break;
			case 12	:	drawI = R.drawable.goias_ec;
		    			break;
			case 13	:	drawI = R.drawable.gremio_rs;
		    			break;
			case 14	:	drawI = R.drawable.internacional;
		    			break;
			case 15	:	drawI = R.drawable.palmeiras_sp;
		    			break;
			case 16	:	drawI = R.drawable.santos_sp;
		    			break;			
			case 17	:	drawI = R.drawable.sao_paulo;
		    			break;
			case 18	:	drawI = R.drawable.sport_recife;
		    			break;
			case 19	:	drawI = R.drawable.vitoria_ba;
		    			break;
			case 20	:	drawI = R.drawable.botafogo_rj;
		    			break;
			case 21	:	drawI = R.drawable.abcfc_rn;
		    			break;
			case 22	:	drawI = R.drawable.america_rn;
		    			break;
			case 23	:	drawI = R.drawable.america_mg;
		    			break;
			case 24	:	drawI = R.drawable.atletico_goianiense_go;
		    			break;
			case 25	:	drawI = R.drawable.avai_sc;
		    			break;
			case 26	:	drawI = R.drawable.paysandu_pa;
		    			break;
			case 27	:	drawI = R.drawable.clube_remo_pa;
		    			break;
			case 28	:	drawI = R.drawable.bragantino_sp;
		    			break;
			case 29	:	drawI = R.drawable.nautico_pe;
		    			break;
			case 30	:	drawI = R.drawable.parana_clube_pr;
		    			break;
			case 31	:	drawI = R.drawable.ponte_preta_sp;
		    			break;
			case 32	:	drawI = R.drawable.portuguesa_desportos_sp;
		    			break;
			case 33	:	drawI = R.drawable.vasco_gama_rj;
		    			break;
			case 34	:	drawI = R.drawable.brasiliense_df;
		    			break;
			case 35	:	drawI = R.drawable.ceara;
		    			break;
			case 36	:	drawI = R.drawable.joinville_sc;
		    			break;
			case 37	:	drawI = R.drawable.luverdense_mt;
		    			break;
			case 38	:	drawI = R.drawable.sampaio_correia;
		    			break;
			case 39	:	drawI = R.drawable.santa_cruz_pe;
		    			break;
			case 40	:	drawI = R.drawable.vila_nova_go;
		    			break;
			case 41	:	drawI = R.drawable.bangu;
		    			break;
			case 42	:	drawI = R.drawable.csa_al;
		    			break;
			case 43	:	drawI = R.drawable.ferroviario_ce;
		    			break;
			case 44	:	drawI = R.drawable.fortaleza;
		    			break;
			case 45	:	drawI = R.drawable.guarani_sp;
		    			break;
			case 46	:	drawI = R.drawable.guaratingueta;
		    			break;
			case 47	:	drawI = R.drawable.juventus_sp;
		    			break;
			case 48	:	drawI = R.drawable.nacional_am;
		    			break;
			case 49	:	drawI = R.drawable.rbac_es;
		    			break;
			case 50	:	drawI = R.drawable.sao_caetano;
		    			break;
			case 51	:	drawI = R.drawable.aguia_maraba;
		    			break;
			case 52	:	drawI = R.drawable.america_rj;
		    			break;
			case 53	:	drawI = R.drawable.baraunas;
		    			break;
			case 54	:	drawI = R.drawable.confianca_se;
		    			break;
			case 55	:	drawI = R.drawable.cuiaba_ec;
		    			break;
			case 56	:	drawI = R.drawable.duque_caxias_rj;
		    			break;
			case 57	:	drawI = R.drawable.juventude_rs;
		    			break;
			case 58	:	drawI = R.drawable.londrina_pr;
		    			break;
			case 59	:	drawI = R.drawable.marilia_sp;
		    			break;
			case 60	:	drawI = R.drawable.tuna_luso_pa;
		    			break;
			case 61	:	drawI = R.drawable.botafogo_pb;
		    			break;
			case 62	:	drawI = R.drawable.brasil_fc_sp;
		    			break;
			case 63	:	drawI = R.drawable.carioca_fc_rj;
		    			break;
			case 64	:	drawI = R.drawable.caxias_f_c_rs;
		    			break;
			case 65	:	drawI = R.drawable.cruzeiro_f_c_rs;
		    			break;
			case 66	:	drawI = R.drawable.duque_caxiense_rj;
		    			break;
			case 67	:	drawI = R.drawable.e_c_anchieta_rj;
		    			break;
			case 68	:	drawI = R.drawable.e_c_limoeiro_ce;
		    			break;
			case 69	:	drawI = R.drawable.ec_taubate_sp;
		    			break;
			case 70	:	drawI = R.drawable.esportivo_rs;
		    			break;			
			case 71	:	drawI = R.drawable.ffms_ms;
		    			break;			
			case 72	:	drawI = R.drawable.flamengo_pr;
		    			break;			
			case 73	:	drawI = R.drawable.florestal_de_ibiruba_rs;
		    			break;			
			case 74	:	drawI = R.drawable.icasa_ce;
		    			break;			
			case 75	:	drawI = R.drawable.igaci_f_c_al;
		    			break;			
			case 76	:	drawI = R.drawable.macae_rj;
		    			break;			
			case 77	:	drawI = R.drawable.mirandopolis_sp;
		    			break;			
			case 78	:	drawI = R.drawable.noroeste_de_caxias_rs;
		    			break;			
			case 79	:	drawI = R.drawable.pedreira_e_c_pa;
		    			break;			
			case 80	:	drawI = R.drawable.rio_pardo_fc_sp;
		    			break;			
			case 81	:	drawI = R.drawable.santa_cruz_al;
		    			break;			
			case 82	:	drawI = R.drawable.santa_cruz_natal_rn;
		    			break;			
			case 83	:	drawI = R.drawable.santa_cruz_rs;
		    			break;	
			case 84	:	drawI = R.drawable.sao_raimundo_pa;
		    			break;	
			case 85	:	drawI = R.drawable.tupi_mg;
		    			break;	
			case 86	:	drawI = R.drawable.uniao_barbarense_sp;
		    			break;	
			case 87	:	drawI = R.drawable.vasco_gama_rs;
		    			break;	
			case 88	:	drawI = R.drawable.xv_piracicaba_sp;
		    			break;	
		}
    	
		return drawI;
    }
	
	private int obtemDrawImgAcertouErrou() 
    {
		int drawI = 0;

    	// acertouErrou must not be null because trim is called on it; trimming lets a padded value
    	// such as " S" still match. S gives the green marker, N the red one, and anything else 0.
    	if (acertouErrou.trim().equals("S"))
    		drawI = R.drawable.verde;
    	else if (acertouErrou.trim().equals("N"))
    		drawI = R.drawable.vermelho;
    	
		return drawI;
    }
	
	private void createListView()
	{
		// A new list is built on each call, so the adapter below holds only the rows of this
		// query.
		itens = new ArrayList<ItemListView>();
		Cursor cursor = db.dbQuery.rawQuery(montaSelect(), null);
		
		// An empty table skips the loop and leaves an empty list, which is still set on the
		// ListView.
		if(cursor.getCount() != 0)    		
    	{
    		if (cursor.moveToFirst()) 
    		{				       
			    do 
			    {
			    	// Both fields must be set before the constructor call below, since
			    	// obtemDrawImgOriginal and obtemDrawImgAcertouErrou read them rather than the
			    	// cursor.
			    	codigoClube = cursor.getInt(cursor.getColumnIndex("codigo_clube"));
			    	String nomeClube = cursor.getString(cursor.getColumnIndex("nome_clube"));
			    	acertouErrou = cursor.getString(cursor.getColumnIndex("acertou_errou"));
			    					    	
			    	ItemListView listaClubes = new ItemListView(nomeClube, obtemDrawImgOriginal(), obtemDrawImgAcertouErrou()); 
			    	itens.add(listaClubes);
				} while (cursor.moveToNext()); 
			}
    	}
		// Closed after the loop; the items already hold the values read, so the adapter does not
		// need the cursor.
		cursor.close();
	
		adapterListView = new AdapterListView(this, itens);		
		listView.setAdapter(adapterListView);		
		// A transparent cache hint keeps the list background from being painted over while
		// scrolling.
		listView.setCacheColorHint(Color.TRANSPARENT);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		// Looks the item up through the adapter by position and shows its text in a long toast.
		ItemListView item = (ItemListView) adapterListView.getItem(position);	
		Toast.makeText(this, "Você Clicou em: " + item.getTexto(), Toast.LENGTH_LONG).show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Only the first back key event is intercepted to show the exit dialog; repeats from a
		// held key and all other keys go to the default handling.
		if((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
		{
			mensagemExit();
			
			// Returning true consumes the key, so the activity stays open until the dialog's OK
			// button calls sairTela.
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	} 
	
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed()
	{
		// Hands RESULT_OK back to the caller both as the result code and as the extra named
		// retorno.
		Intent retorno = new Intent();			
		retorno.putExtra("retorno", RESULT_OK);
		setResult(RESULT_OK, retorno);
		super.onBackPressed();
	}
	
	public void gravarPontos()
	{	
		try {
            // An IOException here is only printed; the method still opens the database and runs
            // the update.
            db.CriarDataBase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
	
		db.abrirDataBase();
				
		String strSQL = "UPDATE placar SET pontos =?  WHERE _id  =?";
		// Binds the current game score and the player id as strings. For example, placarJogo 1500
		// and retornaid 3 set pontos to 1500 on the row whose _id is 3.
		Cursor cursor = db.dbQuery.rawQuery (strSQL, new String[] {String.valueOf(MasterFormActivity.placarJogo), String.valueOf(TelaInicialActivity.retornaid)});
		
		// rawQuery runs lazily, and counting rows steps the statement, which is what makes the
		// UPDATE run before the cursor is closed.
		if (cursor !=null && cursor.getCount()>0)
		{
			cursor.moveToFirst();
		}
				
		cursor.close();
					
		//Executar somente se estiver conectado
		if (mGoogleApiClient.isConnected()) 
		{		
			Log.i("AQUI--->>>", getString(R.string.leaderboard_futebol_clubes));			
			// The same score saved locally is submitted to the leaderboard whose id comes from the
			// leaderboard_futebol_clubes string resource; when the client is not connected, the
			// score is only stored in the database.
			Games.Leaderboards.submitScore(mGoogleApiClient, getString(R.string.leaderboard_futebol_clubes), MasterFormActivity.placarJogo);
		}
	}
	

	private void mensagemExit()
	{				
		// A new dialog is built on each back press, and the button fields are rebound to its
		// views.
		customizeDialog = new CustomDialog(context);
		customizeDialog.setTitle("Futebol Clubes");
		customizeDialog.setMessage("Olá " + TelaInicialActivity.nomeJogador +" Deseja sair do jogo sem salvar o placar? ");
	
		okButton     = (Button) customizeDialog.findViewById(R.id.Ok_Button);
		cancelButton = (Button) customizeDialog.findViewById(R.id.CancelButton);
		
		okButton.setOnClickListener(new View.OnClickListener() 
		{
		    @Override
		    public void onClick(View v) 
		    {	
		    	customizeDialog.dismiss();
		    	// Leaves without calling gravarPontos, so the score is not written and no result
		    	// code is set on this path.
		    	sairTela();
		    }
		});
		
		cancelButton.setOnClickListener(new View.OnClickListener() 
		{
		    @Override
		    public void onClick(View v) 
		    {
		    	//Não sai da tela do placar	
		    	customizeDialog.dismiss();
		    }
		});
		
		customizeDialog.show();
	}
	
	public void sairTela()
	{	
		// finish only schedules the activity to close, so the AdBuddiz ad can still be shown with
		// this activity as its context.
		finish();
		AdBuddiz.showAd(ListagemActivity.this);
	}
	
	@SuppressWarnings("unused")
	private int sorteioIntersticial()
	{
	   return (int) ( 1 +  Math.random() * 2);
	}
	
	public void displayInterstitial() 
	{
	    // Shows the ad only when a load has completed; otherwise the call does nothing.
	    if (interstitial.isLoaded()) 
	    {
	        interstitial.show();
	    }
	}
	
	// Tenta resolver a falha de conexao com o Google Play
	@Override
    public void onConnectionFailed(ConnectionResult result) 
	{
		// While one resolution is in progress, further failures are ignored until onActivityResult
		// clears the flag.
		if (mResolvingConnectionFailure)
		{
			return;
        }
		
        // Both triggers are cleared, so only one automatic attempt is made; this class only ever
        // sets mSignInClicked to false.
        if (mSignInClicked || mAutoStartSignInFlow) 
        {
            mAutoStartSignInFlow = false;
            mSignInClicked = false;
            mResolvingConnectionFailure = true;
           
            // Tentativa de conectar
            if (!BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient, result, RC_SIGN_IN, getString(R.string.signin_other_error))) 
            {
                // When BaseGameUtils could not start a resolution, the flag is cleared so it does
                // not block later callbacks.
                mResolvingConnectionFailure = false;
            }
        }
    }
	
	@Override
    public void onConnected(Bundle connectionHint)
	{
		// Records the connection and fetches the signed-in player; a null player gives the display
		// name ???.
		conectado = true;		
		Log.i("Banco", "Conectado no onConnected!");
		mSignInClicked = false;
		Player p = Games.Players.getCurrentPlayer(mGoogleApiClient);

		if (p == null)
			displayName = "???";
		else
		{
			displayName = p.getDisplayName();
		}
		
		Log.i("Banco", displayName);
	}
	
	@Override
	public void onConnectionSuspended(int cause)
	{
		// Reconnects straight away, whatever the suspension cause.
		mGoogleApiClient.connect();
	}	

	// Retorno da tela de login do Google Play: reconecta em caso de sucesso
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		if (requestCode == RC_SIGN_IN)
		{
			mSignInClicked = false;
			mResolvingConnectionFailure = false;
			// Only a successful sign-in reconnects; a cancelled or failed one leaves the client
			// disconnected.
			if (resultCode == RESULT_OK)
				mGoogleApiClient.connect();
		}
	}

	@Override
	protected void onDestroy()
	{
		// Disconnects the Google API client before the activity is torn down.
		mGoogleApiClient.disconnect();
		super.onDestroy();
	}

	public boolean verificaConexao()
	{
		// A local flag, separate from the conectado field; the method only reads the network state
		// and changes no field.
		boolean conectado;

		ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);

		// True only when there is an active network that is both available and connected; with no
		// network, getActiveNetworkInfo returns null and the result is false.
		if (conectivtyManager.getActiveNetworkInfo() != null
				&& conectivtyManager.getActiveNetworkInfo().isAvailable() && conectivtyManager.getActiveNetworkInfo().isConnected()
				)
		{
			conectado = true;
		}
		else
		{
			conectado = false;
		}

		return conectado;
	}

   /**
    * Counts down the given total in steps of the given interval; the ticks do nothing and only
    * onFinish acts.
    */
   public class MyCountDownTimer extends CountDownTimer 
   {

       public MyCountDownTimer(long startTime, long interval) 
       {
           super(startTime, interval);
       }

       @Override
       public void onFinish() 
       {   
    	   
    	   // Creates a MasterFormActivity object and, when its timerHasStarted flag is false,
    	   // starts that object's countDownTimer and sets the flag so the timer is started once.
    	   MasterFormActivity mfa    = new MasterFormActivity();
    	  
    	   if(!mfa.timerHasStarted)
    	   {
    		   mfa.countDownTimer.start();    	   
    		   mfa.timerHasStarted       = true;
    	   }
       }

	@Override
	public void onTick(long arg0) 
	{
	}

   }
   /*FIM DO COUNT DOWN*/
}
