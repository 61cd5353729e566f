/*
 * Handles taps on the one-key clean button: it reports the click, sets the fragment's hasCleaned
 * flag, then plays a video ad whose AdVideoListener clears that flag again when the ad closes or
 * fails.
 */
package app.clean.onekey;

import android.view.View;

import app.ui.DebouncedClickListener;
import app.ad.AdLocalConfig;
import app.stats.StatsReporter;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;

public class OneKeyCleanClickListener extends DebouncedClickListener {
    public final CleanFragment fragment;

    public OneKeyCleanClickListener(CleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        StatsReporter.reportEntry("20000001", "一键清理", "click", false);
        CleanFragment.setHasCleaned(fragment, true);
        AdvManager.showVideo(AdLocalConfig.videoStepsGoldText, new AdVideoListener(this));
    }

}
