/*
 * Handles a debounced tap on the one-key clean button by reporting a click statistic and marking
 * the page as cleaned. It then shows a rewarded video whose callbacks go to a RewardAdListener
 * tied back to this click.
 */
package app.clean.onekey;

import android.view.View;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import app.ad.AdLocalConfig;
import app.stats.StatsReporter;
import app.ui.DebouncedClickListener;

/**
 * 一键清理点击事件
 */
public class OneKeyCleanClick extends DebouncedClickListener {
    public final ScanScoreObserver observer;
    
    public OneKeyCleanClick(ScanScoreObserver obs) {
        this.observer = obs;
    }
    
    @Override
    public void onDebouncedClick(View v) {
        StatsReporter.reportEntry("20000001", "一键清理", "click", false);
        // The flag stays true until RewardAdListener clears it when the video closes or fails.
        CleanFragment.setHasCleaned(observer.page, true);
        AdvManager.showVideo(AdLocalConfig.videoStepsGoldText, new RewardAdListener(this));
    }
}
