/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: it lets the app run and
 * serves no ad. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** A full-page ad that never loads, so it is never shown. */
public class InterstitialAd {

	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i(MobileAds.TAG, "full-page ad requested for " + adUnitId);
	}

	/**
	 * Always false here; the SDK gives true once an ad has loaded.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}

	public void setAdListener(AdListener listener) {
	}
}
