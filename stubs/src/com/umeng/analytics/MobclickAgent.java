// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent: custom events and page visits are
// recorded locally by EventStore (a page visit with its duration, measured from onPageStart to onPageEnd).
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO,
        MANUAL,
        LEGACY_AUTO,
        LEGACY_MANUAL
    }

    private static volatile PageMode pageMode = PageMode.AUTO;
    private static final Map<String, Long> pageStarts = new HashMap<>();

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return pageMode;
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        if (eventId == null || eventId.isEmpty()) {
            return;
        }
        EventStore.record("event", eventId, map);
    }

    public static void onEvent(Context context, String eventId) {
        onEventObject(context, eventId, null);
    }

    public static void onPageStart(String viewName) {
        if (viewName == null) {
            return;
        }
        synchronized (pageStarts) {
            pageStarts.put(viewName, SystemClock.elapsedRealtime());
        }
    }

    public static void onPageEnd(String viewName) {
        Long start;
        synchronized (pageStarts) {
            start = pageStarts.remove(viewName);
        }
        // An end without its start is not a visit.
        if (start == null) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        values.put("duration", SystemClock.elapsedRealtime() - start);
        EventStore.record("page", viewName, values);
    }
}
