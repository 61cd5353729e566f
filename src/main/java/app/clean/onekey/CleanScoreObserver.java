/*
 * Reacts to an event by showing the high-score result. It hides the status, repair and one-key
 * clean views, then picks a random score from 76 to 84. It saves that score with the current time
 * to the clean preferences store. The on-screen score then counts down from 100 to it through a
 * decelerating animator kept on the page, and the page's background clearing runs just before that
 * animator starts.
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
 * 清理分数观察者 - 高分处理
 */
public class CleanScoreObserver implements Observer<Object> {
    public final CleanFragment page;
    
    public CleanScoreObserver(CleanFragment p) {
        this.page = p;
    }
    
    @Override
    public void onChanged(Object obj) {
        page.binding.statusText.setText("手机状态已恢复");
        page.binding.scoreUnitText.setText("分");
        page.binding.statusText.setVisibility(View.GONE);
        page.binding.repairLayout.setVisibility(View.GONE);
        page.binding.oneKeyCleanButton.setVisibility(View.GONE);
        
        // nextInt(9) yields 0 to 8, and adding 76 gives 76 to 84; for example, 0 becomes 76 and 8
        // becomes 84.
        int fraction = new Random().nextInt(9) + 75 + 1;
        SpCache.cleanStore.put("last_cleaning_fraction", fraction);
        SpCache.cleanStore.put("last_cleaning_time", StatsTimeUtils.now());
        
        // The animator is stored on the page first because every following call fetches it back
        // through the getter. Each update writes the current integer into scoreText.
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
