/*
 * Plays a virus-killing animation with a rising percentage counter. onCreate binds the views,
 * plays a one-shot Lottie clip and starts an endlessly spinning icon. After 1s it switches to a
 * looping clip and starts ProgressRunnable on a new thread. That thread adds 1 to progress every
 * 40ms and sends a message to ProgressHandler on the main thread, which shows the number. At 100
 * it marks TYPE_VIRUS in CacheManager, shows the completion text and reveals the banner ad. The
 * finished and destroyed flags stop both the loop and the handler.
 */
package com.lanrorex.manage.biz.home.activity.virus;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.shadow.view.FullScreenBannerAdv;

import com.airbnb.lottie.LottieDrawable;
import com.androidquery.util.AQUtility;
import com.lanrorex.manage.R;
import com.lanrorex.manage.skin.SkinLottieAnimationView;

import app.ad.AdLocalConfig;
import app.base.BaseActivity;
import app.cache.CacheManager;
import app.virus.listener.VirusAdvListener;

public class VirusKillingActivity extends BaseActivity {

    /**
     * Cycles 0 to 3 on the worker thread and travels in each message's arg1.
     */
    public int stage = 0;
    /**
     * Raised by the worker thread and read by ProgressHandler on the main thread; 100 ticks at
     * 40ms take about 4s.
     */
    public int progress = 0;
    public Runnable progressTask;//文字更换线程
    public ImageView icon;//旋转图标
    public TextView numberText;//数字变化
    public SkinLottieAnimationView animationView;//动画背景
    public FullScreenBannerAdv bannerAdv;//广告层
    public ObjectAnimator rotateAnimator = null;//旋转动画
    public Handler handler;//通信
    public TextView statusText;//结果
    /**
     * Set by ProgressHandler on the first message at 100 or more; it makes completion run once and
     * ends the worker loop.
     */
    public boolean finished;

    /**
     * Volatile so the worker loop sees the write made by onDestroy on the main thread.
     */
    public volatile boolean destroyed;

    @Override
    public void onBackPressed() {
        // Disable back button
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_killing);
        bindViews();
        startKillAnimation();
    }

    /**
     * 开始杀毒
     */
    public final void startKillAnimation() {
        animationView.setAnimation(R.raw.viruskilling);
        animationView.setImageAssetsFolder("raw/");
        animationView.enableMergePathsForKitKatAndAbove(true);
        animationView.setRepeatCount(0);
        animationView.playAnimation();
        startRotation();
        // After 1000ms the one-shot clip is replaced by a looping one, and counting starts only
        // then.
        AQUtility.postDelayed(() -> {
            animationView.setAnimation(R.raw.viruskillingbottom);
            animationView.setImageAssetsFolder("raw/");
            animationView.enableMergePathsForKitKatAndAbove(true);
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.playAnimation();
            progressTask = new ProgressRunnable();
            new Thread(progressTask).start();
        }, 1000L);
    }

    /**
     * 绑定视图
     */
    public final void bindViews() {
        icon = findViewById(R.id.img_jb);
        numberText = findViewById(R.id.tv_num);
        animationView = findViewById(R.id.goal_anim_view);
        bannerAdv = findViewById(R.id.badv);
        statusText = findViewById(R.id.tv_virus_killing_status);
        // A no-argument Handler binds to the current thread's Looper, here the main thread, so
        // view updates happen there. It must exist before the worker starts because the runnable
        // sends through it.
        handler = new ProgressHandler();
    }

    @Override
    public void onDestroy() {
        // Set first so messages already queued are ignored and the worker loop exits on its next
        // check.
        destroyed = true;
        if (handler != null) {
            handler.removeCallbacks(progressTask);
        }
        super.onDestroy();
    }

    /**
     * 開始動畫
     */
    public final void startRotation() {
        if (rotateAnimator == null) {
            // 720 to 0 degrees gives two reverse turns per 3.5s; the later INFINITE repeat count
            // replaces the 100.
            rotateAnimator = ObjectAnimator.ofFloat(icon, "rotation", 720f, 0f);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(100);
            rotateAnimator.setDuration(3500);
            rotateAnimator.setRepeatCount(Animation.INFINITE);
            rotateAnimator.start();
        } else {
            // A second call resumes the existing animator instead of creating a new one.
            rotateAnimator.resume();
        }
    }

    /**
     * 恢復動畫
     */
    public final void resumeRotation() {
        if (rotateAnimator != null) {
            rotateAnimator.resume();
        }
    }

    /**
     * 加载广告页
     */
    public final void loadBannerAdv() {
        bannerAdv.initAdv(AdLocalConfig.bannerVirusKillAnimationText, new VirusAdvListener(this));
    }

    /**
     * 展示广告页
     */
    public final void showBannerAdv() {
        bannerAdv.setVisibility(View.VISIBLE);
        loadBannerAdv();
    }

    /**
     * 进度
     */
    class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (destroyed) {
                return;
            }
            int index = msg.arg1;
            String text = (String) msg.obj;
            // The first message with progress at 100 or more completes the run; later messages
            // fall through both branches because finished is true.
            if (progress >= 100 && !finished) {
                resumeRotation();
                finished = true;
                numberText.clearAnimation();
                icon.setVisibility(View.INVISIBLE);
                statusText.setText("杀毒完成");
                CacheManager.getInstance().markVirusKilled(CacheManager.TYPE_VIRUS);
                showBannerAdv();
            } else if (progress < 100 && !finished) {
                // Shows the raw count, e.g. "57", while below 100.
                numberText.setText(progress + "");
            }
        }
    }

    /**
     * 定时任务
     */
    class ProgressRunnable implements Runnable {
        @Override
        public void run() {
            // stage wraps from 3 back to 0, so the loop ends only when finished or destroyed is set.
            // A few extra ticks may push progress past 100 before the loop sees the flag.
            while (stage <= 3 && !finished && !destroyed) {
                try {
                    // 40ms per tick sets the counter speed; an interrupt is only logged and the
                    // tick still counts.
                    Thread.sleep(40);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progress = progress + 1;
                Message msg = Message.obtain();
                msg.arg1 = stage;
                msg.obj = "正在杀毒";
                // Sent from the worker thread; the Message comes from the shared pool and is
                // handled on the main thread.
                handler.sendMessage(msg);
                stage++;
                if (stage > 3) {
                    stage = 0;
                }
            }
        }
    }
}
