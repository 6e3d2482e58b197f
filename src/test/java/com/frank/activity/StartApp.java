/*
 * Starts activities under Robolectric the way Android would: launch resolves the manifest's
 * launcher intent and start builds whatever activity an intent names. The start test prints every
 * TextView of the first screen, which for MainActivity lists the menu button labels.
 */
package com.frank.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.frank.constant.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Starts the app in its host, Robolectric, as a launcher does (the manifest's launch intent), and
 * prints what its screen shows. Not a test: run it with mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** Utils.isFastClick keeps the last accepted click in a static that outlives each test: forget it. */
	public static void forgetLastClick() throws Exception {
		Field lastClickTime = Utils.class.getDeclaredField("lastClickTime");
		lastClickTime.setAccessible(true);
		// setLong on a null target writes the static field, resetting it to 0.
		lastClickTime.setLong(null, 0);
	}

	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return start(intent);
	}

	/** Starts the activity that the intent names, as the app's own startActivity would. */
	static Activity start(Intent intent) throws Exception {
		// Resolves the component's class by name; a class that is not an Activity throws
		// ClassCastException instead of being built.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the activity through creation to a resumed, visible state.
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		System.out.println(activity.getClass().getName() + " shows:");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		if (view instanceof TextView) {
			// Buttons are TextViews, so they print here and are not searched further.
			System.out.println("  [" + ((TextView) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
