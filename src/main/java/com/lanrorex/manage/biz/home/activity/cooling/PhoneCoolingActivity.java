/*
 * Runs the phone-cooling screen. onCreate picks a Lottie animation from the "isContinued" intent
 * extra and registers a BatteryTempReceiver for battery-change broadcasts. animateCooling counts a
 * temperature number up or down in tvCool. The receiver and CoolingAnimListener are given this
 * activity and reach it through the public static accessors, so targetTemp, currentTemp, scanning
 * and finished are shared with those classes. A non-zero animateCooling call starts from whatever
 * currentTemp an earlier type-0 call left, or from the initial 40.
 */
package com.lanrorex.manage.biz.home.activity.cooling;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrorex.manage.R;
import com.lanrorex.manage.skin.SkinLottieAnimationView;

import app.base.BaseActivity;
import app.cooling.BatteryTempReceiver;
import app.cooling.CoolingAnimListener;
import app.stats.StatsReporter;

import java.util.Random;

public class PhoneCoolingActivity extends BaseActivity {
    /**
     * End value of the count-down and base of the type-0 reading; stays 25 until setTargetTemp
     * changes it.
     */
    public int targetTemp = 25;

    public TextView tvCool;
    public ImageView imgCooling;

    public TextView tvContext;

    public SkinLottieAnimationView animationView;
    public boolean scanning;
    public boolean isContinued;
    public boolean finished;
    /**
     * Reading shown on screen; animateCooling(0) overwrites it, and any other type counts down
     * from it.
     */
    public int currentTemp = 40;

    /**
     * Built with this activity at construction, so it already exists when onCreate registers it
     * and onDestroy unregisters it.
     */
    public BroadcastReceiver mBatteryReceiver = new BatteryTempReceiver(this);

    // Accessors used by the listener classes
    public static boolean getFinished(PhoneCoolingActivity activity) {
        return activity.finished;
    }

    public static void setFinished(PhoneCoolingActivity activity, boolean finished) {
        activity.finished = finished;
    }

    public static void setTargetTemp(PhoneCoolingActivity activity, int targetTemp) {
        activity.targetTemp = targetTemp;
    }

    public static void startCooling(PhoneCoolingActivity activity, int type) {
        activity.animateCooling(type);
    }

    public static TextView getTvContext(PhoneCoolingActivity activity) {
        return activity.tvContext;
    }

    public static SkinLottieAnimationView getAnimationView(PhoneCoolingActivity activity) {
        return activity.animationView;
    }

    public static boolean getScanning(PhoneCoolingActivity activity) {
        return activity.scanning;
    }

    public static boolean getContinued(PhoneCoolingActivity activity) {
        return activity.isContinued;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_cooling);
        tvCool = findViewById(R.id.tv_cool);
        imgCooling = findViewById(R.id.img_cooling);
        tvContext = findViewById(R.id.tv_context);
        animationView = findViewById(R.id.phone_cooling_anim_view);
        // Chooses the mode: true plays the phonecooling animation, while false or a missing extra
        // plays scanningcool; both branches register the same receiver.
        isContinued = getIntent().getBooleanExtra("isContinued", false);
        if (isContinued) {
            // 初始化持续模式界面
            animationView.setAnimation(R.raw.phonecooling);
            animationView.enableMergePathsForKitKatAndAbove(true);
            // A repeat count of 0 plays the animation once.
            animationView.setRepeatCount(0);
            animationView.playAnimation();
            registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } else {
            registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            // 初始化扫描界面
            animationView.setAnimation(R.raw.scanningcool);
            animationView.enableMergePathsForKitKatAndAbove(true);
            animationView.setRepeatCount(0);
            animationView.playAnimation();
        }

    }

    /**
     * Builds a fresh integer animator on each call and hands it, with the type, to a
     * CoolingAnimListener for its lifecycle events.
     */
    public final void animateCooling(int type) {
        mBatteryReceiver.clearAbortBroadcast();
        ValueAnimator animator;
        if (type == 0) {
            // nextInt(9) + 1 yields 1 to 9, so with targetTemp 25 the reading lands between 26 and
            // 34.
            currentTemp = targetTemp + (new Random().nextInt(9) + 1);
            // Type 0 counts up from 10 to that reading in 3 s; any other type counts down from
            // currentTemp to targetTemp in 6 s, for example 31 down to 25.
            animator = ValueAnimator.ofInt(10, currentTemp);
            animator.setDuration(3000);
        } else {
            animator = ValueAnimator.ofInt(currentTemp, targetTemp);
            animator.setDuration(6000);
        }
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            tvCool.setText(value + "");
        });
        animator.addListener(new CoolingAnimListener(this, type));
        animator.start();

        if(isContinued){
            // Runs on every animateCooling call in continued mode, so each phase reports it.
            StatsReporter.reportEntry("20000011", "进入动画", "click", false);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(mBatteryReceiver);
        super.onDestroy();
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }

}
