/*
 * Shows a full-screen help screen that keeps the display on, adds an AdMob banner with the unit id
 * TelaInicialActivity.ADMOB_BANNER to the linearAnuncio layout, and closes itself when btn5 is
 * tapped or Back is pressed.
 */
package br.com.evvonex.clubesbrasil;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AjudaActivity extends Activity {
	private TranslateAnimation trans;
	private AdView adView;
	private Button botao5;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features have to be requested before setContentView, which is why these calls
		// come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_ajuda);
		
		
		adView = new AdView(this);
		adView.setAdUnitId(TelaInicialActivity.ADMOB_BANNER);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Estimates the screen diagonal in inches: each side in pixels is divided by density*160.
		// Example: 1080x1920 at density 3.0 gives 2.25 and 4.0 inches, so the diagonal is
		// sqrt(5.0625+16) ≈ 4.59 and the last branch runs.
		double density = dm.density * 160.0F;
		double x = Math.pow(dm.widthPixels/density, 2);
		double y = Math.pow(dm.heightPixels/density, 2);
		double screenInches = Math.sqrt(x+y);
		if(screenInches > 8.0)
		{
			adView.setAdSize(AdSize.SMART_BANNER);
		}else
			if(screenInches > 6.0)
			{
				 adView.setAdSize(AdSize.SMART_BANNER);
			}else{
				 adView.setAdSize(AdSize.SMART_BANNER);
			}
	    	
	    	LinearLayout layout = (LinearLayout) findViewById(R.id.linearAnuncio);
	    	layout.addView(adView);
	    	
	    	AdRequest.Builder adRequest = new AdRequest.Builder();
	    	
	    	adView.loadAd(adRequest.build());
		
		
		botao5 = (Button) findViewById(R.id.btn5);
		
	
		botao5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Moves the button from offset (0,3) to (3,0) pixels over 100 ms as tap feedback.
				trans = new TranslateAnimation(0, 3, 3, 0);
				trans.setDuration(100); 
				botao5.startAnimation(trans);
		    	   
				// The thread does no work of its own; it only posts finish() back to the UI thread
				// through runOnUiThread.
				Thread timer = new Thread() {
			    		public void run () {
			    			try {
			    				
			    				runOnUiThread(new Runnable() {
			    					
			    					@Override
			    					public void run() {
			    						
			    						finish();			    						
			    					}
			    				});
			    			} catch (Exception e) {
			    				Log.e("CLUBES BRASIL", e.getLocalizedMessage(), e);
			    			} 
			    		}
			    	};
			    	timer.start();	
			}
		});
				
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true lets the inflated menu be shown.
		getMenuInflater().inflate(R.menu.activity_ajuda, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Only the first Back event closes the screen and is consumed. Repeats from a held key
			// and all other keys go to the default handler.
			if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {			
					finish();
				    return true;
			}
			return super.onKeyDown(keyCode, event);
		}
	
}
