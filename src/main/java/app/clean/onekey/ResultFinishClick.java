/*
 * On a debounced tap of the result page's finish button, posts on the one-click-clean event
 * channel so its observers react, then closes the result activity.
 */
package app.clean.onekey;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.manage.biz.home.goal.OneClickCleaningResultActivity;

import app.binding.IntentKeys;
import app.ui.DebouncedClickListener;

/**
 * 清理结果页完成点击事件
 */
public class ResultFinishClick extends DebouncedClickListener {
    public final OneClickCleaningResultActivity activity;
    
    public ResultFinishClick(OneClickCleaningResultActivity act) {
        this.activity = act;
    }
    
    @Override
    public void onDebouncedClick(View v) {
        // The event carries a null payload, so observers can act only on its arrival, not on any
        // value.
        LiveEventBus.get(IntentKeys.ONE_CLICK_CLEAN_KEY).post(null);
        activity.finish();
    }
}
