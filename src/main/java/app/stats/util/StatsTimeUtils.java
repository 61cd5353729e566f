/*
 * Time helpers working in epoch milliseconds, where isSameDay compares calendar days in a given
 * zone.
 */
package app.stats.util;

import android.annotation.SuppressLint;

import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class StatsTimeUtils {
    public static long now() {
        return System.currentTimeMillis();
    }

    public static boolean isSameDay(long ts1, long ts2, TimeZone zone) {
        long delta = ts1 - ts2;
        // The 24-hour window rejects far-apart times before both day numbers are computed.
        return delta < 24L * 60L * 60L * 1000L
                && delta > -24L * 60L * 60L * 1000L
                && dayNumber(ts1, zone) == dayNumber(ts2, zone);
    }

    /**
     * 计算指定时间是距离公元1970年1月1日的第几天
     */
    public static long dayNumber(long ts, TimeZone zone) {
        // The zone offset is added before dividing to get the local day; for example, ts 0 at +8h
        // gives 28800000 / 86400000, which is day 0.
        return (zone.getOffset(ts) + ts) / 86400000L;
    }
}
