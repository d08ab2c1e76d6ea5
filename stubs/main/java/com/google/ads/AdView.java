// Stand-in for the old AdMob SDK's banner view, which is not served: a plain empty View that shows
// and loads no ad. Only the members that BBreaker_AndroidActivity calls.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}
}
