package com.midelix.ydyl.tools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and counts as the lists show them.
 */
public class DateUtils {

    /**
     * A view count: below 10000 as is, otherwise in 万 with one decimal, e.g. 12345 -> "1.2万".
     */
    public static String getclickNumber(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // Divides as float and rounds to one decimal, so 99999 -> "10.0万".
        return String.format(Locale.US, "%.1f万", number / 10000f);
    }

    /**
     * A like count, shown like a view count.
     */
    public static String getLikeNumber(int number) {
        return getclickNumber(number);
    }

    /**
     * The start time of a live broadcast (milliseconds), e.g. "03月08日 19:30".
     */
    public static String getLiveDate(long time) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * A visit time (milliseconds): the time of day for today, otherwise the date.
     */
    public static String getVisitorDate(long time) {
        // Today runs from local midnight up to, but not including, the next midnight. A future
        // time on a later day gets the date form.
        if (time >= getTimesmorning() && time < getTimesnight()) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * Today's 00:00 in milliseconds.
     */
    public static long getTimesmorning() {
        // Uses the device's default time zone.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Tomorrow's 00:00 in milliseconds (the end of today).
     */
    public static long getTimesnight() {
        return getTimesmorning() + 24L * 60 * 60 * 1000;
    }

    /**
     * A duration in seconds as "mm:ss", e.g. 75 -> "01:15".
     */
    public static String toTime(long seconds) {
        // Minutes are not capped at 59, so 3700 -> "61:40".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A chat message time (seconds): "HH:mm" today, "昨天 HH:mm" yesterday, otherwise with the date.
     */
    public static String getTimeStr(long timeStamp) {
        // The input is in seconds, unlike the millisecond inputs above.
        long time = timeStamp * 1000;
        long morning = getTimesmorning();
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        // Any time from today's midnight on, future times included, shows only the time.
        if (time >= morning) {
            return hm;
        } else if (time >= morning - 24L * 60 * 60 * 1000) {
            return "昨天 " + hm;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
