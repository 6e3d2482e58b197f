/*
 * Debounces clicks: returns true if called within 1000 ms of the last accepted call, and only
 * accepted calls reset the shared timestamp.
 */
package com.frank.constant;

public class Utils {
    public static synchronized boolean isFastClick() {
        boolean flag = true;
        long currentTime = System.currentTimeMillis();// 当前系统时间
        if (currentTime - lastClickTime < 1000) {
            flag = true;
        } else {
            lastClickTime = currentTime;
            flag = false;
        }
        return flag;
    }

    private static long lastClickTime;
}
