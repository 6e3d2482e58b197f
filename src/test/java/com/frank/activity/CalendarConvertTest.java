/*
 * Drives CalendarConvert under Robolectric through its date extra and buttons, checking the lunar
 * text it shows and how it refuses a date it cannot convert.
 */
package com.frank.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tellera.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalendarConvertTest {

	/**
	 * The date extra holds year, month counted from 1, and day, as MainActivity sends it.
	 */
	private static CalendarConvert open(int year, int month, int day) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarConvert.class);
		intent.putExtra("date", new int[]{year, month, day});
		return Robolectric.buildActivity(CalendarConvert.class, intent).setup().get();
	}

	private static String convert(int year, int month, int day) {
		CalendarConvert activity = open(year, month, day);
		activity.findViewById(R.id.convert).performClick();
		return ((TextView) activity.findViewById(R.id.convertResult)).getText().toString();
	}

	@Test
	public void convertShowsLunarDate() {
		assertEquals("2024甲辰年正月初一", convert(2024, 2, 10));
		// 2023-03-22 checks a leap month: the expected text names 闰二月.
		assertEquals("2023癸卯年闰二月初一", convert(2023, 3, 22));
	}

	@Test
	public void dateOutsideRangeIsRefused() {
		CalendarConvert activity = open(2024, 2, 10);
		activity.findViewById(R.id.convertDate).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so this picks 1 January 1900.
		picker.updateDate(1900, 0, 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs what the confirm click posted to the main looper, so the error dialog exists before
		// it is read.
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("错误日期", shadowOf(error).getTitle());
		// A refused date leaves the shown date as it was.
		assertEquals("2024年2月10", ((TextView) activity.findViewById(R.id.convertDate)).getText().toString());
	}
}
