/*
 * When the repair animation ends, hides the score panel and switches the scan Lottie view to an
 * endlessly looping repairing animation. It resets the shown scanned size to 0 MB and reveals the
 * scan status and size views. It then starts the page's installed-app scan; the start and repeat
 * callbacks do nothing.
 */
package app.clean.onekey;

import android.view.View;
import android.view.animation.Animation;

import com.airbnb.lottie.LottieDrawable;
import com.lanrorex.uu.R;

/**
 * 修复动画监听器
 */
public class RepairAnimationListener implements Animation.AnimationListener {
    public final CleanFragment page;
    
    public RepairAnimationListener(CleanFragment p) {
        this.page = p;
    }
    
    @Override
    public void onAnimationStart(Animation animation) {}
    
    @Override
    public void onAnimationEnd(Animation animation) {
        page.binding.scorePanel.setVisibility(View.GONE);
        // Merge-path support and the INFINITE repeat count are set before playAnimation so they
        // apply to this run, which keeps looping until something else stops it.
        page.binding.scanLottieView.setAnimation(R.raw.homescanrepairing);
        page.binding.scanLottieView.enableMergePathsForKitKatAndAbove(true);
        page.binding.scanLottieView.setRepeatCount(LottieDrawable.INFINITE);
        page.binding.scanLottieView.playAnimation();
        page.binding.scanSizeText.setText("0");
        page.binding.scanSizeUnitText.setText("MB");
        page.binding.scanStatusText.setVisibility(View.VISIBLE);
        page.binding.scanSizeText.setVisibility(View.VISIBLE);
        page.binding.scanSizeUnitText.setVisibility(View.VISIBLE);
        CleanFragment.runScanInstalledApps(page);
    }
    
    @Override
    public void onAnimationRepeat(Animation animation) {}
}
