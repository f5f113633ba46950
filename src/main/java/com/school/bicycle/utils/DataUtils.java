package com.school.bicycle.utils;

import android.content.Context;

import com.haibin.calendarview.Calendar;

import java.util.Locale;

/**
 * String, date and size helpers.
 */
public class DataUtils {

    /** A calendar day as the backend writes dates: yyyy-MM-dd. */
    public static String tocalsty(Calendar calendar) {
        return String.format(Locale.CHINA, "%04d-%02d-%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    /** The text with every occurrence of str removed. */
    public static String replacestr(String text, String str) {
        return text.replace(str, "");
    }

    public static boolean containsStr(String text, String str) {
        return text != null && text.contains(str);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
