/*
 * Scroll listener for BatteryProtectionResultActivity that uses the same scale and fade math as
 * AccelerationScrollListener. It reads the views through
 * BatteryProtectionResultActivity.getBinding.
 */
package app.battery.chargingmode;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionResultActivity;

/**
 * 电池保护结果页滚动监听器
 * 
 * 功能：处理结果页滚动时的缩放和透明度变化
 */
public class BatteryResultScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final BatteryProtectionResultActivity activity;

    public final float scrollRangeDp;
    public final int scaleDivisor;

    public BatteryResultScrollListener(BatteryProtectionResultActivity activity, float scrollRangeDp, int scaleDivisor) {
        this.activity = activity;
        this.scrollRangeDp = scrollRangeDp;
        this.scaleDivisor = scaleDivisor;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A negative scrollY fails this test, so overscroll gets the end-of-range scale in the
        // else branch.
        if (scrollY >= 0 && scrollY <= SizeUtils.dp2px(scrollRangeDp)) {
            // Example at density 3: dp2px(219.5) is 659, so with scaleDivisor 659 and scrollY 300
            // the scale is 359 / 659 ≈ 0.54.
            float scaleX = (SizeUtils.dp2px(219.5f) - (float) scrollY) * 1.0f / (float) scaleDivisor;
            BatteryProtectionResultActivity.getBinding(activity).scaleBackground.setScaleY(scaleX);
            if (scrollY < SizeUtils.dp2px(100.0f)) {
                // Alpha falls linearly over 100dp. At density 3 that is 300px, so scrollY 150
                // gives 0.5.
                float alpha = 1.0f - ((float) scrollY * 1.0f / (float) SizeUtils.dp2px(100.0f));
                BatteryProtectionResultActivity.getBinding(activity).headerLayout.setAlpha(alpha);
                BatteryProtectionResultActivity.getBinding(activity).headerContent.setAlpha(alpha);
            } else {
                // Only headerLayout is zeroed past 100dp; headerContent keeps the alpha from the
                // last event inside the fade range.
                BatteryProtectionResultActivity.getBinding(activity).headerLayout.setAlpha(0.0f);
            }
        } else {
            BatteryProtectionResultActivity.getBinding(activity).headerLayout.setAlpha(0.0f);
            // The scale is held at its end-of-range value. For example, scrollRangeDp 150 at
            // density 3 gives (659 - 450) / 659 ≈ 0.32 with scaleDivisor 659.
            float scaleX = (SizeUtils.dp2px(219.5f) - (float) SizeUtils.dp2px(scrollRangeDp)) * 1.0f / (float) scaleDivisor;
            BatteryProtectionResultActivity.getBinding(activity).scaleBackground.setScaleY(scaleX);
        }
    }
}
