/*
 * Platform hook the game calls on Android to show or hide ads.
 */
package com.lorneren.bbreakerlite;

public interface IActivityRequestHandler {
	   public void showAds(boolean show);
	}
