/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: it lets the app run and
 * serves no ad. See README.md.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

	static final String TAG = "Ads";

	public static void initialize(Context context, OnInitializationCompleteListener listener) {
		Log.i(TAG, "initialized");
		listener.onInitializationComplete(new InitializationStatus() { });
	}
}
