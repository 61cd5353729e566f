/*
 * When the score animation ends, stops the score view and shows the repair layout with a scale
 * animation. It then styles the header by the page's target percent into one of three bands, each
 * with its own status text, repair text colour and top background. The chosen background is stored
 * on the page as its icon resource and reused for the state background. Finally the page pulses
 * the icon, pauses and slows, returns to the idle state and updates ad visibility.
 */
package app.clean.onekey;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.lanrorex.uu.R;

/**
 * 分数动画监听器
 */
public class ScoreAnimationListener implements Animator.AnimatorListener {
    public final CleanFragment page;
    
    public ScoreAnimationListener(CleanFragment p) {
        this.page = p;
    }
    
    @Override
    public void onAnimationStart(Animator animation) {}
    
    @Override
    public void onAnimationEnd(Animator animation) {
        page.binding.scoreView.stopAnimation();
        page.binding.statusText.setVisibility(View.GONE);
        page.binding.repairLayout.setVisibility(View.VISIBLE);
        try {
            // If loading or starting the scale animation throws, the method returns here and none
            // of the styling or state changes below happen.
            Animation ani = AnimationUtils.loadAnimation(page.getActivity(), R.anim.myscale);
            page.binding.repairLayout.startAnimation(ani);
        } catch (Exception e) {
            return;
        }
        
        int targetScore = page.targetPercent;
        int bgResId;
        
        // Scores below 50 are low, 50 to 59 are medium, and 60 and above are normal. For example,
        // 55 picks the medium text, colour and background, while 60 picks the normal ones.
        if (targetScore < 50) {
            page.binding.statusText.setText("手机状态差");
            page.binding.repairText.setTextColor(ColorUtils.getColor(R.color.home_text_F13B00));
            bgResId = R.drawable.shape_home_score_low_top_bg;
            page.binding.topLayout.setBackgroundResource(R.drawable.shape_home_score_low_top_bg);
        } else if (targetScore >= 50 && targetScore < 60) {
            page.binding.statusText.setText("手机状态不佳");
            page.binding.repairText.setTextColor(ColorUtils.getColor(R.color.home_text_FFAA00));
            bgResId = R.drawable.shape_home_score_medium_top_bg;
            page.binding.topLayout.setBackgroundResource(R.drawable.shape_home_score_medium_top_bg);
        } else {
            page.binding.statusText.setText("手机状态正常");
            page.binding.repairText.setTextColor(ColorUtils.getColor(R.color.home_text_1D32F5));
            bgResId = R.drawable.shape_home_top_bg;
            page.binding.topLayout.setBackgroundResource(R.drawable.shape_home_top_bg);
        }
        
        // The id stored here is read back three lines later for stateBgLayout. ScanFinishListener
        // also passes it when opening the cache screen.
        CleanFragment.setIconRes(page, bgResId);
        CleanFragment.runPulseIcon(page);
        page.binding.repairText.setText("立即修复");
        page.binding.stateBgLayout.setBackgroundResource(CleanFragment.getIconRes(page));
        
        CleanFragment.runPauseAndSlow(page);
        // The state becomes idle only after the pause call, and ad visibility is updated after
        // that state change.
        CleanFragment.setCurrentState(page, CleanFragment.getStateIdle(page));
        CleanFragment.runUpdateAdVisibility(page);
    }
    
    @Override
    public void onAnimationCancel(Animator animation) {}
    
    @Override
    public void onAnimationRepeat(Animator animation) {}
}
