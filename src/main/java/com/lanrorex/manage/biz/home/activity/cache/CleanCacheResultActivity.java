/*
 * Shows the byte total stored under KEY_CACHE_SIZE and plays an entry sequence. The header and
 * icon fade in, and the top background shrinks toward a 219 dp band while the card fades in. The
 * scroll view then slides up and scrolls itself by 131.5 dp. onCreate sets the binding before the
 * three setup steps, because all of them read it, and the close button reports a close event under
 * pageName before finishing the activity.
 */
package com.lanrorex.manage.biz.home.activity.cache;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.manage.R;

import app.core.util.FileSizeUtils;
import app.base.BaseActivity;
import app.cache.CacheManager;
import app.battery.cleancache.CleanCacheScrollListener;
import app.core.manage.biz.home.activity.cache.CleanResultAnimatorListener;
import app.core.manage.databinding.CleanCacheResultBinding;
import app.stats.StatsReporter;

public class CleanCacheResultActivity extends BaseActivity {

    public CleanCacheResultBinding binding;

    public static CleanCacheResultBinding getBinding(CleanCacheResultActivity activity) {
        return activity.binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageName is set before any report, because onResume and the close button both send it.
        pageName = "20000009";
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clean_cache_resurt);

        bindResultText();
        setupCloseButton();
        startResultAnimations();
    }

    @Override
    public void onResume() {
        super.onResume();

        StatsReporter.reportEntry(pageName, "", "show", false);
    }

    public final void bindResultText() {
        binding.titleBar.setupList(this, 2);

        // Reads the byte total saved by recordCleanCache or cleanCacheAndReport and shows it as
        // number, unit and a success suffix.
        String[] sizeParts = FileSizeUtils.formatSizeParts(
                CacheManager.getInstance().get(CacheManager.KEY_CACHE_SIZE));
        binding.resultText.setText(sizeParts[0] + sizeParts[1] + " 成功清理");
    }

    public final void setupCloseButton() {
        binding.closeButton.setOnClickListener(v -> {
            StatsReporter.reportEntry(pageName, "关闭界面", "close", false);
            finish();
        });
    }

    public final void startResultAnimations() {
        fadeInViews();

        // With the pivot at the top edge, the scale shrinks the view upward and keeps its top
        // fixed.
        binding.topBackground.setPivotY(0.0F);
        int screenHeight = ScreenUtils.getAppScreenHeight();
        // This ratio leaves the view 219 dp tall if it spans the screen height. For example, 219
        // dp at 3x density is 657 px, so on a 2000 px screen scaleY is 0.3285.
        float scaleY = SizeUtils.dp2px(219.0F) * 1.0F / screenHeight;

        ObjectAnimator lScaleAnimator = ObjectAnimator.ofFloat(binding.topBackground, "scaleY", 1.0F, scaleY);
        lScaleAnimator.setDuration(500);

        ObjectAnimator gFadeInAnimator = ObjectAnimator.ofFloat(binding.cardView, "alpha", 0.0F, 1.0F);
        gFadeInAnimator.setDuration(500);

        // CleanResultAnimatorListener is attached only to the scale animator, not to the card
        // fade.
        lScaleAnimator.addListener(new CleanResultAnimatorListener(this));

        binding.resultAnimation.setAnimation(R.raw.accelera_viruce);
        binding.resultAnimation.setImageAssetsFolder("ani/accelera_viruce/images/");
        binding.resultAnimation.enableMergePathsForKitKatAndAbove(true);
        binding.resultAnimation.setRepeatCount(0);
        binding.resultAnimation.playAnimation();

        lScaleAnimator.start();
        gFadeInAnimator.start();

        // The scroll view fades in and rises from 200 dp below over the same 500 ms, and both
        // animators wait 1000 ms.
        ObjectAnimator iAlphaAnimator = ObjectAnimator.ofFloat(binding.scrollView, "alpha", 0.0F, 1.0F);
        iAlphaAnimator.setDuration(500L);
        iAlphaAnimator.setStartDelay(1000L);
        iAlphaAnimator.start();

        ObjectAnimator iTranslateYAnimator = ObjectAnimator.ofFloat(binding.scrollView, "translationY",
                SizeUtils.dp2px(200.0F), 0.0F);
        iTranslateYAnimator.setDuration(500L);
        iTranslateYAnimator.setStartDelay(1000L);
        iTranslateYAnimator.start();

        // Starts 300 ms after the slide-in and scrolls from 0 to 131.5 dp. At an animated value of
        // 0.5 it scrolls to 65.75 dp converted to pixels.
        ValueAnimator scrollAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        scrollAnimator.addUpdateListener((ValueAnimator animation) -> {
            float animValue = (float) animation.getAnimatedValue();
            if (animValue >= 0.0F && animValue <= 1.0F) {
                binding.scrollView.scrollTo(0, (int) SizeUtils.dp2px(131.5F * animValue));
            }
        });
        scrollAnimator.setStartDelay(1300L);
        scrollAnimator.setDuration(500L);
        scrollAnimator.start();

        // The listener receives the same 131.5 dp span and the screen height measured above.
        binding.scrollView.setOnScrollChangeListener(
                new CleanCacheScrollListener(this, 131.5F, screenHeight));
    }

    /**
     * Both fades run for 800 ms, longer than the 500 ms animators started after them.
     */
    public final void fadeInViews() {
        ObjectAnimator kAlphaAnimator = ObjectAnimator.ofFloat(binding.headerView, "alpha", 0.0F, 1.0F);
        kAlphaAnimator.setDuration(800L);

        ObjectAnimator eAlphaAnimator = ObjectAnimator.ofFloat(binding.iconView, "alpha", 0.0F, 1.0F);
        eAlphaAnimator.setDuration(800L);

        kAlphaAnimator.start();
        eAlphaAnimator.start();
    }
}
