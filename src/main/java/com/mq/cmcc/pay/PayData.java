/*
 * Keeps the coin balance, chosen background index and bought item lists in static fields mirrored
 * to the BUYDATA preferences file. Each public mutator first reloads every field with getbuydata,
 * changes them, then writes them all back through savedata, so stored values replace any unsaved
 * static change. Bought items are kept as concatenated "/name;" tokens and looked up by substring
 * search.
 */
package com.mq.cmcc.pay;

import android.content.Context;
import android.content.SharedPreferences;

// PayData类
public class PayData {
	public static String PREFS_NAME = "BUYDATA";
	public static int g_iback = 1;
	public static int g_imoney = 0;
	public static String g_buybgdata = "";
	public static String g_buyemotdata = "";

	public static int g_icostmoney = 100;//每个表情或背景需要的今钱数量

	public static boolean getbuydata(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				0);

		getbuydata(settings);
		return true;
	}

	public static boolean getbuydata(SharedPreferences settings) {
		// Defaults match the fields' initial values, so a first run gives background 1, balance 0
		// and no purchases.
		g_iback = settings.getInt("g_iback", 1);
		g_imoney = settings.getInt("g_imoney", 0);
		g_buybgdata = settings.getString("g_buybgdata", "");
		g_buyemotdata = settings.getString("g_buyemotdata", "");
		return true;
	}

	public static boolean savepaydata(Context context, int ipayindex) {
		// Only indexes 1 to 5 credit coins; other indexes save nothing but still return true.
		// Example: index 3 adds 800.
		if (ipayindex > 0 && ipayindex < 6) {
			// 获取前面保存的数据
			getbuydata(context);
			g_imoney += getpaymoney(ipayindex);
			savedata(context);
		}

		return true;
	}

	public static int getpaymoney(int ipayindex) {
		int icurmoney = 0;
		switch (ipayindex) {
		case 1:
			icurmoney = 200;
			break;
		case 2:
			icurmoney = 400;
			break;
		case 3:
			icurmoney = 800;
			break;
		case 4:
			icurmoney = 1000;
			break;
		case 5:
			icurmoney = 2000;
			break;
		}
		return icurmoney;
	}

	public static boolean savebuydata(Context context, String strbt,
			String strbuydata) {

		if (!checkIsBuy(context, strbt, strbuydata)) {
			// 尚未购买
			if (strbt == "bg") {
				// Appends one token, e.g. stored "/a;" plus item "b" gives "/a;/b;".
				g_buybgdata = g_buybgdata.trim() + getRecName(strbuydata);
			} else {
				g_buyemotdata = g_buyemotdata.trim() + getRecName(strbuydata);
			}
			// Each new purchase costs g_icostmoney coins; an item already bought is neither
			// charged nor saved again.
			g_imoney -= g_icostmoney;
			// 存储数据
			savedata(context);
		}
		return true;
	}

	public static boolean checkIsBuy(Context context, String strbt,
			String strbuydata) {
		getbuydata(context);

		String strSaveData = "";
		if (strbt == "bg") {
			strSaveData = g_buybgdata.trim();
		} else {
			strSaveData = g_buyemotdata.trim();
		}

		if (strSaveData.indexOf(getRecName(strbuydata)) > -1) {
			// 已经购买
			return true;
		}
		return false;
	}

	public static String getRecName(String strbuydata) {
		// Slash and semicolon delimit names, so a search for "/1;" does not match inside "/11;".
		return "/" + strbuydata + ";";
	}

	public static void saveselbgdata(Context context, int ibackgroundindex) {
		// 获取前面保存的数据
		getbuydata(context);
		// Indexes 2 to 12 are kept; anything else, e.g. 0 or 13, falls back to 1.
		if (ibackgroundindex > 1 && ibackgroundindex <= 12) {
			g_iback = ibackgroundindex;
		} else {
			g_iback = 1;
		}
		
		// 存储数据
		savedata(context);
	}

	private static void savedata(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("g_iback", g_iback);
		editor.putInt("g_imoney", g_imoney);

		editor.putString("g_buybgdata", g_buybgdata);
		editor.putString("g_buyemotdata", g_buyemotdata);
		editor.commit();
	}
}
