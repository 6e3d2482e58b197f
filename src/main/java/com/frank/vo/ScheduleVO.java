/*
 * Holds one schedule row and renders its content for display, turning each emoticon marker into an
 * image span while keeping the characters, so the text stays in the marker form that gets saved.
 */
package com.frank.vo;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScheduleVO {

	// 表情标记，如 "/emot5;"，与 PayData.getRecName 写入的一致
	private static final Pattern MARKER = Pattern.compile("/(\\w+);");

	private int scheduleID;
	private String scheduleDate;
	private String scheduleContent;

	public ScheduleVO(int scheduleID, String scheduleDate, String scheduleContent) {
		this.scheduleID = scheduleID;
		this.scheduleDate = scheduleDate;
		this.scheduleContent = scheduleContent;
	}

	public int getScheduleID() {
		return scheduleID;
	}

	public String getScheduleDate() {
		return scheduleDate;
	}

	public String getScheduleContent() {
		return scheduleContent;
	}

	public CharSequence getSchedulePicContent(Context context) {
		return getSchedulePicContent(context, scheduleContent);
	}

	//把文本里的表情标记显示为对应的图片
	public CharSequence getSchedulePicContent(Context context, String text) {
		SpannableString spannableString = new SpannableString(text);
		Matcher m = MARKER.matcher(text);
		while (m.find()) {
			// The captured name is looked up as a drawable in the app's package. getIdentifier
			// gives 0 when none exists, and that marker stays plain text. For "春节/emot5;" the
			// match covers 2 to 9, so one picture covers all seven marker characters.
			int resId = context.getResources().getIdentifier(m.group(1), "drawable", context.getPackageName());
			if (resId != 0) {
				spannableString.setSpan(new ImageSpan(context, resId), m.start(), m.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableString;
	}
}
