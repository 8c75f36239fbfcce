package com.zenvilia.alwaed1;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Playback of the tracks in the app's assets, held in one static player.
 */
public class PlayerService {

	public static MediaPlayer mediaPlayer;
	private static final String CHANNEL_ID = "player";

	/** Plays the asset fileName in place of the current player; false, with no player left, when it can't be opened. */
	public static boolean startPlayer(Context context, String fileName) {
		// The old player is released first, so a failed open leaves mediaPlayer null.
		stopPlayer(context);
		MediaPlayer player = new MediaPlayer();
		// openFd throws IOException for a missing asset; offset and length pick the track out of
		// the package file.
		try (AssetFileDescriptor file = context.getAssets().openFd(fileName)) {
			player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			player.prepare();
		} catch (IOException e) {
			player.release();
			return false;
		}
		player.start();
		// Set only after start, so mediaPlayer never holds an unprepared player.
		mediaPlayer = player;
		return true;
	}

	public static void stopPlayer(Context context) {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/** Shows the current title; a tap brings the player screen back. */
	public static void playerNotification(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating a channel that already exists changes nothing, so this is safe on every call.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
		// Brings back the running player screen instead of stacking a new one.
		Intent intent = new Intent(context, PlayerActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Notification notification = new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(R.mipmap.play)
				.setContentTitle(AppConstant.play_title)
				.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
				.build();
		// The fixed id makes each call replace the previous notification.
		manager.notify(AppConstant.not_id, notification);
	}

	/** minutes:seconds */
	public static String getTimeString(long millis) {
		// 90000 gives "1:30", 3100 gives "0:03"; minutes are not capped, so 3600000 gives "60:00".
		return String.format("%d:%02d", millis / 60000, millis / 1000 % 60);
	}
}
