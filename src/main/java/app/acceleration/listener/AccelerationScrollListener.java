/*
 * Scroll listener for PhoneAcceleraComActivity that shrinks the header background vertically and
 * fades the header as the NestedScrollView scrolls. Within 0 to scrollRangeDp (converted to px),
 * the Y scale is (dp2px(219.5) - scrollY) / scaleDivisor. Outside that range, the scale is held at
 * its end-of-range value and headerLayout is hidden.
 */
package app.acceleration.listener;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.manage.biz.home.activity.acceler.PhoneAcceleraComActivity;

/**
 * 加速页滚动监听器
 *
 * 用于监听滚动事件，控制页面缩放和透明度
 * 根据滚动位置调整图标缩放和透明度效果
 */
public class AccelerationScrollListener implements NestedScrollView.OnScrollChangeListener {

    // 外部Activity
    public final PhoneAcceleraComActivity activity;
    
    // 滚动距离
    public final float scrollRangeDp;
    
    // 缩放除数
    public final int scaleDivisor;

    public AccelerationScrollListener(PhoneAcceleraComActivity activity, float scrollRangeDp, int scaleDivisor) {
        this.activity = activity;
        this.scrollRangeDp = scrollRangeDp;
        this.scaleDivisor = scaleDivisor;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float scale;
        // A negative scrollY (overscroll) also takes this branch, so it gets the end-of-range
        // scale rather than the top scale.
        if (scrollY < 0 || scrollY > SizeUtils.dp2px(scrollRangeDp)) {
            // 超出滚动范围，固定为最小缩放
            activity.binding.headerLayout.setAlpha(0.0F);
            // Example at density 2 with scrollRangeDp 150 and scaleDivisor 439: dp2px(219.5) is
            // 439 and dp2px(150) is 300, so the scale is 139 / 439 ≈ 0.32.
            scale = (SizeUtils.dp2px(219.5F) - (float) SizeUtils.dp2px(scrollRangeDp))
                    * 1.0F / (float) scaleDivisor;
            activity.binding.scaleBackground.setScaleY(scale);
        } else {
            // 在滚动范围内，根据滚动位置调整缩放
            scale = (SizeUtils.dp2px(219.5F) - (float) scrollY) * 1.0F
                    / (float) scaleDivisor;
            activity.binding.scaleBackground.setScaleY(scale);
            // The fade covers the first 100dp. At density 2 that is 200px, so scrollY 0 gives
            // alpha 1 and scrollY 100 gives 0.5.
            int fadeRange = SizeUtils.dp2px(100.0F);
            if (scrollY < fadeRange) {
                // 逐渐透明
                float alpha = 1.0F - (float) scrollY * 1.0F / (float) fadeRange;
                activity.binding.headerLayout.setAlpha(alpha);
                // Only this branch changes headerContent; the branches that zero alpha leave
                // headerContent at its last faded value.
                activity.binding.headerContent.setAlpha(alpha);
            } else {
                activity.binding.headerLayout.setAlpha(0.0F);
            }
        }
    }
}
