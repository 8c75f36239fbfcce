/*
 * One test resolves the launcher activity, builds it to the resumed state, prints its title,
 * playlist rows and both flag boxes, then draws the window's decor view into a bitmap and
 * compresses it to a file.
 */
package com.zenvilia.alwaed1;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: starts the launcher activity as Android would, prints what the screen shows
 * and writes it to target/screen.png. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// Resolving the MAIN/LAUNCHER intent within this package finds the activity the manifest
		// marks as launcher, so no class is named here.
		ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
		// asSubclass throws ClassCastException when the resolved class is not an Activity.
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		// Runs the tasks the activity posted to the main looper during setup that are already due,
		// before anything is printed.
		shadowOf(getMainLooper()).idle();

		System.out.println("Title: " + activity.getTitle());
		ListView list = activity.findViewById(R.id.listViewMain);
		for (int i = 0; i < list.getCount(); i++) {
			// Rows print numbered from 1, so row 0 appears as "1. " and its title.
			System.out.println((i + 1) + ". " + list.getItemAtPosition(i));
		}
		for (int id : new int[] { R.id.checkBoxReplay, R.id.checkBoxAutoplayNext }) {
			CheckBox box = activity.findViewById(id);
			// Each box prints as "[x] label" when checked and "[ ] label" otherwise.
			System.out.println("[" + (box.isChecked() ? "x" : " ") + "] " + box.getText());
		}

		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; NATIVE graphics mode is what makes draw
		// render real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory; opening fails with FileNotFoundException
		// when target does not exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screen.png");
	}
}
