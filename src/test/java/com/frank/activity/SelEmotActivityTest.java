/*
 * Opens the emoticon picker the way ScheduleView does and checks that a tapped emoticon enters the
 * editor at the cursor as a marker with a picture, that back leaves the text alone, and the result
 * codes of both.
 */
package com.frank.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.frank.dao.ScheduleDAO;
import com.tellera.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelEmotActivityTest {

	private final ScheduleDAO dao = new ScheduleDAO(RuntimeEnvironment.getApplication());

	private ScheduleView view;

	/**
	 * Saves a schedule with the given content, opens it for editing, puts the cursor after the
	 * second character and taps the emoticon button. The intent the editor sent for a result is
	 * built into a SelEmotActivity; the editor is kept in view for the save step.
	 */
	private SelEmotActivity openPicker(String content) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleView.class);
		intent.putExtra("scheduleID", new String[]{String.valueOf(dao.save("2024年2月10日", content))});
		view = Robolectric.buildActivity(ScheduleView.class, intent).setup().get();
		ScheduleView.scheduleText.setSelection(2);
		view.findViewById(R.id.selemot).performClick();
		Intent picker = shadowOf(view).getNextStartedActivityForResult().intent;
		return Robolectric.buildActivity(SelEmotActivity.class, picker).setup().get();
	}

	@Test
	public void tappedEmoticonIsInsertedAtCursorAndSaved() throws Exception {
		SelEmotActivity picker = openPicker("你好世界");
		// Earlier clicks may leave a recent click time behind that gets the emoticon tap ignored.
		StartApp.forgetLastClick();
		picker.findViewById(R.id.emot5).performClick();

		Spanned text = ScheduleView.scheduleText.getText();
		// Inserted at cursor 2, between 你好 and 世界.
		assertEquals("你好/emot5;世界", text.toString());
		ImageSpan[] pictures = text.getSpans(0, text.length(), ImageSpan.class);
		assertEquals(1, pictures.length);
		assertEquals(2, text.getSpanStart(pictures[0]));
		// The picker answers with result code 1 and closes.
		assertEquals(1, shadowOf(picker).getResultCode());
		assertTrue(picker.isFinishing());

		view.findViewById(R.id.save).performClick();
		// The saved row holds the marker text, not the picture; it is the only row, so get(0)
		// finds it.
		assertEquals("你好/emot5;世界", dao.getAllSchedule().get(0).getScheduleContent());
	}

	@Test
	public void backReturnsCanceledAndLeavesText() {
		SelEmotActivity picker = openPicker("你好世界");
		picker.findViewById(R.id.back).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
		assertTrue(picker.isFinishing());
		assertEquals("你好世界", ScheduleView.scheduleText.getText().toString());
	}
}
