/*
 * Reacts to an event by showing the mid-range result. It hides the status and repair views and
 * shows the one-key clean button wired to a new OneKeyCleanClick. It then picks a random score
 * from 61 to 74 and saves it with the current time in the clean preferences store. The shown score
 * counts down from 100 to that value through a decelerating animator kept on the page, after the
 * page's background clearing runs.
 */
package app.clean.onekey;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.lifecycle.Observer;

import com.lanrorex.uu.R;

import d.a.a.h.prefs.SpCache;
import app.stats.util.StatsTimeUtils;

import java.util.Random;

/**
 * 扫描分数观察者 - 中等分数处理
 */
public class ScanScoreObserver implements Observer<Object> {
    public final CleanFragment page;
    
    public ScanScoreObserver(CleanFragment p) {
        this.page = p;
    }
    
    @Override
    public void onChanged(Object obj) {
        page.binding.statusText.setText("手机状态已恢复");
        page.binding.statusText.setVisibility(View.GONE);
        page.binding.scoreUnitText.setText("分");
        page.binding.repairLayout.setVisibility(View.GONE);
        page.binding.oneKeyCleanButton.setVisibility(View.VISIBLE);
        // Each change installs a new listener that replaces the earlier one. The listener keeps
        // this observer so the ad callbacks can reach the page through it.
        page.binding.oneKeyCleanButton.setOnClickListener(new OneKeyCleanClick(this));
        
        // nextInt(14) yields 0 to 13, and adding 61 gives 61 to 74; for example, 13 becomes 74.
        int fraction = new Random().nextInt(14) + 60 + 1;
        SpCache.cleanStore.put("last_cleaning_fraction", fraction);
        SpCache.cleanStore.put("last_cleaning_time", StatsTimeUtils.now());
        
        CleanFragment.setPercentAnimator(page, ValueAnimator.ofInt(100, fraction));
        CleanFragment.getPercentAnimator(page).addUpdateListener(anim -> {
            int value = (int) anim.getAnimatedValue();
            page.binding.scoreText.setText(String.valueOf(value));
        });
        CleanFragment.getPercentAnimator(page).setInterpolator(new DecelerateInterpolator());
        CleanFragment.getPercentAnimator(page).setDuration(CleanFragment.getAnimDuration(page));
        CleanFragment.runClearBackground(page);
        CleanFragment.getPercentAnimator(page).start();
        page.binding.topLayout.setBackgroundResource(R.drawable.shape_home_top_bg);
    }
}
