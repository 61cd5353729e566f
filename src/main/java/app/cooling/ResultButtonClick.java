package app.cooling;

import android.view.View;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.lanrorex.manage.biz.home.activity.cooling.PhoneCoolingResultActivity;

import app.ui.DebouncedClickListener;
import app.ad.AdLocalConfig;
import app.stats.StatsReporter;

/**
 * 降温结果页按钮"持续降温"点击
 *
 * <p>上报点击，设置 mAdLoaded 并以 ResultAdListener 弹视频广告。</p>
 */
public class ResultButtonClick extends DebouncedClickListener {
    public final PhoneCoolingResultActivity activity;

    public ResultButtonClick(PhoneCoolingResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The click is reported before the ad, so it counts even if the ad fails.
        StatsReporter.reportEntry(PhoneCoolingResultActivity.getEventId(activity), "持续降温", "click", false);
        // mAdLoaded is set before the video starts and stays set if the ad errors.
        activity.mAdLoaded = true;
        AdvManager.showVideo(AdLocalConfig.videoChargePackText, new ResultAdListener(this));
    }
}
