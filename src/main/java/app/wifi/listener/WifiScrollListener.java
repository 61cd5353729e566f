/*
 * Scroll listener for the wifi calculation screen. Like the clean-virus scroll listener, it scales
 * the header background and fades the header layout by the scroll offset, but it has no header
 * content view. A negative offset or one beyond scrollRangeDp freezes the scale at its
 * scrollRangeDp value and hides the layout.
 */
package app.wifi.listener;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.manage.biz.home.activity.wifi.CalculationWifiComActivity;

public class WifiScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final CalculationWifiComActivity activity;
    public final float scrollRangeDp;
    public final int scaleDivisor;

    public WifiScrollListener(CalculationWifiComActivity activity, float scrollRangeDp, int scaleDivisor) {
        this.activity = activity;
        this.scrollRangeDp = scrollRangeDp;
        this.scaleDivisor = scaleDivisor;
    }

    @Override
    public void onScrollChange(NestedScrollView s, int x, int y, int oldX, int oldY) {
        if (y < 0 || y > SizeUtils.dp2px(scrollRangeDp)) {
            CalculationWifiComActivity.getBinding(activity).headerLayout.setAlpha(0);
            float scale = (float) (SizeUtils.dp2px(219.5f) - SizeUtils.dp2px(scrollRangeDp)) * 1.0f / scaleDivisor; // 调整缩放比例
            CalculationWifiComActivity.getBinding(activity).headerBackground.setScaleY(scale);
            return;
        }

        // Scale falls linearly with the offset. For example, if scaleDivisor equals px(219.5 dp),
        // the scale is 1 at y = 0 and shrinks as y grows.
        float scale = (float) (SizeUtils.dp2px(219.5f) - y) * 1.0F / scaleDivisor; // 调整缩放比例
        CalculationWifiComActivity.getBinding(activity).headerBackground.setScaleY(scale);

        int hideDistance = SizeUtils.dp2px(100);
        if (y < hideDistance) {
            // Alpha goes from 1 at the top to 0 at 100 dp; at 25 dp it is 0.75.
            float alpha = 1 - y * 1.0f / hideDistance;
            CalculationWifiComActivity.getBinding(activity).headerLayout.setAlpha(alpha);
        } else {
            CalculationWifiComActivity.getBinding(activity).headerLayout.setAlpha(0);
        }
    }
}
