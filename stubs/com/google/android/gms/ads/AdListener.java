/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: it lets the app run and
 * serves no ad. See README.md.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
