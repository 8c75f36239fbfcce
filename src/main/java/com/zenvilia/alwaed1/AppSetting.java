/*
 * Shows the two stored playback flags as check boxes and writes each change back at once,
 * unchecking the other box whenever one is checked.
 */
package com.zenvilia.alwaed1;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Settings: the two stored playback flags, of which at most one is on.
 */
public class AppSetting extends Activity {

	CheckBox checkBoxReplay, checkBoxAutoplayNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		checkBoxReplay = findViewById(R.id.checkBoxReplay);
		checkBoxAutoplayNext = findViewById(R.id.checkBoxAutoplayNext);
		checkBoxReplay.setChecked(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, getApplicationContext()));
		checkBoxAutoplayNext.setChecked(AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext()));
		checkBoxReplay.setOnCheckedChangeListener(listenerCheckBox);
		// Listeners are attached after the stored states are set, so restoring them neither writes
		// preferences nor clears the other box.
		checkBoxAutoplayNext.setOnCheckedChangeListener(listenerCheckBox);
	}

	CompoundButton.OnCheckedChangeListener listenerCheckBox = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			boolean replay = buttonView == checkBoxReplay;
			// setChecked(false) on the other box calls this listener again for that box, so its
			// key is stored first. Example: with replay on, checking autoplay stores replay=false,
			// then autoplay=true.
			if (isChecked) {
				(replay ? checkBoxAutoplayNext : checkBoxReplay).setChecked(false);
			}
			AppConstant.putPref(replay ? AppConstant.REPLAY_CHECKBOX : AppConstant.AUTOPLAYNEXT_CHECKBOX, isChecked, getApplicationContext());
		}
	};
}
