/*
 * Formats epoch milliseconds as text with three decoded date patterns, and formats a duration as
 * hours, minutes and seconds. Each call builds a new SimpleDateFormat with the default locale and
 * time zone, so no formatter is shared between threads.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.strings.StringDecoder;

public class TimeUtils {
    public static String formatDate(long time) {
        Date date = new Date(time);
        return new SimpleDateFormat(StringDecoder.decode("")).format(date);
    }

    public static String formatDateTime(long time) {
        Date date = new Date(time);
        return new SimpleDateFormat(StringDecoder.decode("")).format(date);
    }

    public static String formatTimestamp(long time) {
        Date date = new Date(time);
        return new SimpleDateFormat(StringDecoder.decode("")).format(date);
    }

    public static String formatDuration(long timeInMs) {
        // Integer division gives the whole units. For example, 3,725,000 ms gives s=3725, min=62
        // and hr=1, so the parts are 1, 2 and 5.
        long s = timeInMs / 1000, min = s / 60, hr = min / 60;
        // Hours are not wrapped at 24, so 90,000,000 ms gives 25 hours. Negative input gives
        // negative parts.
        int hours = (int) hr, minutes = (int) (min % 60), seconds = (int) (s % 60);
        StringBuilder sb = new StringBuilder();

        if (hours < 10) {
            sb.append(StringDecoder.decode(""));
        }
        sb.append(hours);

        // Minutes and seconds each take one of two decoded prefixes, depending on whether the
        // value has one digit or two.
        if (minutes < 10) {
            sb.append(StringDecoder.decode(""));
        } else {
            sb.append(StringDecoder.decode(""));
        }
        sb.append(minutes);

        if (seconds < 10) {
            sb.append(StringDecoder.decode(""));
        } else {
            sb.append(StringDecoder.decode(""));
        }
        sb.append(seconds);
        return sb.toString();
    }
}
