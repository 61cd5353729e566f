/*
 * Runs the closing sequence of the GoCleanCache page once both the getFinished flag and the
 * animation-finished flag are true, whatever the message code. It hides the counting layout and
 * plays the raw Lottie animation once. After 2 seconds it stores the total size under
 * KEY_CLEAN_SIZE, opens the result page and finishes the activity. A message that arrives while
 * either flag is false is ignored, so whichever event completes last has to send a message for the
 * sequence to run.
 */
package app.battery.cleancache;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanrorex.manage.biz.home.activity.cache.GoCleanCacheActivity;
import com.lanrorex.uu.R;

import app.ad.listeners.ActivityNavigator;
import app.cache.CacheManager;

/**
 * GoCleanCache页面的Handler
 */
public class GoCleanCacheHandler extends Handler {

    public final GoCleanCacheActivity activity;

    public GoCleanCacheHandler(GoCleanCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (GoCleanCacheActivity.getFinished(activity) && GoCleanCacheActivity.getAnimationFinished(activity)) {
            GoCleanCacheActivity.getBinding(activity).layout.setVisibility(View.GONE);
            GoCleanCacheActivity.getBinding(activity).lottieView.setAnimation(R.raw.virucuccess);
            GoCleanCacheActivity.getBinding(activity).lottieView.setImageAssetsFolder("virucuccess/images/");
            GoCleanCacheActivity.getBinding(activity).lottieView.enableMergePathsForKitKatAndAbove(true);
            GoCleanCacheActivity.getBinding(activity).lottieView.setRepeatCount(0);
            GoCleanCacheActivity.getBinding(activity).lottieView.playAnimation();
            postDelayed(() -> {
                CacheManager.getInstance().setValue(CacheManager.KEY_CLEAN_SIZE, GoCleanCacheActivity.getTotalSize(activity));
                ActivityNavigator.openCleanCacheResult();
                activity.finish();
            }, 2000L);
        }
    }
}
