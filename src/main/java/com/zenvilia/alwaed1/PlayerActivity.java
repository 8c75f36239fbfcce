/*
 * Runs a fixed playlist of bundled audio files through PlayerService's static MediaPlayer, and
 * drives the list, buttons, seek bar, time labels and notification from it. The current track
 * lives in AppConstant.play_title and AppConstant.play_url, and every control writes those two
 * fields before calling playNewFile. Replay, autoplay-next and the shuffle fallback are stored as
 * preferences and read when a track completes. A self-rescheduling Handler task refreshes the seek
 * bar once per second while audio plays. Banner and interstitial ads are loaded only when the
 * stored areAdsRemoved flag is false.
 */
package com.zenvilia.alwaed1;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Random;

public class PlayerActivity extends Activity implements AudioManager.OnAudioFocusChangeListener {
	
	ImageButton imageButtonStartPause,imageButtonNext,imageButtonPrevious;
	ListView	listViewMain;
	/**
	 * Static so that the static updateMP3TimeBar and its Handler task can reach these views
	 * without an activity instance; onCreate reassigns them on every creation.
	 */
	private static SeekBar seekBar_progess;
	private static Chronometer startChronometer,finishChronometer;
	CheckBox checkBoxReplay,checkBoxViewAutolayNext;
	MainAdapter adapter;
	private AudioManager audioManager;
	/**
	 * Shared by every progress-update chain; a task is posted here only while the player is
	 * playing.
	 */
	private static final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);
		
		initAdsConfig();
		// Must run before the adapter is built, because it fills AppConstant.mediaTitle, which the
		// adapter shows. It also restores the last played track into play_title and play_url.
		mainList();
		
		imageButtonStartPause = findViewById(R.id.imageButtonStartPause);
		imageButtonNext = findViewById(R.id.imageButtonNext);
		imageButtonPrevious = findViewById(R.id.imageButtonPrevious);
		PlayerActivity.seekBar_progess = findViewById(R.id.seekBar1_music);
		PlayerActivity.startChronometer = findViewById(R.id.chronometer1_start);
		PlayerActivity.finishChronometer = findViewById(R.id.chronometer2_finish);
		
		PlayerActivity.seekBar_progess.setOnTouchListener(listenerTourchSeekBarProg);
		
		checkBoxReplay = findViewById(R.id.checkBoxReplay);
		checkBoxReplay.setOnCheckedChangeListener(listenerCheckBoxReplay);
		checkBoxViewAutolayNext = findViewById(R.id.checkBoxAutoplayNext);
		checkBoxViewAutolayNext.setOnCheckedChangeListener(listenerCheckBoxAutoplayNext);
		
		try {
			if (AppConstant.getPref(AppConstant.REPLAY_CHECKBOX,getApplicationContext())) {
				checkBoxReplay.setChecked(true);
			}
			// Autoplay-next wins over replay when both were saved as on: replay is unchecked and
			// its preference cleared, so only one mode is ever active.
			if (AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX,getApplicationContext())) {
				checkBoxReplay.setChecked(false);
				AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, false, getApplicationContext());
				checkBoxViewAutolayNext.setChecked(true);
				AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		imageButtonStartPause.setOnClickListener(listenerStartPause);
		imageButtonPrevious.setOnClickListener(listenerPrevious);
		imageButtonNext.setOnClickListener(listenerNext);
		
		listViewMain = findViewById(R.id.listViewMain);
		adapter = new MainAdapter(this, AppConstant.mediaTitle);
		listViewMain.setAdapter(adapter);
		listViewMain.setOnItemClickListener(listenerListView);
		
		if (AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX,getApplicationContext())) {
			AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, false, getApplicationContext());
			AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext());
		}
		
		initAudioManager();
		
		// The value saved under the package name is the last played title; "yeni", matched without
		// case, is treated as no saved title.
		String mediaTitleText = AppConstant.getPrefText(getPackageName(), getApplicationContext());
		if (mediaTitleText!=null && !mediaTitleText.equalsIgnoreCase("yeni")) {
			// One past the saved title's index is scrolled to, so a title at index 4 scrolls to 5;
			// a title not in the list gives indexOf -1, so the scroll goes to 0.
			final int index = AppConstant.mediaTitle.indexOf(mediaTitleText) + 1;
			// Posted so the scroll runs after the ListView has laid out its rows.
			listViewMain.post(new Runnable() {
				
				@Override
				public void run() {
					listViewMain.smoothScrollToPosition(index);
				}
			});
			
			Toast.makeText(getApplicationContext(), getString(R.string.last_listened) + " " + mediaTitleText, Toast.LENGTH_LONG).show();
		}
	}

	private void initAdsConfig() {
		AppConstant.areAdsRemoved = AppConstant.getBooleanValue("areAdsRemoved", getApplicationContext());
		// When the flag is true, interstitial stays null, and showFullPageAds also checks the
		// flag, so no ad code runs.
		if (!AppConstant.areAdsRemoved) {
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) { }
			});
			
			AdView adView = this.findViewById(R.id.adViewPlayerActivity);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("91F45CCE76226EAB54682FDB78A26AAA").addTestDevice("BD4A5AF6FCA9B19F30D65C6D04A41047").build();
			adView.loadAd(adRequest);
			
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getString(R.string.admobFullPage));
			AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("BD4A5AF6FCA9B19F30D65C6D04A41047").build();
			interstitial.loadAd(adRequest2);
			
			// After each interstitial closes, a new request is loaded so a later showFullPageAds
			// call can find a loaded ad.
			interstitial.setAdListener(new AdListener()
			{
				@Override
				public void onAdClosed()
				{
					showFullPageAds();
					if (interstitial != null) {
						interstitial.loadAd(new AdRequest.Builder().addTestDevice("BD4A5AF6FCA9B19F30D65C6D04A41047").build());
					}
				}
			});
		}
	}

	private InterstitialAd interstitial = null;
	/**
	 * Shows the interstitial only if ads are enabled and one has finished loading; otherwise it
	 * does nothing.
	 */
	private void showFullPageAds() {
		if (!AppConstant.areAdsRemoved) {
			if (interstitial!=null && interstitial.isLoaded()) {
				interstitial.show();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		PlayerActivity.updateMP3TimeBar();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Brings the play/pause icon in line with the service player, which may have changed while
		// the activity was hidden; when nothing plays the notification is cancelled too.
		if (PlayerService.mediaPlayer!=null && PlayerService.mediaPlayer.isPlaying())
			imageButtonStartPause.setImageResource(R.mipmap.pause);
		else {
			imageButtonStartPause.setImageResource(R.mipmap.play);
			close_notification();
		}
		// Reapplying both boxes fires their change listeners, which write the same values back to
		// preferences.
		checkBoxReplay.setChecked(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, getApplicationContext()));
		checkBoxViewAutolayNext.setChecked(AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext()));
		setTitle(AppConstant.play_title);
	}
	
	AdapterView.OnItemClickListener listenerListView = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			// Tapping the row whose file is already playing acts as a stop toggle; tapping any
			// other row stops the current player and starts that row's file.
			if (PlayerService.mediaPlayer!=null && PlayerService.mediaPlayer.isPlaying() && AppConstant.play_url!=null && AppConstant.play_url.equalsIgnoreCase(AppConstant.mediaName.get(position))) {
				stopMediaPlayer();
			} else {
		        String value = parent.getItemAtPosition(position).toString();
				PlayerService.stopPlayer(getApplicationContext());
				AppConstant.play_title = value;
				AppConstant.play_url = AppConstant.mediaName.get(position);
				playNewFile();
				
				showFullPageAds();
			}
		}
	};
	
	/**
	 * Starts AppConstant.play_url in the service. On success it shows the pause icon, posts the
	 * notification, attaches the completion listener and starts the time bar; on failure it shows
	 * play and a not-found toast. The title and file are saved either way.
	 */
	private void playNewFile() {
		boolean openMedia = PlayerService.startPlayer(getApplicationContext(),AppConstant.play_url);
		
		if (openMedia) {
			imageButtonStartPause.setImageResource(R.mipmap.pause);
			PlayerService.playerNotification(getApplicationContext());

			PlayerService.mediaPlayer.setOnCompletionListener(listenerMP3Complete);
			PlayerActivity.updateMP3TimeBar();
		} else {
			imageButtonStartPause.setImageResource(R.mipmap.play);
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.fileNotFound), Toast.LENGTH_LONG).show();
		}

		// save last listened title
		setTitle(AppConstant.play_title);
		AppConstant.putPrefText(getPackageName(), AppConstant.play_title, getApplicationContext());
		// getPosition reads this key back, so setHighlite below selects the row of the file just
		// saved.
		AppConstant.putPrefText("lastListenedMediaName", AppConstant.play_url, getApplicationContext());
		
		setHighlite();
	}

	/**
	 * Picks the next track when one ends: replay wins, then autoplay-next, and if neither box is
	 * set a random index is chosen.
	 */
	MediaPlayer.OnCompletionListener listenerMP3Complete = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			stopMediaPlayer();
			
			if (AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, getApplicationContext())) {
				// play_url is unchanged after the stop, so the same file starts again.
				playNewFile();
			} else if(AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext())) {
				int position = 0;
				// A title not in the list leaves position at 0, so playback restarts from the
				// first item.
				for (int i = 0; i < AppConstant.mediaTitle.size(); i++) {
					if (AppConstant.mediaTitle.get(i).equalsIgnoreCase(AppConstant.play_title)) {
						position = i + 1;
						break;
					}
				}
				
				// Wraps around: with 35 items, finishing index 34 gives position 35, which is not
				// below 35, so index 0 plays next.
				if (position < AppConstant.mediaTitle.size()) {
					AppConstant.play_title = AppConstant.mediaTitle.get(position);
					AppConstant.play_url = AppConstant.mediaName.get(position);
					playNewFile();
				} else {
					if (AppConstant.mediaTitle.size() > 0) {
						AppConstant.play_title = AppConstant.mediaTitle.get(0);
						AppConstant.play_url = AppConstant.mediaName.get(0);
						playNewFile();
					}
				}
			} else { // shuffle
				int position =new Random().nextInt(AppConstant.mediaName.size());
				AppConstant.play_title = AppConstant.mediaTitle.get(position);
				AppConstant.play_url = AppConstant.mediaName.get(position);
				playNewFile();
			}
		}
	};
	
	/**
	 * Selects the row of the last saved file, or row 0 if it is not in the list; focus is taken
	 * from touch mode first so the selection is drawn.
	 */
	private void setHighlite() {
		int position = getPosition();
		listViewMain.requestFocusFromTouch();
		listViewMain.setSelection(position);
		listViewMain.setSelector(R.drawable.selector_list);
		listViewMain.requestFocus();
	}

	/**
	 * Steps back one title and wraps. Current title at index 0 gives -1, so the last item plays. A
	 * title not found leaves position 0, so the first item plays.
	 */
	View.OnClickListener listenerPrevious =  new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int position = 0;
			for (int i = 0; i < AppConstant.mediaTitle.size(); i++) {
				if (AppConstant.mediaTitle.get(i).equalsIgnoreCase(AppConstant.play_title)) {
					position = i - 1;
					break;
				}
			}
			
			if (position >= 0 && AppConstant.mediaTitle.size() > position) {
				AppConstant.play_title = AppConstant.mediaTitle.get(position);
				AppConstant.play_url = AppConstant.mediaName.get(position);
				playNewFile();
			} else {
				position = AppConstant.mediaTitle.size() - 1;
				AppConstant.play_title = AppConstant.mediaTitle.get(position);
				AppConstant.play_url = AppConstant.mediaName.get(position);
				playNewFile();
			}
			
		}
	};
	
	/**
	 * Steps forward one title and wraps: the last index gives size, so index 0 plays. A title not
	 * found also plays index 0.
	 */
	View.OnClickListener listenerNext = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int position = 0;
			for (int i = 0; i < AppConstant.mediaTitle.size(); i++) {
				if (AppConstant.mediaTitle.get(i).equalsIgnoreCase(AppConstant.play_title)) {
					position = i + 1;
					break;
				}
			}
			if (position < AppConstant.mediaTitle.size()) {
				AppConstant.play_title = AppConstant.mediaTitle.get(position);
				AppConstant.play_url = AppConstant.mediaName.get(position);
				playNewFile();
			} else {
				AppConstant.play_title = AppConstant.mediaTitle.get(0);
				AppConstant.play_url = AppConstant.mediaName.get(0);
				playNewFile();
			}
		}
	};
	
	View.OnClickListener listenerStartPause = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// With no player yet, as after onCreate stopped it, the start button plays the track
			// restored into play_url.
			if (PlayerService.mediaPlayer!=null) {
				if (PlayerService.mediaPlayer.isPlaying()) {
					PlayerService.mediaPlayer.pause();
					imageButtonStartPause.setImageResource(R.mipmap.play);
					close_notification();
				} else {
					PlayerService.mediaPlayer.start();
					imageButtonStartPause.setImageResource(R.mipmap.pause);
					PlayerService.playerNotification(getApplicationContext());
					// Attached again on resume so completion handling stays bound to this
					// activity's listener.
					PlayerService.mediaPlayer.setOnCompletionListener(listenerMP3Complete);
				}
				PlayerActivity.updateMP3TimeBar();
				setHighlite();
			} else {
				playNewFile();
			}
		}
	};


	/**********Notification***************/
	private void stopMediaPlayer() {
		// Stops through the service, then resets the icon, the notification and the time bar to
		// the stopped state.
		PlayerService.stopPlayer(getApplicationContext());
		imageButtonStartPause.setImageResource(R.mipmap.play);
		close_notification();
		PlayerActivity.updateMP3TimeBar();
	}

	private void close_notification() {
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels the notification with id AppConstant.not_id.
		mNotificationManager.cancel(AppConstant.not_id);
	}
	
	/**********MP3时间Bar****************/
	public static void updateMP3TimeBar() {
		// With a player, the bar's maximum is the track duration in milliseconds, so progress and
		// seekTo use the same unit; without one, the bar and both labels show zero.
		if (PlayerService.mediaPlayer != null) {
			int duration = PlayerService.mediaPlayer.getDuration();
			PlayerActivity.seekBar_progess.setMax(duration);
			
			PlayerActivity.finishChronometer.setText(PlayerService.getTimeString(duration));
			
			PlayerActivity.starPlayerProgessUpdater();
		} else {
			PlayerActivity.seekBar_progess.setProgress(0);
			PlayerActivity.finishChronometer.setText(PlayerService.getTimeString(0));
			PlayerActivity.startChronometer.setText(PlayerService.getTimeString(0));
		}
	}
	
	@SuppressWarnings("deprecation")
	private static void starPlayerProgessUpdater() {
		 // Each run updates the bar and the elapsed label, then posts itself one second later
		 // while playback continues; once the player pauses or stops, nothing is reposted and the
		 // chain ends.
		 if (PlayerService.mediaPlayer != null && PlayerService.mediaPlayer.isPlaying()) {
			int currentPosition = PlayerService.mediaPlayer.getCurrentPosition();
			PlayerActivity.seekBar_progess.setProgress(currentPosition);
			PlayerActivity.startChronometer.setText(PlayerService.getTimeString(currentPosition));

			if (PlayerService.mediaPlayer.isPlaying()) {
				Runnable updater = new Runnable() {
					@Override
					public void run() {
						PlayerActivity.starPlayerProgessUpdater();
					}
				};

				handler.postDelayed(updater, 1000); // 1 second
			} else {
				PlayerService.mediaPlayer.pause();
				PlayerActivity.seekBar_progess.setProgress(0);
				PlayerActivity.startChronometer.setText(PlayerService.getTimeString(0));
				PlayerActivity.finishChronometer.setText(PlayerService.getTimeString(0));
			}
		}
	}
	
	View.OnTouchListener listenerTourchSeekBarProg = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
	        // Seeks to the bar's progress on every touch event, but only while playing.
	        if (PlayerService.mediaPlayer!=null && PlayerService.mediaPlayer.isPlaying()) {
	        	 SeekBar sb = (SeekBar) v;
	        	 PlayerService.mediaPlayer.seekTo(sb.getProgress());	
			}
	        // Returning false leaves the event to the SeekBar so its thumb still moves.
	        return false;
		}
	};

