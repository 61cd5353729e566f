/*
 * Steps the IndexCleanCache page through its scan with three message codes, all ignored once the
 * activity reports it is destroyed. Code 1000 formats the total cache size, splits it on commas
 * into parts saved on the activity, and starts the size animation with those parts. Code 1002
 * opens the detail screen if exit is allowed. Code 1003 runs only when the scan is complete and
 * the animation is running; it then stores the size and opens the result page after 2 seconds.
 */
package app.battery.cleancache;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.manage.biz.home.activity.cache.IndexCleanCacheActivity;

import app.core.util.FileSizeUtils;
import app.ad.listeners.ActivityNavigator;
import app.cache.CacheManager;

/**
 * IndexCleanCache页面的Handler
 */
public class IndexCleanCacheHandler extends Handler {

    public final IndexCleanCacheActivity activity;

    public IndexCleanCacheHandler(IndexCleanCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The destroyed check keeps messages that arrive late from updating an activity that is
        // already gone.
        if (IndexCleanCacheActivity.getDestroyed(activity)) {
            return;
        }

        switch (msg.what) {
            case 1000:
                String size = FileSizeUtils.formatSize(IndexCleanCacheActivity.getTotalCacheSize(activity));
                // The split parts are passed on unchanged, so their count and order follow
                // formatSize's comma-separated output.
                IndexCleanCacheActivity.setSizeParts(activity, size.split(","));
                IndexCleanCacheActivity.callShowSizeAnimation(activity, IndexCleanCacheActivity.getSizeParts(activity));
                break;
            default:
                break;
            // Sent when the count animation ends: the detail screen opens once exit is allowed.
            case 1002:
                if (IndexCleanCacheActivity.getCanExit(activity)) {
                    IndexCleanCacheActivity.callFinishAndOpenDetail(activity);
                }
                break;
            case 1003:
                if (IndexCleanCacheActivity.getScanComplete(activity) && IndexCleanCacheActivity.getAnimationRunning(activity)) {
                    postDelayed(() -> {
                        CacheManager.getInstance().setValue(CacheManager.KEY_CLEAN_SIZE, IndexCleanCacheActivity.getTotalCacheSize(activity));
                        ActivityNavigator.openCleanCacheResult();
                        activity.finish();
                    }, 2000L);
                }
                break;
        }
    }
}
