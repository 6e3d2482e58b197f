/*
 * Stores schedules in one SQLite table of ID, date text and content text, and turns query rows
 * into ScheduleVO objects. Every read goes through query, which returns null instead of an empty
 * list, so callers test for null first. Each DAO makes its own helper on the same schedules.db, so
 * instances made by different screens and tests see the same rows.
 */
package com.frank.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.frank.vo.ScheduleVO;

import java.util.ArrayList;

public class ScheduleDAO {

	private static final String SELECT_SCHEDULE = "select scheduleID, scheduleDate, scheduleContent from schedule";

	private final SQLiteOpenHelper dbOpenHelper;

	public ScheduleDAO(Context context) {
		// onCreate runs only when schedules.db does not exist yet; the version stays 1, so
		// onUpgrade is not reached.
		dbOpenHelper = new SQLiteOpenHelper(context, "schedules.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("create table schedule(scheduleID integer primary key autoincrement, scheduleDate text, scheduleContent text)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	//保存日程，返回新日程的ID
	public int save(String scheduleDate, String scheduleContent) {
		ContentValues values = new ContentValues();
		values.put("scheduleDate", scheduleDate);
		values.put("scheduleContent", scheduleContent);
		// insert gives the new row ID, or -1 when the insert fails; the long is narrowed to int.
		return (int) dbOpenHelper.getWritableDatabase().insert("schedule", null, values);
	}

	public void update(int scheduleID, String scheduleContent) {
		ContentValues values = new ContentValues();
		values.put("scheduleContent", scheduleContent);
		dbOpenHelper.getWritableDatabase().update("schedule", values, "scheduleID = ?", new String[]{String.valueOf(scheduleID)});
	}

	public ScheduleVO getScheduleByID(int scheduleID) {
		ArrayList<ScheduleVO> list = query(SELECT_SCHEDULE + " where scheduleID = ?", String.valueOf(scheduleID));
		// scheduleID is the primary key, so the list holds at most one row.
		return list == null ? null : list.get(0);
	}

	//取得所有日程，没有日程时返回null
	public ArrayList<ScheduleVO> getAllSchedule() {
		return query(SELECT_SCHEDULE + " order by scheduleID");
	}

	//取得某一天的日程，没有日程时返回null
	public ArrayList<ScheduleVO> getScheduleByDate(String scheduleDate) {
		return query(SELECT_SCHEDULE + " where scheduleDate = ? order by scheduleID", scheduleDate);
	}

	private ArrayList<ScheduleVO> query(String sql, String... args) {
		ArrayList<ScheduleVO> list = new ArrayList<ScheduleVO>();
		Cursor cursor = dbOpenHelper.getReadableDatabase().rawQuery(sql, args);
		while (cursor.moveToNext()) {
			// Column indexes follow the order of SELECT_SCHEDULE: ID, date, content.
			list.add(new ScheduleVO(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
		}
		cursor.close();
		return list.isEmpty() ? null : list;
	}
}
