/*
 * Plays a one-shot Lottie cleaning animation. After 4000 ms it posts an event if asked, opens the
 * result page and closes itself.
 */
package com.lanrorex.manage.biz.home.goal;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.androidquery.util.AQUtility;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.manage.R;

import app.binding.IntentKeys;
import app.base.BaseActivity;
import app.ui.binding.OneClickCleaningBindingImpl;
import app.ad.listeners.ActivityNavigator;

/**
 * 一键清理动画界面
 */
public class OneClickCleaningActivity extends BaseActivity {

    public OneClickCleaningBindingImpl binding;
    public boolean sendEvent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_one_click_cleaning);
        // The extra defaults to true, so a caller must pass false explicitly to skip the event.
        sendEvent = getIntent().getBooleanExtra("isSendEvent", true);

        binding.lottieView.setAnimation(R.raw.cleanacceleratecool);
        binding.lottieView.enableMergePathsForKitKatAndAbove(true);
        binding.lottieView.setRepeatCount(0);
        binding.lottieView.playAnimation();
        // 动画播放 4 秒后关闭本页
        AQUtility.postDelayed(() -> {
            if (sendEvent) {
                // Posts a null payload, so subscribers on ONE_CLICK_CLEAN_KEY get only the signal
                // and no data.
                LiveEventBus.get(IntentKeys.ONE_CLICK_CLEAN_KEY).post(null);
            }
            ActivityNavigator.openOneClickCleaningResult();
            binding.lottieView.resumeAnimation();
            finish();
        }, 4000);
    }

    /**
     * Back presses are swallowed, so the back key cannot leave the page before the delayed
     * callback runs.
     */
    @Override
    public void onBackPressed() {

    }
}
