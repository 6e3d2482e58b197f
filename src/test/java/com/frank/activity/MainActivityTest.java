/*
 * Starts the app from its launch intent and taps each menu button in turn, checking which activity
 * each opens and with what extras. Every started intent is also built into its activity, so a
 * screen that fails to start fails the test.
 */
package com.frank.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.frank.dao.ScheduleDAO;
import com.mq.cmcc.pay.PayMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Activity main;

	private Intent open(int item) throws Exception {
		((ViewGroup) main.findViewById(android.R.id.content)).findViewWithTag(item).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		if (intent != null) {
			StartApp.start(intent);
		}
		// Null when the click started nothing, as the today button does with no schedules.
		return intent;
	}

	@Test
	public void launcherOpensEachScreen() throws Exception {
		main = StartApp.launch();
		assertEquals(MainActivity.class, main.getClass());

		assertEquals(ScheduleAll.class.getName(), open(0).getComponent().getClassName());

		// The store is empty when the test begins, so the today button only shows a toast.
		assertNull(open(1));
		assertEquals("没有日程", ShadowToast.getTextOfLatestToast());
		int scheduleID = new ScheduleDAO(main).save(ScheduleView.today(), "今天的日程");
		// A row on another date checks that only today's ID is passed.
		new ScheduleDAO(main).save("2000年1月1日", "别的日子");
		Intent today = open(1);
		assertEquals(ScheduleInfoView.class.getName(), today.getComponent().getClassName());
		assertArrayEquals(new String[]{String.valueOf(scheduleID)}, today.getStringArrayExtra("scheduleID"));

		Intent newSchedule = open(2);
		assertEquals(ScheduleView.class.getName(), newSchedule.getComponent().getClassName());
		assertNull(newSchedule.getStringArrayExtra("scheduleID"));

		Intent convert = open(3);
		Calendar c = Calendar.getInstance();
		assertEquals(CalendarConvert.class.getName(), convert.getComponent().getClassName());
		assertArrayEquals(new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)},
				convert.getIntArrayExtra("date"));

		assertEquals(PayMenu.class.getName(), open(4).getComponent().getClassName());
	}
}
