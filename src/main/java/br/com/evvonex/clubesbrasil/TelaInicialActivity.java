/*
 * Builds the game's start screen, which sets up three ad SDKs, a banner and interstitials, a
 * Google API client for Plus and Games, and a local SQLite scoreboard, then routes each menu
 * button to the help screen, the game, a scoreboard or the exit prompt. Google sign-in runs as a
 * cycle: onStart connects when a network is up, onConnectionFailed stores the failure and starts
 * its resolution, onActivityResult reconnects on success, and onConnected sets the shared
 * `conectado` flag and swaps the sign-in and sign-out buttons. That flag later decides whether
 * Play starts the game directly and whether the scoreboard is the online leaderboard or the local
 * table. Player name and points move through static fields filled from the newest `placar` row,
 * while launch counts for the rating prompt live in the `rate_app` preferences.
 */
package br.com.evvonex.clubesbrasil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.appbrain.AdService;
import com.appbrain.AppBrain;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.plus.Plus;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.video.VideoListener;

import java.io.IOException;

public class TelaInicialActivity extends Activity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	private static final String TAG = "TelaInicialActivity";

	private static final String APP_PACKAGE_NAME = "br.com.evvonex.clubesbrasil";
	private static final String APP_TITLE = "Futebol Clubes Brasil"; // Nome do aplicativo exibido no diálogo de avaliação
	
	/**
	 * Set in onStart from verificaConexao(): true only when a network was active at that moment,
	 * whether or not the Google client later connects.
	 */
	public static boolean mGooglePlay;
	/**
	 * Static, so the newest player row loaded by retornaIdJogador() stays readable through the
	 * class after this activity instance is gone.
	 */
	public static int pontos;
	public static String nomeJogador; 
	public static int retornaid;
	private static final int PROFILE_PIC_SIZE = 400;
	
	/**
	 * Both thresholds must be met together in app_launched(): at least LAUNCH_UNTIL_PROMPT
	 * launches and at least DAYS_UNTIL_PROMPT days since the first recorded launch.
	 */
	private static final int DAYS_UNTIL_PROMPT = 1;//Min number of days
    private static final int LAUNCH_UNTIL_PROMPT = 8;//Min number of launches

	/**
	 * Request code for auto Google Play Services error resolution.
	 */
	private static final int REQUEST_RESOLVE_ERROR = 1001;
	private static final int REQUEST_LEADERBOARD = 1002;

	// Código para reconhecer o resultado resolução de desde onActivityResult
	private static final int RC_RESOLVE = 5000;
	
	// Código de solicitação autoresolve o login ao utilizador.
	private static final int RC_UNUSED = 5001;

	/**
	 * Read once in onCreate when the interstitial and banner are built, so changing them later
	 * does not affect ads already created.
	 */
	public static String ADMOB_BANNER = "YOUR_ADMOB_BANNER_UNIT_ID";
	public static String ADMOB_INTERSTICIAL = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	
	/**
	 * Built with the activity as its context during field initialization; its onResume, onPause
	 * and onBackPressed hooks are forwarded from the matching lifecycle methods below.
	 */
	private StartAppAd startappad = new StartAppAd(this);
	private static final int RC_SIGN_IN = 0;
	private GoogleApiClient mGoogleApiClient;
	
	// Indicadores do fluxo de entrada. que controlam as interacções do utilizador e recusa de volta ao jogador, como seria de esperar
	private boolean mSignInClicked;
	/**
	 * True while a resolution intent started by resolveSignInError() is pending;
	 * onConnectionFailed ignores new failures until onActivityResult or a send failure clears it.
	 */
	private boolean mIntentInProgress;
	
	/**
	 * True only between onConnected and a disconnect in onStop or signOutFromGplus, and drives the
	 * Play and scoreboard buttons.
	 */
	private boolean conectado = false;
	/**
	 * Last resolvable failure from onConnectionFailed, kept so a later sign-in click can start its
	 * resolution.
	 */
	private ConnectionResult mConnectionResult;

	/**
	 * Opened in onCreate and closed in onDestroy; its dbQuery handle backs every scoreboard insert
	 * and query here.
	 */
	private DataBaseHelper db = new DataBaseHelper(this);		
	private Button botaoJogar;
	private Button botaoGravar;
	private Button botaoListagem;
	private Button botao5;
	private int id = 1;
	private EditText editText;
	public String displayName;
	private SignInButton btnSignIn;
	private Button btnSignOut;

	
	final Context context = this;
	private Button okButton;
	private Button cancelButton;
	private InterstitialAd interstitial;
	protected ProgressDialog dialog;
	
	private CustomDialog customizeDialog = null;
	private boolean mResolvingConnectionFailure = false; // Assegurar que a falha é resolvida

	/**
	 * Created during field initialization on the main thread, so Runnables posted to it in
	 * displayInterstitial() run on the UI thread.
	 */
	private Handler handler = new Handler();
	protected ProgressDialog dialogNew;
	private EditText edtNome;
	private TranslateAnimation trans;
	private AdView adView;

	/**
	 * Loads a fresh AdMob interstitial; called once at startup and again after each close, because
	 * a shown interstitial cannot be shown a second time.
	 */
	private void requestNewInterstitial() {
		
		AdRequest adRequest = new AdRequest.Builder()
		    .build();

		interstitial.loadAd(adRequest);
	}
	
	
	/**
	 * Yields 1 or 2 with even odds: Math.random() is in [0, 1), times 2 gives [0, 2), the cast
	 * truncates to 0 or 1, and adding 1 shifts it; e.g. 0.73 gives 1.46, then 1, then 2.
	 */
	private int sorteioIntersticial() {
		return 1 + (int) (Math.random() * 2);
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The StartApp SDK has to be initialized before the rewarded video load on the next line.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
		
		startappad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
		startappad.setVideoListener(new VideoListener() {
			  @Override
			  public void onVideoCompleted() {
			  }
        });

		// Window features must be requested before any content is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // Tela cheia.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		 
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		setContentView(R.layout.activity_tela_inicial);
		
	    AppLovinSdk.initializeSdk(this);
		
	    AppBrain.init(this);

		// Create the Google API Client with access to Plus and Games
		mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(
				this).addOnConnectionFailedListener(this).addApi(Plus.API)
				.addScope(Plus.SCOPE_PLUS_LOGIN).addApi(Games.API).addScope(
						Games.SCOPE_GAMES)
				.build();

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(ADMOB_INTERSTICIAL);
		// Reloading on close keeps an ad ready for the next displayInterstitial() call.
		interstitial.setAdListener(new AdListener() {
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		
		requestNewInterstitial();
		
		// Adicionando banners no final da tela
		adView = new AdView(this);
		adView.setAdUnitId(ADMOB_BANNER);
		
		// Define o tamanho adaptativo para maioria dos Smartphone e Tablet.
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // Converts density to dots per inch (1.0 equals 160 dpi), so width and height become
        // inches; e.g. density 2.0 gives 320 dpi, and 1080x1920 gives 3.375 by 6.0 inches, whose
        // diagonal sqrt(11.39 + 36) is about 6.88.
        double density = dm.density * 160f;
        double x = Math.pow(dm.widthPixels / density, 2);
        double y = Math.pow(dm.heightPixels / density, 2); 
        
        //Raiz quadrada da soma de x e y ao quadrado
        double screenInches = Math.sqrt(x + y);

        // The diagonal is sorted into three bands, above 8 inches, above 6 inches and the rest,
        // with each band assigning an ad size.
        if(screenInches>8) {
        	adView.setAdSize(AdSize.SMART_BANNER);
        } else if(screenInches>6)  {
        	adView.setAdSize(AdSize.SMART_BANNER);
        } else {
        	adView.setAdSize(AdSize.SMART_BANNER);
        }
        
        // The banner is attached to the layoutAnuncio container from activity_tela_inicial, so the
        // layout must be set before this lookup.
        LinearLayout layout = (LinearLayout) findViewById(R.id.layoutAnuncio);
        layout.addView(adView);
        AdRequest.Builder adRequest= new AdRequest.Builder();
		adView.loadAd(adRequest.build());
	    
		// Cleared on each create and filled again only when retornaIdJogador() finds a row.
		nomeJogador = "";
		
		try 
		{
			// A failure to create the database is only logged, and abrirDataBase() on the next
			// statement still runs.
			db.CriarDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		db.abrirDataBase();
		

		botaoJogar = (Button) findViewById(R.id.btn_jogar);
		botaoGravar = (Button) findViewById(R.id.btn_gravarJogador);
		botaoListagem = (Button) findViewById(R.id.btn_listagem);
		botao5 = (Button) findViewById(R.id.btn5);
		btnSignIn = (SignInButton) findViewById(R.id.sign_in_button);
		btnSignOut = (Button) findViewById(R.id.sign_out_button);

		btnSignIn.setOnClickListener(this);
		btnSignOut.setOnClickListener(this);
		
		// Counts this create as one launch and may show the rating dialog straight away.
		app_launched(this);
		
		// Opens AjudaActivity, shows a StartApp interstitial, then dismisses the non-cancelable
		// progress dialog, all inside a single UI-thread Runnable.
		botaoGravar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				 dialog = ProgressDialog.show(TelaInicialActivity.this, "", "Wait Loading ...", false, true);
				 dialog.setCancelable(false);

				 trans = new TranslateAnimation(0, 3, 3, 0);
				 trans.setDuration(100);
				 botaoGravar.startAnimation(trans);
				
				// The worker thread only posts a Runnable to the UI thread, so an exception thrown
				// inside the Runnable surfaces on the UI thread and not in this catch.
				new Thread() {
					public void run() {
						try{
							runOnUiThread(new Runnable() {
								public void run() {
									Intent trocatela = new Intent(getBaseContext(), AjudaActivity.class);
									startActivity(trocatela);
				  				    // Mostrar intersticial
				    				StartAppAd.showAd(TelaInicialActivity.this);
									dialog.dismiss();
								}
								});
					
						} catch (Exception e) {
							Log.e("CLUBES BRASIL", e.getLocalizedMessage(), e);
							dialog.dismiss();
						}
					};
				}.start();
				
				
			}
		});
		
		// Clique no botão e entrar no modo de jogo
		botaoJogar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				trans = new TranslateAnimation(0, 3, 3, 0);
				 trans.setDuration(100);
				 botaoJogar.startAnimation(trans);
				
				new Thread() {
					public void run() {
						try{
							runOnUiThread(new Runnable() {
								public void run() {
									// Once signed in to Google, the game starts directly with the
									// connection state as an extra; otherwise the name dialog is
									// shown first.
									if(conectado) {
										loginGoogle("S");
									} else {
										ExibeDialog();	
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
		
		// Clique no botão e exibir o placar
		botaoListagem.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				trans = new TranslateAnimation(0, 3, 3, 0);
				 trans.setDuration(100);
				 botaoListagem.startAnimation(trans);
				
				 new Thread() {
					public void run() {
						try{
							runOnUiThread(new Runnable() {
								public void run() {
									
									// Signed in: opens the Games leaderboard named by
									// R.string.leaderboard_futebol_clubes. Otherwise it falls back
									// to ListagemPlacarJogadoresActivity, and a StartApp
									// interstitial follows in either case.
									if(conectado) {
										startActivityForResult(
												Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, 
														TelaInicialActivity.this.getString(R.string.leaderboard_futebol_clubes)),
										                REQUEST_LEADERBOARD);
										// Mostrar intersticial
					    				StartAppAd.showAd(TelaInicialActivity.this);
									} else {
										// Exibir placar dos melhores pontuadores do jogo.
										Intent trocatela = new Intent(getBaseContext(), ListagemPlacarJogadoresActivity.class);
										startActivity(trocatela);
										// Mostrar intersticial
			    				        StartAppAd.showAd(TelaInicialActivity.this);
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
		
		// Clique no botão e sair do jogo
		botao5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				trans = new TranslateAnimation(0, 3, 3, 0);
				 trans.setDuration(100);
				 botao5.startAnimation(trans);
				
				new Thread() {
					public void run() {
						try{
							runOnUiThread(new Runnable() {
								public void run() {
									mensagemExit();
								}
								});
					
						} catch (Exception e) {
							Log.e("CLUBES BRASIL", e.getLocalizedMessage(), e);
						}
					};
				}.start();
			}
		});
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_tela_inicial, menu);
		return true;
	}
	
	//...............................................................................
	
	// Tratando ação do usuário e carregando Alert Dialog.
	public void ExibeDialog() {
		// The default preferences hold the last typed name under "nome", which is used both to
		// prefill the field and to save the new entry.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		LayoutInflater inflater = getLayoutInflater();
		// Pass null as the parent view because its going in the dialog layout
		builder.setView(inflater.inflate(R.layout.dialog_nome, null))
		// Add action buttons
			.setPositiveButton(R.string.jogar, new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, int id) {
						dialogNew = ProgressDialog.show(TelaInicialActivity.this, "", "Wait Loading ...", false, true);
						dialogNew.setCancelable(false);
						new Thread() {
							public void run() {
								try{
									runOnUiThread(new Runnable() {
										public void run() {

											// The DialogInterface passed to the click handler is
											// the AlertDialog itself, so the username field is
											// found in its inflated dialog_nome layout.
											EditText editText = (EditText) ((Dialog) dialog).findViewById(R.id.username);
											SharedPreferences.Editor editor = preferences.edit();
											editor.putString("nome", editText.getEditableText().toString());
											editor.commit();

											// Inserts a row with the typed name and the current
											// static points value, which is 0 on first use unless
											// retornaIdJogador() loaded another value.
											inserirNomeJogador(editText.getEditableText().toString(), TelaInicialActivity.pontos);
											// Reloads the row just inserted into the static
											// fields, because the query picks the highest _id.
											retornaIdJogador();
										
											Intent trocatela = new Intent(getBaseContext(), MasterFormActivity.class);
											startActivity(trocatela);
											displayInterstitial();
											dialogNew.dismiss();
										}
										});
								} catch(Exception e){
									e.printStackTrace();
									dialogNew.dismiss();
								}
							}
						}.start();
						
					}
			})
				
			.setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					}
			});

		AlertDialog dialog = builder.create();
		dialog.show();
		
		// Looked up after show(), once the dialog has installed the inflated view; an empty string
		// is used when no name was ever saved.
		EditText text = (EditText) dialog.findViewById(R.id.username);
		text.setText(preferences.getString("nome", ""));
	}
	
	//...............................................................................
	private void ExibeDialogX(){
		 
		  // Alternative name prompt that uses the customdialog layout; it prefills the field from
		  // the newest database row rather than from preferences, and always stores 0 points.
		  final Dialog dialog = new Dialog(this);
		  dialog.setContentView(R.layout.customdialog);
		  dialog.setTitle("Digite seu nome");
		  Button confirmar = (Button) dialog.findViewById(R.id.btn_Confirme);
		  Button cancelar = (Button) dialog.findViewById(R.id.btn_Cancelar);
		  editText = (EditText) dialog.findViewById(R.id.etValor);
		  carregaNomeJogador();
		
		  cancelar.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
			    dialog.dismiss();
			   }
		  });

		  confirmar.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View v) {	
				    
				    final ProgressDialog dialogLocal = ProgressDialog.show(TelaInicialActivity.this, "Aguarde!!", "Iniciando o Jogo.", false, true);
					dialogLocal.setCancelable(false);
					new Thread() {
						public void run() {
							try{
									runOnUiThread(new Runnable() {
										public void run() {
											try{										   
											   String nome = editText.getText().toString();
											   int pontos = 0;
											   try {
												   inserirNomeJogador(nome, pontos);
												   carregaNomeJogador();
												   // Iniciar o jogo depois de ter digitado o nome
												   Intent trocatela = new Intent(getBaseContext(), MasterFormActivity.class);
												   startActivity(trocatela);
												   // Finishes this activity after starting the game, so
												   // returning from MasterFormActivity does not bring
												   // back this screen.
												   finish();
												   
												   displayInterstitial();
													
												   dialogLocal.dismiss();
											   } catch (Exception ex) {
												   ex.printStackTrace();
												   dialogLocal.dismiss();
											   }
										   } catch (Exception e) {
													Log.e("Erros..: ", e.getLocalizedMessage(), e);
											   }
										}
										});
								
							} catch (Exception e) {
								Log.e("BIBLIA", e.getLocalizedMessage(), e);
							}
						};
					}.start();
											   						  
			   dialog.dismiss();
			  }
		  });

		  dialog.show();
		 }
	//...............................................................................
	public void inserirNomeJogador(String nome, int pontos) {
		// endTransaction commits only if setTransactionSuccessful was reached; an exception before
		// that rolls the insert back.
		db.dbQuery.beginTransaction();
		try{
			ContentValues values = new ContentValues();
			values.put("nome", nome);
			values.put("pontos", pontos);

			// Columns "nome" and "pontos" of table "placar"; SQLiteDatabase.insert reports errors
			// by returning -1 rather than throwing.
			db.dbQuery.insert("placar", null, values);
			db.dbQuery.setTransactionSuccessful();
		}
		finally{
			db.dbQuery.endTransaction();
		}
	}
	
	private void retornaIdJogador(){
		// In SQLite, bare columns next to MAX() are taken from the row that holds the maximum, so
		// nome and pontos belong to the newest _id. An aggregate without GROUP BY always returns
		// one row, NULL-valued when the table is empty.
		Cursor c = db.dbQuery.rawQuery("SELECT MAX(_id), nome, pontos FROM placar", null);
		// Fills the three static fields from that row and logs the id and name.
		if (c.moveToFirst()){
		      retornaid = c.getInt(0);
		      nomeJogador = c.getString(1);
		      pontos = c.getInt(2);
		      
		      Log.i("ID do cadastro..: ", Integer.toString(retornaid) + " " + nomeJogador);
	    }		
		c.close();
		
	}
	
	private void carregaNomeJogador(){
		retornaIdJogador();
		// Requires editText to be set first, which ExibeDialogX() does before calling this.
		editText.setText(nomeJogador);
	}
	
	/**
	 * Ao pressionar o botão voltar, pergunta se o jogador deseja sair do jogo.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event of a press is taken; consuming it shows the exit confirmation
		// instead of finishing the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK
		        && event.getRepeatCount() == 0) {
			mensagemExit();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	public void displayInterstitial() {
    	// Posted through the main-thread handler so isLoaded() and show() run on the UI thread;
    	// when no ad has finished loading, nothing is shown.
    	handler.post(new Runnable() {
            public void run() {
            	if(interstitial.isLoaded()){
        			interstitial.show();
        		}
            }
        });
	}
	
	private void mensagemExit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Deseja sair do jogo?")
					.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// The activity is finished first, then an AppBrain interstitial is
								// requested; a false return from showInterstitial produces the
								// toast.
								TelaInicialActivity.this.finish();
								AdService ads = AppBrain.getAds();
						        if (!ads.showInterstitial(TelaInicialActivity.this)) {
						            Toast.makeText(TelaInicialActivity.this, "Not showing, no internet connection?", Toast.LENGTH_LONG).show();
						        }
							}
					})
					.setNegativeButton("Não", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
					});
		Dialog d = builder.create();
		d.show();
	}
	
	public void showDialogAvalie() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Poderia avaliar nosso jogo com 5 estrelas? Sua avaliação é muito importante para nós.")
					.setPositiveButton("Sim, quero avaliar :D", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							    // Abre o Android Market.
								Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("market://details?id=" + getPackageName()));
                                startActivity(goToMarket);
							}
					})
					.setNegativeButton("Agora não :(", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
							}
					});
		Dialog d = builder.create();
		d.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startappad.onResume();
		// Shows the rating request only when the stored "count" equals exactly 5; a missing key
		// reads as 0.
		int contgenerica = PreferenceManager.getDefaultSharedPreferences(this).getInt("count", 0);
		if (contgenerica == 5) {
			showDialogAvalie();
		}
		Log.i("CLUBE BRASIL","onResume");
	}
	
	/**
     * Verifica se há conexão disponível e ativa.
     * return Response of the existence of connectivity.
     */
    public boolean verificaConexao() {
             // The local `conectado` shadows the field of the same name, so this check never
             // changes the sign-in state.
             ConnectivityManager conectivtyManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
             boolean conectado;
             // A network counts only if one is active, available and connected; with no active
             // network, getActiveNetworkInfo() is null and the result is false.
             if (conectivtyManager.getActiveNetworkInfo() != null && conectivtyManager.getActiveNetworkInfo().isAvailable()
                            && conectivtyManager.getActiveNetworkInfo().isConnected())
                     conectado = true;
             else
                     conectado = false;
             return conectado;
    }
    
    	@Override
		public void onConnected(Bundle bundle) {
    		// Sets the state read by the Play and scoreboard buttons, and clears mSignInClicked so
    		// later failures do not start a resolution on their own.
    		conectado = true;

			Log.i("Banco", "Conectado no onConnected!");
			mSignInClicked = false;
			
			// A null player leaves "???" as the display name.
			Player player = Games.Players.getCurrentPlayer(mGoogleApiClient);
			if (player == null) {
		        displayName = "???";
		    } else {
		        displayName = player.getDisplayName();
		    }
	        
			Log.i("Banco", displayName);
			
			// Atualiza o botão user interface
			updateUI(true);
			
	        
		}
    	
		@Override
		public void onConnectionSuspended(int cause) {
			// Tentar reconectar
			mGoogleApiClient.connect();
			// The reconnect is requested first, and the buttons go back to the signed-out state
			// until onConnected runs again.
			updateUI(false);
		}
    
  		
  		@Override
		protected void onStart() {
			super.onStart();
  		  // Conectar ao Google Play services
  			if(verificaConexao()){
  				// Marking the sign-in as requested makes any resolvable failure from this connect
  				// go straight to resolveSignInError() in onConnectionFailed.
  				mSignInClicked = true;
  				mGoogleApiClient.connect();
  				mGooglePlay = true;
  			}  else {
  				mGooglePlay = false;
  			}
  		}
  	 	
  	 	@Override
  		protected void onStop() {
  			super.onStop();
  		 
  			// Desconectando
  			if (mGoogleApiClient.isConnected()) {
  				// Disconnects only a connected client, and conectado is cleared only in that case.
  				mGoogleApiClient.disconnect();
  				conectado = false;
  			}
  		}

  		@Override
  		protected void onDestroy() {
  			// Closes the helper opened in onCreate; scoreboard calls after this would use a closed
  			// database.
  			db.close();
  			super.onDestroy();
  		}
  	
  	 		/**
  				 * Trata o retorno da resolução de login: reconecta em caso de sucesso,
  				 * caso contrário exibe o erro.
  				 * 
  				 * To pass the RESULT_OK result to this method, the sign-in intent should be started with startActivityForResult().
  				 * If the sign-in activity is launched with startActivity(), the request will still succeed, but it will always 
  				 * receive the RESULT_CANCELED code.
  				 */
  			    @Override
  				public void onActivityResult(int requestCode, int responseCode, Intent intent) {
  					// RC_SIGN_IN is the code passed to startResolutionForResult in
  					// resolveSignInError(), so only that flow is handled here; leaderboard results
  					// are ignored.
  					if (requestCode == RC_SIGN_IN) {
  						if (responseCode != RESULT_OK) 
  	    			    {
  	    					mSignInClicked = false;
  	    					mResolvingConnectionFailure = false;
  	    			    }  //In such cases, the user clicked the "Cancel" or "Back" buttons.
  	 
  						if (responseCode == RESULT_OK) {
  							// After a successful resolution, a new connect attempt ends in
  							// onConnected or in another onConnectionFailed.
  							mGoogleApiClient.connect();
  						} else {
  							BaseGameUtils.showActivityResultError(this,
  				                    requestCode, responseCode, R.string.signin_failure,
  				                       R.string.signin_other_error);
  						}
  				 
  						// Cleared in all outcomes so onConnectionFailed accepts the next failure
  						// again.
  						mIntentInProgress = false;
  					}
  				}
  				
  				/**
  				* Alterna a visibilidade dos botões de entrada e saída
  				*/
  				private void updateUI(boolean isSignedIn) {
  				    if (isSignedIn) {
  				    	btnSignIn.setVisibility(View.GONE);
  						btnSignOut.setVisibility(View.VISIBLE);
  				    } else {
  				    	btnSignIn.setVisibility(View.VISIBLE);
  						btnSignOut.setVisibility(View.GONE);
  				    }
  				}
  				
  				/* resolveSignInError() inicia a resolução da última falha de conexão, se houver uma.
  				 */
  			
  			    private void resolveSignInError() {
  			        // With no stored failure, or one without a resolution, it only connects, and
  			        // the next failure reaches here through onConnectionFailed.
  			        if (mConnectionResult != null && mConnectionResult.hasResolution()) {
  			            try {
  			                mIntentInProgress = true;
  			                // Starts the system sign-in or consent screen; its result comes back
  			                // to onActivityResult with RC_SIGN_IN.
  			                mConnectionResult.startResolutionForResult(this, RC_SIGN_IN);
  			            	} catch (IntentSender.SendIntentException e) {
  			                // A intenção foi cancelado ou o recurso foi consumido portanto 
  			            	// tentar conectar novamente
  			            	mIntentInProgress = false;
  			            	// The resolution intent could not be sent, so the flag is released and
  			            	// a plain connect is tried to get a fresh result.
  			            	mGoogleApiClient.connect();
  			            	}
  			        	} else {
  			        		// Nenhuma falha guardada: conectar, e a falha que vier inicia a resolução
  			        		mGoogleApiClient.connect();
  			        	}
  			    	}
  				
  				/**
  				 * onConnectionFailed é utilizado para resolver Erros de conexão.
  				 */
	  			@Override
				public void onConnectionFailed(ConnectionResult result) {
	  				
	  				// Errors without a resolution, such as missing or outdated Play services, get
	  				// the standard error dialog and are not stored.
	  				if (!result.hasResolution()) {
	  					GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), this,
		                         0).show();
	  					
		            return;
	  			}
	  			
	  			// While a resolution is already running, later failures are dropped so a second
	  			// sign-in screen is not started.
	  			if (!mIntentInProgress) {
	  					// Ter esse conjunto de connectionResult
	  					mConnectionResult = result;
	  					// Resolution starts at once only when sign-in was requested, from onStart
	  					// or the sign-in button; otherwise the result waits for a later click.
	  					if (mSignInClicked) 
	  					{
	  						resolveSignInError();
	  					}
	  			}
	  		}
	  		
	  		  //...................................................
		  		/**
		  		 * Botão clique: se há conexão e o cliente não está conectando,
		  		 * marca que a entrada foi solicitada e inicia o processo de login.
		  		 */
	  		
	  			private void signInWithGplus() 
	  			{
	  				// Does nothing without a network or while a connect is in progress, so
	  				// repeated clicks do not start overlapping attempts.
	  				if (verificaConexao()) {
	  					if(!mGoogleApiClient.isConnecting()) 
	  					{
	  						mSignInClicked = true;	
	  						resolveSignInError();
	  					}
	  				}
	  			}
	  			
	  			/* Maneira de sair do cliente Plus Data API*/
	  			private void signOutFromGplus() 
	  			{
	  				// Cleared even when the client is not connected, so Play and the scoreboard
	  				// switch to the local flow.
	  				conectado = false;
	  				if (mGoogleApiClient.isConnected()) {
	  					// Clearing the default account before disconnecting makes the next connect
	  					// ask for an account again instead of reusing the previous one.
	  					Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
	  					mGoogleApiClient.disconnect();
	  					// Reconnecting right away lets a resolvable failure be stored for the next
	  					// sign-in click; updateUI(false) shows the sign-in button.
	  					mGoogleApiClient.connect();
	  					updateUI(false);
	  				}
	  		}
	  		
			//Login Google
			private void loginGoogle(String origem) {
			    Bundle paramPlayer = new Bundle();
				// Only origin "S" adds the "conectado" extra; any other origin starts
				// MasterFormActivity with no extras.
				if(origem.equals("S")) 
				{
				    paramPlayer.putBoolean("conectado",conectado);
				    Log.i("CONECTADO", String.valueOf(conectado));
				}
					
				// Iniciar o jogo
				Intent trocatela = new Intent(getBaseContext(), MasterFormActivity.class);
				if(origem.equals("S")) 
				{
					trocatela.putExtras(paramPlayer);
				}
				  
				startActivity(trocatela);
			}
			
	  		//...........................................................	
	  		@Override
	  		public void onClick(View v) 
	  		{
	  			// Only the sign-in and sign-out buttons are registered with this listener; the
	  			// other buttons use their own anonymous listeners.
	  			switch (v.getId()) {
	  			case R.id.sign_in_button:
	  				signInWithGplus();
	  				break;
	  			case R.id.sign_out_button:
	  				signOutFromGplus();
	  				break;
	  			}
	  		}
	  		
	  		/**
	  		 * Static and driven by the "rate_app" preferences file; each call counts one launch
	  		 * and decides whether to show the rating dialog.
	  		 */
	  		public static void app_launched(Context mContext) {
	  		    SharedPreferences prefs = mContext.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
	  		    // Once the user rates or declines, counting stops for good and the dialog never
	  		    // returns.
	  		    if (prefs.getBoolean("dontshowagain", false)) {
	  		      return;
	  		    }

	  		    SharedPreferences.Editor editor = prefs.edit();

	  		    // Incrementa o contador de iniciação e armazena o valor novo
	  		    long launch_count = prefs.getLong("launch_count", 0) + 1;
	  		    // The increment is staged on the editor and saved by the commit at the end, along
	  		    // with any first-launch date.
	  		    editor.putLong("launch_count", launch_count);

	  		    // Obtém o dia que o aplicativo foi lançado primeiro
	  		    Long date_firstLaunch = prefs.getLong("date_first_launch", 0);
	  		    // 0 marks that no first launch was recorded yet, so the current time is stored
	  		    // once and kept from then on.
	  		    if (date_firstLaunch == 0) {
	  		      date_firstLaunch = System.currentTimeMillis();
	  		      editor.putLong("date_first_launch", date_firstLaunch);
	  		    }
	  		    
	  		// Verifica se o aplicativo deve mostrar o diálogo
	  		    if (launch_count >= LAUNCH_UNTIL_PROMPT) {
	  		      // One day is 1 * 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int; e.g.
	  		      // on the 8th launch with the first launch two days back, both checks pass and
	  		      // the dialog shows.
	  		      if (System.currentTimeMillis() >= date_firstLaunch + 
	  		              (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
	  		        // The dialog only receives the editor; the commit below still runs right away,
	  		        // and the button handlers commit again later.
	  		        showRateDialog(mContext, editor);
	  		      }
	  		    }

	  		    editor.commit();
	  		  }
	  		/**
	  		 * Builds a non-cancelable three-button rating dialog: "Avaliar" and "Não, obrigado"
	  		 * store dontshowagain so app_launched stops prompting, while "Depois" leaves counting
	  		 * on so the prompt comes back on a later launch.
	  		 */
	  		@SuppressLint("NewApi")
			public static void showRateDialog(Context mContext, final SharedPreferences.Editor editor) {
	  		    final Dialog dialog = new Dialog(mContext);
	  		    
	  		    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
	  		    String message = "Se você gosta de usar o " + APP_TITLE + ", por favor tome " +
	  		        "um minuto do seu tempo para avaliar o aplicativo com 5 estrelas. " +
	  		        "Obrigado por seu apoio!";
	  		builder.setMessage(message)
	  				.setTitle("Rate " + APP_TITLE)
						.setIcon(mContext.getApplicationInfo().icon)
						.setCancelable(false)
  		                .setPositiveButton("Avaliar", 
  		                    new DialogInterface.OnClickListener() {
  		              public void onClick(DialogInterface dialog, int which) {
  		                // Saved before opening the store page, so the flag is kept even if leaving
  		                // the app interrupts what follows.
  		                editor.putBoolean("dontshowagain", true);
  		                editor.commit();
  		                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PACKAGE_NAME)));
  		                dialog.dismiss();
  		              }
  		            });
  		    builder.setNeutralButton("Depois", 
  		        new DialogInterface.OnClickListener() {
  		      public void onClick(DialogInterface dialog, int which) {
  		        dialog.dismiss();
  		      }
  		    });
  	        builder.setNegativeButton("Não, obrigado", 
  	                        new DialogInterface.OnClickListener() {
  	              public void onClick(DialogInterface dialog, int which) {
  	                // The editor comes from app_launched, which always passes a non-null one.
  	                if (editor != null) {
  	                  editor.putBoolean("dontshowagain", true);
  	                  editor.commit();
  	                }
  	                dialog.dismiss();
  	              }
  		    });
  			AlertDialog alerta = builder.create();
  			alerta.show();
  	    
  	  }
	/**   
	 * Método deverá ser chamado pelo método onPause da sua Atividade para notificar para que o StartAppAd possa executar corretamente os eventos onPause.  
	 */	 
	@Override
	protected void onPause() {
		super.onPause();
		// Forwarded after super.onPause() so StartApp can pause its ad handling together with the
		// activity.
		startappad.onPause();
	}

	/**  
	 * Método deverá ser chamado pelo método onBackPressed da sua Atividade para notificar para que o StartAppAd possa executar corretamente os eventos onBackPressed.   
	 */	 
    @Override  
    public void onBackPressed() {  
        startappad.onBackPressed();  
        // Adverts may be displayed on application exit.  
        super.onBackPressed();  
    }  
    
   
    /** 
     * Método para demostrar anúncio pedido pelo usuário   
     */  
    public void onShowAdButtonPress() {  
    	startappad.showAd(); }
}