/*********CheckBoxs*****************/
	CompoundButton.OnCheckedChangeListener listenerCheckBoxReplay = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Checking one box unchecks the other, whose own listener then stores false, so the
			// two preferences are never both true.
			if (isChecked) {
				checkBoxViewAutolayNext.setChecked(false);
				AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, true, getApplicationContext());
			}else {
				AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, false, getApplicationContext());
			}
		}
	};
	
	CompoundButton.OnCheckedChangeListener listenerCheckBoxAutoplayNext = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				checkBoxReplay.setChecked(false);
				AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext());
			}else {
				AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, false, getApplicationContext());
			}
		}
	};


	/******Menus*********/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.settings:
			setting();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	private void setting() {
		startActivity(new Intent(this, AppSetting.class));
	}

	@Override
	public void onAudioFocusChange(int focusChange) {
		// Audio focus loss codes are negative, so any loss, including a transient one, fully stops
		// playback instead of pausing.
		if (focusChange <= 0) {
			stopMediaPlayer();
		}
	}
	
	private void initAudioManager() {
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Requested once per creation for the music stream; onDestroy releases it with
		// abandonAudioFocus.
		audioManager.requestAudioFocus(this,AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        audioManager.abandonAudioFocus(this);
    }
	
	/**
	 * Stops any running player and points play_title and play_url at the last saved file, so the
	 * start button resumes the same track.
	 */
	private void mediaPosition() {
		PlayerService.stopPlayer(getApplicationContext());
		int position = getPosition();
		AppConstant.play_title = AppConstant.mediaTitle.get(position);
		AppConstant.play_url = AppConstant.mediaName.get(position);
	}

	private int getPosition() {
		String mediaName = AppConstant.getPrefText("lastListenedMediaName", getApplicationContext());
		// A missing or unknown saved file name gives -1, which becomes 0, the first track.
		int position = AppConstant.mediaName.indexOf(mediaName);
		if (position < 0) {
			position = 0;
		}
		return position;
	}
	
	private void mainList() {
		// Cleared first because the lists are static in AppConstant and would otherwise grow each
		// time the activity is created.
		AppConstant.mediaName.clear();
		AppConstant.mediaTitle.clear();
		
		// The two lists are parallel: index i holds a bundled file name in mediaName and its
		// display title in mediaTitle. This order is the order used by next, previous and
		// autoplay.
		AppConstant.mediaName.add("d1.mp3");
		AppConstant.mediaTitle.add(getString(R.string.chantaje));

		AppConstant.mediaName.add("a8.mp3");
		AppConstant.mediaTitle.add(getString(R.string.waka_waka));

		AppConstant.mediaName.add("b7.mp3");
		AppConstant.mediaTitle.add(getString(R.string.lalala));

		AppConstant.mediaName.add("c5.mp3");
		AppConstant.mediaTitle.add(getString(R.string.canot_remember));

		AppConstant.mediaName.add("d3.mp3");
		AppConstant.mediaTitle.add(getString(R.string.perro_fiel));

		AppConstant.mediaName.add("c3.mp3");
		AppConstant.mediaTitle.add(getString(R.string.me_enamore));

		AppConstant.mediaName.add("b4.mp3");
		AppConstant.mediaTitle.add(getString(R.string.hips_donot_lie));

		AppConstant.mediaName.add("c9.mp3");
		AppConstant.mediaTitle.add(getString(R.string.try_everything));

		AppConstant.mediaName.add("a2.mp3");
		AppConstant.mediaTitle.add(getString(R.string.loca));

		AppConstant.mediaName.add("b2.mp3");
		AppConstant.mediaTitle.add(getString(R.string.whenever));

		AppConstant.mediaName.add("b6.mp3");
		AppConstant.mediaTitle.add(getString(R.string.la_tortura));

		AppConstant.mediaName.add("c2.mp3");
		AppConstant.mediaTitle.add(getString(R.string.nada));

		AppConstant.mediaName.add("b5.mp3");
		AppConstant.mediaTitle.add(getString(R.string.la_bicicleta));

		AppConstant.mediaName.add("c6.mp3");
		AppConstant.mediaTitle.add(getString(R.string.rabiosa));

		AppConstant.mediaName.add("a3.mp3");
		AppConstant.mediaTitle.add(getString(R.string.a3));

		AppConstant.mediaName.add("d2.mp3");
		AppConstant.mediaTitle.add(getString(R.string.addicted_toyou));

		AppConstant.mediaName.add("a6.mp3");
		AppConstant.mediaTitle.add(getString(R.string.she_wolf));

		AppConstant.mediaName.add("d4.mp3");
		AppConstant.mediaTitle.add(getString(R.string.clandestino));

		AppConstant.mediaName.add("d5.mp3");
		AppConstant.mediaTitle.add(getString(R.string.sale_elsol));

		AppConstant.mediaName.add("b3.mp3");
		AppConstant.mediaTitle.add(getString(R.string.give_itup_tome));

		AppConstant.mediaName.add("c4.mp3");
		AppConstant.mediaTitle.add(getString(R.string.nuca_me_acuerdo));

		AppConstant.mediaName.add("b1.mp3");
		AppConstant.mediaTitle.add(getString(R.string.when_women));

		AppConstant.mediaName.add("a7.mp3");
		AppConstant.mediaTitle.add(getString(R.string.trap));

		AppConstant.mediaName.add("a1.mp3");
		AppConstant.mediaTitle.add(getString(R.string.dejavu));

		AppConstant.mediaName.add("d6.mp3");
		AppConstant.mediaTitle.add(getString(R.string.lagirabarcelona));

		AppConstant.mediaName.add("c1.mp3");
		AppConstant.mediaTitle.add(getString(R.string.loba));

		AppConstant.mediaName.add("b8.mp3");
		AppConstant.mediaTitle.add(getString(R.string.las_dela));

		AppConstant.mediaName.add("c7.mp3");
		AppConstant.mediaTitle.add(getString(R.string.gitana));

		AppConstant.mediaName.add("a5.mp3");
		AppConstant.mediaTitle.add(getString(R.string.what_we_said));

		AppConstant.mediaName.add("a4.mp3");
		AppConstant.mediaTitle.add(getString(R.string.no));

		AppConstant.mediaName.add("d7.mp3");
		AppConstant.mediaTitle.add(getString(R.string.d7));

		AppConstant.mediaName.add("d8.mp3");
		AppConstant.mediaTitle.add(getString(R.string.d8));

		AppConstant.mediaName.add("d9.mp3");
		AppConstant.mediaTitle.add(getString(R.string.d9));

		AppConstant.mediaName.add("d10.mp3");
		AppConstant.mediaTitle.add(getString(R.string.d10));

		AppConstant.mediaName.add("c8.mp3");
		AppConstant.mediaTitle.add(getString(R.string.c8));
		
		// Runs only after both lists are complete, since it indexes them with the saved position.
		mediaPosition();
		
		AppConstant.verifyStoragePermissions(PlayerActivity.this);
	}
}
