/*
 * Converts between date strings and millisecond timestamps, and formats a duration as mm:ss.
 */
package com.velvotec.knoknok.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    //将字符串转为时间戳
    public static Long date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Parses with the default locale and time zone. If parsing fails, the error is printed
            // and null is returned, so callers must check for null before unboxing.
            return sdf.parse(date_str).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 将时间戳转为字符串
    public static String TimeStamp2date(String format, Long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // timeStamp must be non-null, because it is unboxed here.
        return sdf.format(new Date(timeStamp));
    }

    public static String secondTodata(long duration) {
        // The duration is in milliseconds and is truncated to whole seconds. For example, 125,000
        // ms gives 125 s, which prints as "02:05". Minutes are not wrapped into hours, so
        // 3,725,000 ms prints as "62:05". Anything under a minute gets "00:" as its minute part.
        int time = (int) (duration / 1000);
        String p1;//分钟
        String p2;//秒
        if (time >= 60) {
            p1 = (time / 60 >= 10 ? "" : "0") + time / 60 + ":";
        } else {
            p1 = "00:";
        }
        p2 = time % 60 >= 10 ? "" + time % 60 : "0" + time % 60;
        return p1 + p2;
    }
}
