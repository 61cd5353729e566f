/*
 * Shrinks the result page's header background and fades its header as the page scrolls. For a
 * scroll between 0 and threshold dp, the background's Y scale is (219.5dp - scrollY) / scaleRange,
 * and the header fades out over the first 100dp. Outside that range, the header is hidden and the
 * scale is held at its threshold value.
 */
package app.battery.cleancache;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.manage.biz.home.activity.cache.CleanCacheResultActivity;

/**
 * 清理缓存结果页面的滚动监听器
 */
public class CleanCacheScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final CleanCacheResultActivity activity;
    public final float threshold;
    public final int scaleRange;

    public CleanCacheScrollListener(CleanCacheResultActivity activity, float threshold, int scaleRange) {
        this.activity = activity;
        this.threshold = threshold;
        this.scaleRange = scaleRange;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY < 0 || scrollY > SizeUtils.dp2px(threshold)) {
            CleanCacheResultActivity.getBinding(activity).headerLayout.setAlpha(0.0f);
            // For example, with threshold 100, scaleRange 600 and a density of 2, the scale is
            // (439 - 200) / 600 ≈ 0.4.
            float scale = (SizeUtils.dp2px(219.5f) - SizeUtils.dp2px(threshold)) * 1.0f / scaleRange;
            CleanCacheResultActivity.getBinding(activity).headerBackground.setScaleY(scale);
            return;
        }

        float scale = (SizeUtils.dp2px(219.5f) - scrollY) * 1.0f / scaleRange;
        CleanCacheResultActivity.getBinding(activity).headerBackground.setScaleY(scale);

        int alphaThreshold = SizeUtils.dp2px(100);
        if (scrollY < alphaThreshold) {
            // Alpha falls linearly from 1 at the top to 0 at 100dp and is 0.5 halfway.
            // headerContent fades together with headerLayout.
            float alpha = 1.0f - scrollY * 1.0f / alphaThreshold;
            CleanCacheResultActivity.getBinding(activity).headerLayout.setAlpha(alpha);
            CleanCacheResultActivity.getBinding(activity).headerContent.setAlpha(alpha);
        } else {
            CleanCacheResultActivity.getBinding(activity).headerLayout.setAlpha(0.0f);
        }
    }
}
