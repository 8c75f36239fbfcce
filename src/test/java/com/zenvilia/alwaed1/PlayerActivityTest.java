/*
 * Robolectric tests drive the player screen as a user would, then check its views, the shared
 * static player, the posted notification and the stored preferences. Each test builds a fresh
 * activity through start(), acts through the small helpers, and advances the main looper's clock
 * so that playback moves on or tracks reach their end. Expected names follow the playlist order:
 * row 0 is d1.mp3, row 1 a8.mp3, and the last of the 35 rows c8.mp3.
 */
package com.zenvilia.alwaed1;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

	/**
	 * Track length in milliseconds, used by the media provider and by the bar-maximum and
	 * end-of-track assertions.
	 */
	static final int DURATION = 90_000;
	Application app;
	ActivityController<PlayerActivity> controller;
	PlayerActivity activity;

	/**
	 * The second MediaInfo argument is a preparation delay of 0, so prepare finishes at once and a
	 * tapped row plays without advancing the clock.
	 */
	@Before
	public void setUp() {
		// The host's setting: every track is 90 s long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
		app = RuntimeEnvironment.getApplication();
	}

	void start() {
		// setup() takes the activity through create, start and resume and makes it visible; the
		// idle then runs what it posted to the main looper during those steps.
		controller = Robolectric.buildActivity(PlayerActivity.class).setup();
		shadowOf(getMainLooper()).idle();
		activity = controller.get();
	}

	void tapRow(int position) {
		// Calls the list's item click listener for that position, as a tap on the row would.
		shadowOf((ListView) activity.findViewById(R.id.listViewMain)).performItemClick(position);
	}

	void click(int id) {
		activity.findViewById(id).performClick();
	}

	int icon() {
		// Reads the resource id the button's current drawable was built from, for comparison with
		// R.mipmap.play or R.mipmap.pause.
		return shadowOf(((ImageButton) activity.findViewById(R.id.imageButtonStartPause)).getDrawable()).getCreatedFromResId();
	}

	Notification notification() {
		// Null when no notification with the player's id is posted or it was cancelled; several
		// tests use that to see playback stop.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(AppConstant.not_id);
	}

	String text(int id) {
		return ((Chronometer) activity.findViewById(id)).getText().toString();
	}

	boolean checked(int id) {
		return ((CheckBox) activity.findViewById(id)).isChecked();
	}

	@Test
	public void startShowsTheListAndStoredFlagsAndRequestsFocusPermissionAndAds() {
		// With both flags stored on, the start is expected to keep only autoplay-next and to clear
		// replay on screen and in storage.
		AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, true, app);
		AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, true, app);
		start();
		assertEquals(35, ((ListView) activity.findViewById(R.id.listViewMain)).getCount());
		assertEquals("Chantaje", activity.getTitle());
		assertEquals("d1.mp3", AppConstant.play_url);
		assertFalse(checked(R.id.checkBoxReplay));
		assertTrue(checked(R.id.checkBoxAutoplayNext));
		assertFalse(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, app));
		// The end time reads 0:00 until a track is prepared.
		assertEquals("0:00", text(R.id.chronometer2_finish));
		assertNotNull(shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest());
		// verifyStoragePermissions checks only the write permission, so the recorded request must
		// include it.
		assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
		// Starting the screen is expected to leave exactly three log lines under the Ads tag.
		assertEquals(3, ShadowLog.getLogsForTag("Ads").size());
	}

	@Test
	public void tappingARowPlaysItAndTappingItAgainStops() {
		start();
		tapRow(1);
		assertTrue(PlayerService.mediaPlayer.isPlaying());
		assertEquals(R.mipmap.pause, icon());
		// The notification title is the row's title, read from AppConstant.play_title.
		assertEquals("Waka Waka", notification().extras.getString(Notification.EXTRA_TITLE));
		assertEquals(DURATION, ((SeekBar) activity.findViewById(R.id.seekBar1_music)).getMax());
		// 90000 ms formats as "1:30": 90000 / 60000 = 1 minute and 90000 / 1000 % 60 = 30 seconds.
		assertEquals("1:30", text(R.id.chronometer2_finish));
		// Starting a track stores its title under the package name and its file name under
		// lastListenedMediaName; a later start reads them back.
		assertEquals("Waka Waka", AppConstant.getPrefText(app.getPackageName(), app));
		assertEquals("a8.mp3", AppConstant.getPrefText("lastListenedMediaName", app));
		assertEquals(1, ((ListView) activity.findViewById(R.id.listViewMain)).getSelectedItemPosition());

		// Tapping the playing row again stops and releases the player instead of restarting it.
		tapRow(1);
		assertNull(PlayerService.mediaPlayer);
		assertEquals(R.mipmap.play, icon());
		assertNull(notification());

		// Tapping a different row switches tracks, so after rows 7 and 3 the selection is row 3
		// and that track plays.
		tapRow(7);
		tapRow(3);
		assertEquals(3, ((ListView) activity.findViewById(R.id.listViewMain)).getSelectedItemPosition());
		assertTrue(PlayerService.mediaPlayer.isPlaying());
	}

	@Test
	public void aMissingFileShowsFileNotFound() {
		start();
		// openFd fails on this name, so startPlayer releases the new player and returns false;
		// stopPlayer has already cleared the old one, leaving mediaPlayer null.
		AppConstant.play_url = "missing.mp3";
		click(R.id.imageButtonStartPause);
		assertNull(PlayerService.mediaPlayer);
		assertEquals(R.mipmap.play, icon());
		assertEquals(app.getString(R.string.fileNotFound), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void startPauseButtonPlaysThenPausesAndResumes() {
		start();
		// With nothing playing, the button starts the selected track, d1.mp3 from row 0.
		click(R.id.imageButtonStartPause);
		assertEquals("d1.mp3", AppConstant.play_url);
		assertTrue(PlayerService.mediaPlayer.isPlaying());

		// Pausing keeps the same player object, unlike a row tap, and removes the notification;
		// the next click resumes it and posts the notification again.
		click(R.id.imageButtonStartPause);
		assertFalse(PlayerService.mediaPlayer.isPlaying());
		assertEquals(R.mipmap.play, icon());
		assertNull(notification());

		click(R.id.imageButtonStartPause);
		assertTrue(PlayerService.mediaPlayer.isPlaying());
		assertNotNull(notification());
	}

	@Test
	public void previousAndNextWrapAtBothEnds() {
		start();
		// From row 0, previous wraps to the last row, c8.mp3, and next from there wraps back to
		// row 0.
		click(R.id.imageButtonPrevious);
		assertEquals("c8.mp3", AppConstant.play_url);
		click(R.id.imageButtonNext);
		assertEquals("d1.mp3", AppConstant.play_url);
		MediaPlayer first = PlayerService.mediaPlayer;
		click(R.id.imageButtonNext);
		assertEquals("a8.mp3", AppConstant.play_url);
		assertTrue(PlayerService.mediaPlayer.isPlaying());
		// stopPlayer released the earlier player when next started a new one, which the shadow
		// reports as END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		// Row 30 is followed by row 31, d8.mp3.
		tapRow(30);
		click(R.id.imageButtonNext);
		assertEquals("d8.mp3", AppConstant.play_url);
	}

	@Test
	public void touchingTheBarSeeksAndTheBarFollowsPlayback() {
		start();
		tapRow(0);
		// Advancing the clock 3.1 s moves the shadow player's position; the bar and start time
		// must follow: 3100 / 1000 = 3 seconds, "0:03".
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100));
		SeekBar bar = activity.findViewById(R.id.seekBar1_music);
		assertEquals(3, bar.getProgress() / 1000);
		assertEquals("0:03", text(R.id.chronometer1_start));

		// A tap at three quarters of the width lands near 0.75 × 90000 = 67500 ms, above the
		// half-way 45000.
		float x = bar.getWidth() * 3 / 4f, y = bar.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(getMainLooper()).idle();
		assertTrue(bar.getProgress() > DURATION / 2);
		// The player's position must equal the bar's progress, so the touch seeks the player, not
		// only the bar.
		assertEquals(bar.getProgress(), PlayerService.mediaPlayer.getCurrentPosition());
	}

	@Test
	public void theEndOfATrackFollowsReplayAutoplayNextOrShuffle() {
		start();
		// With replay on, a finished track starts again: row 3, c5.mp3, is still playing after 90
		// s.
		click(R.id.checkBoxReplay);
		tapRow(3);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(DURATION));
		assertEquals("c5.mp3", AppConstant.play_url);
		assertTrue(PlayerService.mediaPlayer.isPlaying());

		// Checking autoplay-next clears replay; from the last row, 34, the end moves to row 0
		// (d1.mp3), the next end to row 1 (a8.mp3).
		click(R.id.checkBoxAutoplayNext);
		tapRow(34);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(DURATION));
		assertEquals("d1.mp3", AppConstant.play_url);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(DURATION));
		assertEquals("a8.mp3", AppConstant.play_url);

		// This click clears autoplay-next, so both flags are off; the test then only requires that
		// some listed track plays after the end.
		click(R.id.checkBoxAutoplayNext);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(DURATION));
		assertTrue(AppConstant.mediaName.contains(AppConstant.play_url));
		assertTrue(PlayerService.mediaPlayer.isPlaying());
	}

	@Test
	public void checkingOneFlagUnchecksTheOtherAndBothAreStored() {
		start();
		click(R.id.checkBoxReplay);
		assertTrue(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, app));
		// Checking the second box unchecks the first and stores it as false, so at most one flag
		// is on in storage too.
		click(R.id.checkBoxAutoplayNext);
		assertFalse(checked(R.id.checkBoxReplay));
		assertFalse(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, app));
		assertTrue(AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, app));
	}

	@Test
	public void theNotificationOpensThePlayerAndGoesWhenTheScreenReturnsWithNothingPlaying() {
		start();
		tapRow(0);
		// The notification's tap target is the player activity, as built in playerNotification.
		assertEquals(PlayerActivity.class.getName(), shadowOf(notification().contentIntent).getSavedIntent().getComponent().getClassName());
		PlayerService.mediaPlayer.pause();
		// Pausing and resuming the screen while the player is paused, not released, must remove
		// the notification.
		controller.pause().resume();
		assertNull(notification());
	}

	@Test
	public void losingAudioFocusStopsPlayback() {
		start();
		tapRow(0);
		// Sends a permanent focus loss straight to the listener the activity gave with its focus
		// request.
		shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener
				.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
		// Focus loss releases the player rather than pausing it, and cancels the notification.
		assertNull(PlayerService.mediaPlayer);
		assertNull(notification());
	}

	@Test
	public void theNextStartReturnsToTheLastListenedTrack() {
		start();
		tapRow(20);
		// The tap stored row 20 (c4.mp3, Nuca Me Acuerdo) as last listened; the screen is then
		// taken down fully before a new one is built.
		controller.pause().stop().destroy();

		start();
		// The toast and the scroll to row 20 are checked after one second of looper time, so
		// anything posted with a delay up to that has run.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(app.getString(R.string.last_listened) + " Nuca Me Acuerdo", ShadowToast.getTextOfLatestToast());
		ListView list = activity.findViewById(R.id.listViewMain);
		assertTrue(list.getFirstVisiblePosition() <= 20 && 20 <= list.getLastVisiblePosition());
		// The play button then starts the restored track rather than row 0.
		click(R.id.imageButtonStartPause);
		assertEquals("c4.mp3", AppConstant.play_url);
		assertTrue(PlayerService.mediaPlayer.isPlaying());
	}

	@Test
	public void settingsChangeTheFlagsThatThePlayerShowsAndFollows() {
		start();
		// The menu click only records the settings intent, so the test builds AppSetting from it
		// and stops the player screen as the platform would.
		shadowOf(activity).clickMenuItem(R.id.settings);
		ActivityController<AppSetting> settings = Robolectric.buildActivity(AppSetting.class, shadowOf(activity).getNextStartedActivity()).setup();
		controller.pause().stop();
		// Replay is checked first, then autoplay-next, whose listener unchecks replay again.
		settings.get().findViewById(R.id.checkBoxReplay).performClick();
		settings.get().findViewById(R.id.checkBoxAutoplayNext).performClick();
		assertFalse(((CheckBox) settings.get().findViewById(R.id.checkBoxReplay)).isChecked());
		assertTrue(AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, app));
		settings.pause().stop().destroy();

		// The player screen must pick up the flags written in settings on restart and resume: the
		// box is checked and row 0's end moves on to row 1, a8.mp3.
		controller.restart().resume();
		assertTrue(checked(R.id.checkBoxAutoplayNext));
		tapRow(0);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(DURATION));
		assertEquals("a8.mp3", AppConstant.play_url);
	}
}
