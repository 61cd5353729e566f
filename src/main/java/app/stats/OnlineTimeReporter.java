/*
 * Builds one online-time record per page visit and queues it on the log-saving thread. A single
 * flag guards the upload chain, so at most one OnlineLogUploader chain runs at a time.
 */
package app.stats;

import android.text.TextUtils;

import app.stats.util.PigExecutor;
import app.stats.util.SaveLogHandler;

public class OnlineTimeReporter {
    public static volatile boolean scheduled;

    public static void reportOnlineTime(String pageId, String pageUrl, long durationMillis) {
        if (TextUtils.isEmpty(pageId)) {
            return;
        }
        // A missing URL is written as the text null, and the duration is quoted; for example, 1500
        // ms becomes "1500".
        String payload = "{ \"pageid\": \"" + pageId + "\"" +
                ",\"pageurl\": \"" + (TextUtils.isEmpty(pageUrl) ? "null" : pageUrl) + "\"" +
                ",\"onlinetime\": \"" + durationMillis + "\"}";
        SaveLogHandler.post(new OnlineLogTask(payload));
    }

    public static synchronized void scheduleOnlineUpload() {
        // The check and set happen under the class lock shared with setScheduled, so a call made
        // while a chain runs returns without starting another uploader.
        if (scheduled) {
            return;
        }
        scheduled = true;

        PigExecutor.execute(new OnlineLogUploader());
    }

    public static synchronized boolean setScheduled(boolean scheduled) {
        return OnlineTimeReporter.scheduled = scheduled;
    }
}
