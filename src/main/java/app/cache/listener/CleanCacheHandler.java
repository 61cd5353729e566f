/*
 * Drives the clean-cache countdown from the activity's tick count. Each message that arrives while
 * the count is below 100 increments the count, shows it, and queues message 1 again 56 ms later.
 * The first message at 100 ends the loop and shows the completion title and the success animation.
 * Two seconds later it opens the cache-complete screen and finishes the activity. The loop runs
 * only after something sends the first message.
 */
package app.cache.listener;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.manage.biz.home.activity.memory.CleanCacheActivity;
import com.lanrorex.uu.R;

import app.ad.listeners.ActivityNavigator;

public class CleanCacheHandler extends Handler {

    public final CleanCacheActivity activity;

    public CleanCacheHandler(CleanCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (CleanCacheActivity.getTickCount(activity) < 100) {
            CleanCacheActivity.incrementTickCount(activity);
            CleanCacheActivity.getBinding(activity).countText.setText("" + CleanCacheActivity.getTickCount(activity));
            // Starting from a count of 0, the completion branch runs about 5.6 s after the first
            // message (100 × 56 ms).
            sendEmptyMessageDelayed(1, 56);
        } else {
            // Drops any message 1 still queued, so the count cannot resume after completion.
            removeMessages(1);//清除定时器
            CleanCacheActivity.getBinding(activity).titleText.setText("清理完成");
            CleanCacheActivity.getBinding(activity).countText.setText("");
            CleanCacheActivity.getBinding(activity).animView.setAnimation(R.raw.virucuccess);
            CleanCacheActivity.getBinding(activity).animView.setImageAssetsFolder("virucuccess/images/");
            CleanCacheActivity.getBinding(activity).animView.enableMergePathsForKitKatAndAbove(true);
            CleanCacheActivity.getBinding(activity).animView.setRepeatCount(0);
            CleanCacheActivity.getBinding(activity).animView.playAnimation();
            postDelayed(() -> {
                ActivityNavigator.openCacheComplete();
                activity.finish();
            }, 2000);
        }
    }
}
