/*
 * Holds a shared background string array, which is currently empty.
 */
package com.frank.constant;

@SuppressWarnings("ALL")
public class CalendarConstant {
    public static final String[] background = {
    };
}
