/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: it lets the app run and
 * serves no ad. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/** The banner's place; it stays empty. */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only logs; the SDK loads a banner into the view.
	 */
	public void loadAd(AdRequest request) {
		Log.i(MobileAds.TAG, "banner requested");
	}
}
