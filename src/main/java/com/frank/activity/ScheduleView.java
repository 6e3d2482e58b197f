/*
 * Edits one schedule's text. With a scheduleID extra it loads that schedule and overwrites its
 * content on save; without one it starts an empty entry dated today and inserts a new row.
 * Emoticon markers in the stored text show as pictures through ScheduleVO.
 */
package com.frank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.frank.dao.ScheduleDAO;
import com.frank.vo.ScheduleVO;
import com.tellera.activity.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScheduleView extends Activity implements View.OnClickListener {

	//SelEmotActivity 把选中的表情插入到这里
	public static EditText scheduleText;

	private ScheduleDAO dao = null;
	private ScheduleVO scheduleVO = null;

	/**
	 * Gives dates without zero padding, e.g. 2024年2月10日. Saved dates and getScheduleByDate compare
	 * this text exactly, so a new pattern would stop today's lookups finding rows saved before.
	 */
	public static String today() {
		return new SimpleDateFormat("yyyy年M月d日").format(new Date());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schedule);
		dao = new ScheduleDAO(this);
		// Every new ScheduleView reassigns this static, so it points at the most recently created
		// screen.
		scheduleText = (EditText) findViewById(R.id.scheduleText);
		TextView scheduleDate = (TextView) findViewById(R.id.scheduleDate);

		//没有传递日程ID时，新建今天的日程
		String[] scheduleIDs = getIntent().getStringArrayExtra("scheduleID");
		if (scheduleIDs == null) {
			scheduleDate.setText(today());
		} else {
			// Only the first ID of the array is edited.
			scheduleVO = dao.getScheduleByID(Integer.parseInt(scheduleIDs[0]));
			scheduleDate.setText(scheduleVO.getScheduleDate());
			scheduleText.setText(scheduleVO.getSchedulePicContent(this));
		}
		findViewById(R.id.selemot).setOnClickListener(this);
		findViewById(R.id.save).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.selemot:
			startActivityForResult(new Intent(this, SelEmotActivity.class), 0);
			break;
		case R.id.save:
			//表情以标记的形式保存
			String content = scheduleText.getText().toString();
			if (scheduleVO == null) {
				dao.save(today(), content);
			} else {
				// An update changes only the content; the row keeps its original date.
				dao.update(scheduleVO.getScheduleID(), content);
			}
			finish();
			break;
		case R.id.back:
			finish();
			break;
		}
	}
}
