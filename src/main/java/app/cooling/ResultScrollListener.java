/*
 * Ties the result screen's header to the scroll position. As scrollY grows from 0, the scale view
 * shrinks vertically, and within the first 100 dp the header and fade view fade out linearly. Past
 * thresholdDp, or at a negative scroll, the header is hidden and the scale stays at the value it
 * would have at the threshold.
 */
package app.cooling;

import android.util.Log;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.manage.biz.home.activity.cooling.PhoneCoolingResultActivity;

/**
 * 降温结果页滚动效果
 *
 * <p>参数：阈值 dp 与缩放除数。滚动时按滚动距离缩放视图，并让顶部条渐隐。</p>
 */
public class ResultScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final PhoneCoolingResultActivity activity;
    public final float thresholdDp;
    public final int scaleDivisor;

    public ResultScrollListener(PhoneCoolingResultActivity activity, float thresholdDp, int scaleDivisor) {
        this.activity = activity;
        this.thresholdDp = thresholdDp;
        this.scaleDivisor = scaleDivisor;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Log.e("scrollY---", scrollY + "");

        if (scrollY < 0 || scrollY > SizeUtils.dp2px(thresholdDp)) {
            PhoneCoolingResultActivity.getBinding(activity).headerLayout.setAlpha(0);
            float a = (float) ((SizeUtils.dp2px(219.5f) - SizeUtils.dp2px(thresholdDp)) * 1.0f / scaleDivisor);
            PhoneCoolingResultActivity.getBinding(activity).scaleView.setScaleY(a);
        } else {
            // For example, at density 2.0, 219.5 dp is 439 px. With scrollY 39 and scaleDivisor
            // 400, the scale is (439 - 39) / 400 = 1.0.
            float a = (float) ((SizeUtils.dp2px(219.5f) - scrollY) * 1.0f / scaleDivisor);
            PhoneCoolingResultActivity.getBinding(activity).scaleView.setScaleY(a);

            float p100 = SizeUtils.dp2px(100);
            if (scrollY < p100) {
                // Alpha falls from 1 at scrollY 0 to 0 at 100 dp. fadeView is changed only in this
                // branch.
                PhoneCoolingResultActivity.getBinding(activity).headerLayout.setAlpha(1.0f - scrollY * 1.0f / p100);
                PhoneCoolingResultActivity.getBinding(activity).fadeView.setAlpha(1.0f - scrollY * 1.0f / p100);
            } else {
                PhoneCoolingResultActivity.getBinding(activity).headerLayout.setAlpha(0);
            }
        }
    }
}
