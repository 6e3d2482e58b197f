/*
 * Builds the launcher screen in code as a vertical column of buttons, one per MENU label, and
 * routes every tap through one onClick. Each button's tag is its index in MENU, so the switch
 * cases must stay in the same order as the labels. Any index past 3 opens PayMenu.
 */
package com.frank.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.frank.dao.ScheduleDAO;
import com.frank.vo.ScheduleVO;
import com.mq.cmcc.pay.PayMenu;

import java.util.ArrayList;
import java.util.Calendar;

//启动页面：打开各个功能
public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Index order matters: 0 all schedules, 1 today's schedules, 2 new schedule, 3 date
	 * conversion, 4 recharge.
	 */
	private static final String[] MENU = {"所有日程", "今日日程", "新建日程", "日期转换", "充值"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < MENU.length; i++) {
			Button button = new Button(this);
			button.setText(MENU[i]);
			// The tag is boxed to an Integer, which onClick casts back and tests find with
			// findViewWithTag.
			button.setTag(i);
			button.setOnClickListener(this);
			layout.addView(button);
		}
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch ((Integer) v.getTag()) {
		case 0:
			intent.setClass(this, ScheduleAll.class);
			break;
		case 1:
			// Dates are stored as the text ScheduleView.today() makes, so this matches exactly the
			// rows saved today. The DAO gives null, not an empty list, when there are none, so
			// nothing is started.
			ArrayList<ScheduleVO> schList = new ScheduleDAO(this).getScheduleByDate(ScheduleView.today());
			if (schList == null) {
				Toast.makeText(this, "没有日程", Toast.LENGTH_SHORT).show();
				return;
			}
			String[] scheduleIDs = new String[schList.size()];
			for (int i = 0; i < scheduleIDs.length; i++) {
				scheduleIDs[i] = String.valueOf(schList.get(i).getScheduleID());
			}
			intent.setClass(this, ScheduleInfoView.class);
			intent.putExtra("scheduleID", scheduleIDs);
			break;
		case 2:
			intent.setClass(this, ScheduleView.class);
			break;
		case 3:
			Calendar c = Calendar.getInstance();
			intent.setClass(this, CalendarConvert.class);
			// Calendar.MONTH counts from 0, so 1 is added: 10 February 2024 goes out as {2024, 2,
			// 10}.
			intent.putExtra("date", new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)});
			break;
		default:
			intent.setClass(this, PayMenu.class);
		}
		startActivity(intent);
	}
}
