package app.core.util;

/**
 * Small helpers for the urls of pages opened from banners.
 */
public class DateUtils {

    /** Adds a query parameter ("key=value") to a url, with "?" or "&" as the url needs. */
    public static String appendParams(String url, String params) {
        if (url == null || url.isEmpty() || params == null || params.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + params;
    }
    /** Milliseconds of today at the given hour, minute and second. */
    public static long timeToday(int hour, int minute, int second) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.HOUR_OF_DAY, hour);
        calendar.set(java.util.Calendar.MINUTE, minute);
        calendar.set(java.util.Calendar.SECOND, second);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** A coin amount in units of ten thousand with two decimals, e.g. 5000 gives "0.50". */
    public static String formatTenThousand(long value) {
        return String.format(java.util.Locale.getDefault(), "%.2f", value / 10000.0);
    }
}
