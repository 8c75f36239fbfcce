/*
 * Holds the player's shared static state: the current track, the playlist as two index-matched
 * lists, and boolean and text preferences. Every accessor reopens the same private "settings" file
 * from the given context, so a value written through one context is read back through any other in
 * the app.
 */
package com.zenvilia.alwaed1;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;

/**
 * State shared by the player's classes: the current track, the playlist and the stored settings.
 */
public class AppConstant {

	/**
	 * Title and asset file name of the selected track; the notification takes its title from
	 * play_title.
	 */
	public static String play_title, play_url;
	/** Parallel lists: file names in assets, and their titles. */
	public static final ArrayList<String> mediaName = new ArrayList<String>();
	/**
	 * Index i names the same track in both lists, so entries must be added or removed in pairs.
	 */
	public static final ArrayList<String> mediaTitle = new ArrayList<String>();

	public static final String REPLAY_CHECKBOX = "replayCheckBox";
	public static final String AUTOPLAYNEXT_CHECKBOX = "autoplayNextCheckBox";

	public static boolean areAdsRemoved;
	/** The id of the player notification. */
	public static final int not_id = 1;

	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private static final String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public static boolean getPref(String key, Context context) {
		return prefs(context).getBoolean(key, false);
	}

	public static void putPref(String key, boolean value, Context context) {
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// read right after sees the new value.
		prefs(context).edit().putBoolean(key, value).apply();
	}

	public static String getPrefText(String key, Context context) {
		return prefs(context).getString(key, null);
	}

	public static void putPrefText(String key, String value, Context context) {
		prefs(context).edit().putString(key, value).apply();
	}

	public static boolean getBooleanValue(String key, Context context) {
		return getPref(key, context);
	}

	public static void verifyStoragePermissions(Activity activity) {
		// Only the write permission is checked, but both are requested; the answer reaches the
		// activity's permission callback with request code 1.
		if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			activity.requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
		}
	}
}
