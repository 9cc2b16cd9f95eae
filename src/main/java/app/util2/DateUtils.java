/*
 * Converts between yyyy-MM-dd HH:mm:ss strings, epoch milliseconds and display strings, using the
 * device's default time zone. formatRelativeTime parses such a string and picks a label from the
 * elapsed time and from the calendar-day distance to now. startOfDay supplies the local midnights
 * used to measure that distance.
 */
package app.util2;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 日期时间字符串转时间戳
     *
     * @param formattedDate  格式化的日期，格式为"yyyy-MM-dd HH:mm:ss"
     * @return 时间戳，单位为毫秒；如果解析失败，则返回0
     */
    public static long parseDateTime(String formattedDate) {
        // A new formatter is built on each call. Unparseable text is logged and yields 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = sdf.parse(formattedDate);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 根据输入的日期时间格式化字符串，返回相对时间（例如：刚才、今天、昨天）
     *
     * @param formattedDate 输入的日期时间格式化字符串，格式为"yyyy-MM-dd HH:mm:ss"
     * @return 相对时间字符串
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatRelativeTime(String formattedDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputTimeFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat outputDateTimeFormat = new SimpleDateFormat("EEEE HH:mm");
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("MM-dd HH:mm");

        try {
            Date inputDate = inputFormat.parse(formattedDate);
            Calendar inputCalendar = Calendar.getInstance();
            Calendar currentCalendar = Calendar.getInstance();
            inputCalendar.setTime(inputDate);

            // daysDiff counts calendar days between the two dates. Yesterday 23:00 seen at
            // 08:00 today gives 1, and "昨天". A future time gives a negative difference, which
            // falls into "刚才".
            long millisDiff = currentCalendar.getTimeInMillis() - inputCalendar.getTimeInMillis();
            // Rounding instead of truncating keeps the count whole when a daylight-saving change
            // makes a day 23 or 25 hours long.
            long daysDiff = Math.round((startOfDay(currentCalendar) - startOfDay(inputCalendar)) / (1000.0 * 60 * 60 * 24));
            boolean isSameYear = inputCalendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR);

            // The under-a-minute test runs first. An entry from 23:59:50, viewed at 00:00:10,
            // reads "刚才" even though daysDiff is 1.
            if (millisDiff < 60 * 1000) {
                return "刚才";
            } else if (daysDiff == 0) {
                return "今天 " + outputTimeFormat.format(inputDate);
            } else if (daysDiff == 1) {
                return "昨天 " + outputTimeFormat.format(inputDate);
            } else if (daysDiff == 2) {
                return "前天 " + outputTimeFormat.format(inputDate);
            } else if (daysDiff < 7) {
                return outputDateTimeFormat.format(inputDate);
            } else if (isSameYear) {
                return outputDateFormat.format(inputDate);
            } else {
                return formattedDate;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Also the result when parsing fails.
        return formattedDate;
    }

    private static long startOfDay(Calendar calendar) {
        // Works on a clone, so the caller's calendar is not moved to midnight.
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /**
     * 根据时间戳得到 yyyy-MM-dd HH:mm:ss格式的字符串
     */
    public static String formatDateTime(long formattedDate) {
        // Uses the default time zone, so the same timestamp can give different text on devices in
        // different zones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(formattedDate);
        return sdf.format(date);
    }

    public static String formatDateWithPattern(long formattedDate, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date(formattedDate);
        return sdf.format(date);
    }

    public static String formatTime(long formattedTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date = new Date(formattedTime);
        return sdf.format(date);
    }
}
