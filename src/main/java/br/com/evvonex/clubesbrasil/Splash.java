/*
 * Shows a splash layout, preloads an AdMob interstitial and opens TelaInicialActivity three
 * seconds later. The delayed step runs on the main thread through a Handler and shows a
 * non-cancelable progress dialog. A worker thread then waits 300 ms, starts the next screen,
 * dismisses the dialog and finishes the splash.
 */
package br.com.evvonex.clubesbrasil;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity implements Runnable
{	
	private ProgressDialog progressDialog;
	private Handler handler;	
	
	private InterstitialAd interstitial;
	public static SoundManager vsm;
	
	//Intersticial AdMob
	private void requestNewInterstitial() 
    {
	    AdRequest adRequest = new AdRequest.Builder().build();
	    interstitial.loadAd(adRequest);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView adds content; the flags give a
		// fullscreen window that keeps the screen on.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_splash);
		
		//Prepara Intersticial
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		interstitial.setAdListener(new AdListener()
		{
			@Override
	        public void onAdClosed() 
	        {
	            // Loads a new ad whenever one is closed, so a fresh one stays loaded.
	            requestNewInterstitial();	  	            
	        }
		});
		
		requestNewInterstitial();
		//FIM intersticial
		
        // Iniciar o contador em 3 segundos
        handler = new Handler();
        handler.postDelayed(this, 3000);	
	}
	
	@Override
	protected void onDestroy()
	{
		// Removing the pending callback stops run from opening the next screen after the splash is
		// destroyed, for example when the user leaves within the three seconds.
		handler.removeCallbacks(this);
		super.onDestroy();
	}
	
	@Override
	public void run()
	{
		//Criando a ProgressDialog
		final Dialog dialog = ProgressDialog.show(Splash.this, "", "Wait loading FUTEBOL CLUBES...",false, true);
		
		//Usando o ProgressDialog definido anteriormente
		dialog.setCancelable(false);
		dialog.show();
		
		//Abre a tela inicial em outra thread
		new Thread()
		{
			public void run()
		        {
		            try
		            {
		    			// Waits 300 ms after the dialog appears before switching screens; any
		    			// exception here is only logged and the splash stays open.
		    			sleep(300);
		    			Intent trocatela  = new Intent(Splash.this.getBaseContext(), TelaInicialActivity.class);
		    			startActivity(trocatela);
		    			
		    			dialog.dismiss();		    			
		    			Splash.this.finish();
		            }
		            catch(Exception e)
		            {
		            	Log.e("Drum Free" ,e.getLocalizedMessage(),e);
		            }
		            
		        }

		 }.start();
	}
}
