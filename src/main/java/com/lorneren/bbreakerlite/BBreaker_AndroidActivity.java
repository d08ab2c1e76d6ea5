/*
 * Runs the game inside an Android activity. onCreate builds a fullscreen portrait window whose
 * RelativeLayout holds the libGDX game view, with a banner ad placed over its top-right corner.
 * The game gets this activity as an IActivityRequestHandler, and each showAds call becomes a
 * message to a Handler that changes the ad's visibility on the thread that owns the views.
 */
package com.lorneren.bbreakerlite;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class BBreaker_AndroidActivity extends AndroidApplication implements IActivityRequestHandler{
	protected AdView adView;
	private final int SHOW_ADS= 1;
	private final int HIDE_ADS =0;
	protected Handler handler;
	
	@Override
	public void showAds(boolean show) {
	
		handler.sendEmptyMessage(show?SHOW_ADS:HIDE_ADS);
		
	}
	public BBreaker_AndroidActivity(){
		
		// Created in the constructor, so the handler binds to the looper of the thread that builds
		// the activity, which is Android's main thread; this lets showAds be called from the
		// game's render thread. A message that arrives before onCreate assigns adView finds it
		// null.
		this.handler= new Handler(){
			
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case SHOW_ADS:
					adView.setVisibility(View.VISIBLE);
					break;
				// GONE hides the banner and also frees the layout space it took.
				case HIDE_ADS:
					adView.setVisibility(View.GONE);
					break;
				}
				
			}
			
		};
		
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Keeps the screen awake while the game view is running.
		cfg.useWakelock = true;
		RelativeLayout layout = new RelativeLayout(this);
		// Window features must be requested before setContentView, so this step comes before the
		// layout is installed.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				  WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		View gameView = initializeForView(new BreakerGameLite(this), cfg);
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		AdRequest request = new AdRequest();
		adView.loadAd(request);
		layout.addView(gameView);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Added after gameView, so the banner draws on top of the game; the params pin it to the
		// top-right corner at its own wrap-content size.
		layout.addView(adView, params);
		setContentView(layout);
		
		
		
	}
	
}
