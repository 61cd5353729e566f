/*
 * Reads the signal power and average speed saved in wifiStore, formats them into the header texts
 * and plays a timed entry sequence. onCreate sets the binding first, because showResult,
 * setupButtons and startAnimations all go through it. The animations are timed against each other:
 * header scale and fade over 0 to 500 ms, title and bottom fade over 800 ms, the scroll content
 * slides in from 1000 ms and scrolls down from 1300 ms.
 */
package com.lanrorex.manage.biz.home.activity.wifi;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.manage.R;

import app.base.BaseActivity;
import app.core.util.FileSizeUtils;
import app.stats.StatsReporter;
import app.ui.binding.CalculationWifiBindingImpl;
import app.wifi.listener.WifiScrollListener;
import d.a.a.h.prefs.SpCache;

import java.text.DecimalFormat;

/**
 * WiFi测算完成
 *
 * <p>Result of the green WiFi detection: the signal power and speed GreenWifiActivity stored, and the
 * other features below.</p>
 */
public class CalculationWifiComActivity extends BaseActivity {

    /**
     * Reachable from outside through the static getter; null until onCreate sets it.
     */
    public CalculationWifiBindingImpl binding;

    public static CalculationWifiBindingImpl getBinding(CalculationWifiComActivity activity) {
        return activity.binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page id sent with every StatsReporter.reportEntry call from this page.
        pageName = "20000018";
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calculation_wifi);

        showResult();

        setupButtons();

        startAnimations();
    }

    /**
     * 显示检测结果
     */
    public final void showResult() {
        binding.funList.setupList(this, 7);
        // Missing keys read as 0, so without a finished detection the page shows 0.00 nW and a
        // zero speed.
        float radiation = SpCache.wifiStore.getFloat("green_wifi_radiation", 0f);
        // Stored in KB/s, so it is turned into bytes before it is split into number and unit.
        long speed = SpCache.wifiStore.getLong("green_wifi_speed", 0);
        String[] details = FileSizeUtils.formatSizeParts(speed * 1024.0);
        binding.resultText.setText("WiFi辐射 " + new DecimalFormat("0.00").format(radiation) + " nW");
        // details[0] is the number and details[1] the unit, joined with "/s"; a stored 512 is
        // passed on as 524288.0 bytes.
        binding.descText.setText("下载速度 " + details[0] + details[1] + "/s");
    }

    /**
     * 配置关闭按钮
     */
    public final void setupButtons() {
        binding.closeButton.setOnClickListener(v -> {
            // The click is reported before the activity finishes.
            StatsReporter.reportEntry(pageName, "关闭界面", "close", false);
            finish();
        });
    }

    /**
     * 初始化动画
     */
    public final void startAnimations() {
        fadeInViews();

        // A pivot at the top keeps the top edge fixed, so the scale shrinks the background toward
        // it.
        binding.headerBackground.setPivotY(0);
        int screenHeight = ScreenUtils.getAppScreenHeight();
        // Same ratio as the other result pages: 219dp over the app screen height.
        float ratio = 1f * SizeUtils.dp2px(219) / screenHeight;

        // Scales the background from full height to ratio of it; a background as tall as the app
        // screen ends 219dp tall.
        ObjectAnimator backgroundScaleAnim = ObjectAnimator.ofFloat(binding.headerBackground, "scaleY", 1f, ratio);
        backgroundScaleAnim.setDuration(500);
        ObjectAnimator headerAlphaAnim = ObjectAnimator.ofFloat(binding.alphaView, "alpha", 0f, 1f);
        headerAlphaAnim.setDuration(500);
        binding.lottieView.setAnimation(R.raw.accelera_viruce);
        binding.lottieView.setImageAssetsFolder("ani/accelera_viruce/images/");
        binding.lottieView.enableMergePathsForKitKatAndAbove(true);
        // A repeat count of 0 plays the Lottie animation once.
        binding.lottieView.setRepeatCount(0);
        binding.lottieView.playAnimation();

        backgroundScaleAnim.start();
        headerAlphaAnim.start();

        ObjectAnimator scrollAlphaAnim = ObjectAnimator.ofFloat(binding.scrollView, "alpha", 0f, 1f);
        // setDuration returns the animator, so the delay is chained; fade and 200dp slide-up run
        // together from 1000 to 1500 ms.
        scrollAlphaAnim.setDuration(500).setStartDelay(1000);
        scrollAlphaAnim.start();
        ObjectAnimator scrollTranslateAnim = ObjectAnimator.ofFloat(binding.scrollView, "translationY", SizeUtils.dp2px(200), 0f);
        scrollTranslateAnim.setDuration(500).setStartDelay(1000);
        scrollTranslateAnim.start();
        // From 1300 to 1800 ms the content scrolls down to 131.5dp.
        ValueAnimator scrollAnim = ValueAnimator.ofFloat(0, 1);
        scrollAnim.addUpdateListener(valueAnimator -> {
            float fraction = (float) valueAnimator.getAnimatedValue();
            // Values outside 0..1 are ignored, so the scroll never goes past 0 or 131.5dp.
            if (fraction >= 0 && fraction <= 1) {
                // At fraction 0.5 the content is scrolled to 65.75dp, converted to pixels on each
                // frame.
                binding.scrollView.scrollTo(0, SizeUtils.dp2px(131.5f * fraction));
            }
        });
        scrollAnim.setStartDelay(1300);
        scrollAnim.setDuration(500).start();

        // 131.5 must match the scroll distance used in the animator above.
        binding.scrollView.setOnScrollChangeListener(new WifiScrollListener(this, 131.5f, screenHeight));
    }

    /**
     * 视图淡入动画
     */
    public final void fadeInViews() {
        // fadeInViews runs first in startAnimations, so these 800 ms fades start together with the
        // header animations.
        ObjectAnimator titleAlphaAnim = ObjectAnimator.ofFloat(binding.titleView, "alpha", 0f, 1f);
        titleAlphaAnim.setDuration(800);
        ObjectAnimator bottomAlphaAnim = ObjectAnimator.ofFloat(binding.bottomView, "alpha", 0f, 1f);
        bottomAlphaAnim.setDuration(800);
        titleAlphaAnim.start();
        bottomAlphaAnim.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, including a return from another page, not only after onCreate.
        StatsReporter.reportEntry(pageName, "", "show", false);
    }
}
