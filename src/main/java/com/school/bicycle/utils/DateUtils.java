/*
 * Static helpers that turn the current clock, a date-time string or a duration into display
 * strings. Each method builds its own SimpleDateFormat, so no formatter state is shared between
 * calls.
 */
package com.school.bicycle.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {




    //    获取系统时间
    public static String getSystemDate() {
        //获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date(System.currentTimeMillis());
        String year = sdf.format(now);

        return year;
    }

    public static String getSystemDateYear() {
        //获取系统的日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date(System.currentTimeMillis());
        String year = sdf.format(now);

        return year;
    }

    public static String getSystemDateFormat() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        LogUtils.i("text", "currentTimeMillis  " + System.currentTimeMillis());
        // Whole epoch seconds as text: 12,345 ms becomes "12", because integer division drops the
        // milliseconds.
        String dateString = String.valueOf(System.currentTimeMillis() / 1000);
        return dateString;
    }

    public static String todateFormat(String time) {

        SimpleDateFormat format = new SimpleDateFormat(  "yyyy-MM-dd HH:mm:ss"  , Locale.CHINA );
        Date date = null;
        String s = null;
        try {
            // Parses "yyyy-MM-dd HH:mm:ss" into epoch seconds. Null or unparseable input throws
            // inside the try, the exception is caught, and null is returned.
            date = format.parse(time.toString());
            s = String.valueOf(date.getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
    public static String timeParse( long duration ) {

        String time = "" ;
        // Reads duration as seconds. For example, 3725 gives hour 1, minute 62 reduced to 2,
        // second 5, so the result is "01:02:05". At 125 the hour part is left out and the result
        // is "02:05".
        long minute = duration / 60 ;
        long hour = minute / 60 ;
        long second = duration % 60 ;
        minute %= 60 ;

        int round = Math.round((float)second / 1000);
        if( hour > 0 ) {
            if( hour < 10 ) {

                time += "0";
            }
            time += hour + ":" ;


        }
        if( minute < 10 ) {
            time += "0" ;
        }
        time += minute + ":" ;
        if( second < 10 ) {
            time += "0" ;
        }
        time += second ;
        return time ;
    }
}
