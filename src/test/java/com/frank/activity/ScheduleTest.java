/*
 * Checks the schedule screens against rows written through ScheduleDAO on the application context,
 * which opens the same schedules.db the activities read. ScheduleAll is checked for its one-line
 * previews and its jump to the editor, ScheduleInfoView for dates and contents in the order of the
 * IDs passed, ScheduleView for editing a row and adding today's.
 */
package com.frank.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.frank.dao.ScheduleDAO;
import com.frank.vo.ScheduleVO;
import com.tellera.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

	private final ScheduleDAO dao = new ScheduleDAO(RuntimeEnvironment.getApplication());

	/**
	 * With no IDs no extra is put at all, so ScheduleView sees null and starts a new schedule.
	 */
	private static <T extends Activity> T open(Class<T> activity, String... scheduleIDs) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
		if (scheduleIDs.length > 0) {
			intent.putExtra("scheduleID", scheduleIDs);
		}
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	private static int pictures(CharSequence text) {
		// Counts the pictures the emoticon markers became; the text must be Spanned.
		return ((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length;
	}

	@Test
	public void scheduleAllListsSchedulesCutToOneLine() {
		int first = dao.save("2024年2月10日", "第一行\n第二行");
		// 第 30 个字符落在表情标记里：标记整个保留
		int second = dao.save("2024年2月11日", "一二三四五六七八九十一二三四五六七八九十一二三四五六七/emot19_2;后面还有很多文字");
		ScheduleAll all = open(ScheduleAll.class);

		// ScheduleAll tags each preview with its schedule ID.
		TextView firstView = all.getWindow().getDecorView().findViewWithTag(first);
		// A preview is a newline, the date, a newline, then the content up to its first line break
		// followed by "...".
		assertEquals("\n2024年2月10日\n第一行...", firstView.getText().toString());
		TextView secondView = all.getWindow().getDecorView().findViewWithTag(second);
		assertEquals("\n2024年2月11日\n一二三四五六七八九十一二三四五六七八九十一二三四五六七/emot19_2;...",
				secondView.getText().toString());
		// The kept marker is still drawn as one picture.
		assertEquals(1, pictures(secondView.getText()));

		secondView.performClick();
		Intent intent = shadowOf(all).getNextStartedActivity();
		assertEquals(ScheduleView.class.getName(), intent.getComponent().getClassName());
		assertArrayEquals(new String[]{String.valueOf(second)}, intent.getStringArrayExtra("scheduleID"));
		assertTrue(all.isFinishing());
	}

	@Test
	public void scheduleAllOnEmptyStoreSaysNoSchedule() {
		ScheduleAll all = open(ScheduleAll.class);
		// With no rows the list shows one entry tagged -1, and tapping it starts nothing.
		TextView none = all.getWindow().getDecorView().findViewWithTag(-1);
		assertEquals("没有日程", none.getText().toString());
		none.performClick();
		assertEquals(null, shadowOf(all).getNextStartedActivity());
	}

	@Test
	public void scheduleInfoViewShowsDateAndContent() {
		int first = dao.save("2024年2月10日", "春节/emot5;");
		int second = dao.save("2024年2月11日", "拜年");
		ScheduleInfoView info = open(ScheduleInfoView.class, String.valueOf(first), String.valueOf(second));
		// The root holds a container whose first child holds the TextViews: a date, then a
		// content, for each ID.
		ViewGroup relayout = (ViewGroup) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup layout = (ViewGroup) relayout.getChildAt(0);
		String shown = "";
		for (int i = 0; i < layout.getChildCount(); i++) {
			shown += ((TextView) layout.getChildAt(i)).getText() + "|";
		}
		assertEquals("2024年2月10日|春节/emot5;|2024年2月11日|拜年|", shown);
		assertEquals(1, pictures(((TextView) layout.getChildAt(1)).getText()));
	}

	@Test
	public void scheduleViewSavesEditAndAddsNewSchedule() {
		int scheduleID = dao.save("2024年2月10日", "旧的/emot5;");
		ScheduleView view = open(ScheduleView.class, String.valueOf(scheduleID));
		assertEquals("2024年2月10日", ((TextView) view.findViewById(R.id.scheduleDate)).getText());
		assertEquals(1, pictures(ScheduleView.scheduleText.getText()));
		// Editing through the static field changes the visible editor.
		ScheduleView.scheduleText.getText().insert(0, "改过");
		view.findViewById(R.id.save).performClick();
		assertEquals("改过旧的/emot5;", dao.getScheduleByID(scheduleID).getScheduleContent());
		assertTrue(view.isFinishing());

		ScheduleView added = open(ScheduleView.class);
		assertEquals(ScheduleView.today(), ((TextView) added.findViewById(R.id.scheduleDate)).getText());
		// scheduleText now points at the added screen, the last ScheduleView created.
		ScheduleView.scheduleText.setText("新的日程");
		added.findViewById(R.id.save).performClick();
		ScheduleVO vo = dao.getScheduleByDate(ScheduleView.today()).get(0);
		assertEquals("新的日程", vo.getScheduleContent());
		// The edit changed the old row and the save added one, two in all.
		assertEquals(2, dao.getAllSchedule().size());
	}
}
