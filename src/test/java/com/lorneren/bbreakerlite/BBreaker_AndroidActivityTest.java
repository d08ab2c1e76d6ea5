/*
 * Builds the Android activity under Robolectric and checks its window setup, where the ad view
 * sits in the layout, and that showAds hides and shows it.
 */
package com.lorneren.bbreakerlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Registering ShadowAndroidGraphics as a shadow and instrumenting the libGDX Android backend
 * package lets Robolectric replace classes inside that backend while the activity starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class BBreaker_AndroidActivityTest {

	@Test
	public void startsWithBannerTopRightThatHidesAndShows() {
		// A JVM cannot load the phone's native libraries.
		GdxNativesLoader.disableNativesLoading = true;
		// setup() takes the activity through create, start and resume, so the layout and the ad
		// view exist before any check.
		BBreaker_AndroidActivity activity = Robolectric.buildActivity(BBreaker_AndroidActivity.class).setup().get();

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup content = activity.findViewById(android.R.id.content);
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		// The ad view is the second and last child, so the layout draws it above the other one.
		assertEquals(2, layout.getChildCount());
		assertSame(activity.adView, layout.getChildAt(1));
		int[] rules = ((RelativeLayout.LayoutParams) activity.adView.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);

		activity.showAds(false);
		// Idling the main looper runs whatever showAds posted, so the visibility read next
		// reflects the call.
		ShadowLooper.idleMainLooper();
		assertEquals(View.GONE, activity.adView.getVisibility());
		activity.showAds(true);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}
}
