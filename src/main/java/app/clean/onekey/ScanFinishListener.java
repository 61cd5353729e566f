/*
 * When the scan animation ends and the page reports its data ready, marks the scan as complete and
 * opens the cache screen with the page's current icon resource. It applies a slide transition,
 * hides the scan layouts, resets the size text to 0 and shows the home navigation. If the data is
 * not ready, the end event does nothing.
 */
package app.clean.onekey;

import android.animation.Animator;
import android.view.View;

import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.uu.R;

import app.ad.listeners.ActivityNavigator;

/**
 * 扫描完成监听器
 */
public class ScanFinishListener implements Animator.AnimatorListener {
    public final CleanFragment page;
    
    public ScanFinishListener(CleanFragment p) {
        this.page = p;
    }
    
    @Override
    public void onAnimationStart(Animator animation) {}
    
    @Override
    public void onAnimationEnd(Animator animation) {
        if (CleanFragment.isDataReady(page)) {
            page.binding.scanStatusText.setText("扫描完成");
            ActivityNavigator.openCache(CleanFragment.getIconRes(page));
            try {
                // Any exception from the transition call is ignored, so the view resets below
                // still run.
                page.getActivity().overridePendingTransition(R.anim.entertranslate, R.anim.exittranslate);
            } catch (Exception e) {}
            page.binding.stateBgLayout.setVisibility(View.GONE);
            page.binding.scanContentLayout.setVisibility(View.GONE);
            page.binding.scanBottomLayout.setVisibility(View.GONE);
            page.binding.scanSizeText.setText("0");
            ((HomeActivity) page.getActivity()).setNavVisible(true);
        }
    }
    
    @Override
    public void onAnimationCancel(Animator animation) {}
    
    @Override
    public void onAnimationRepeat(Animator animation) {}
}
