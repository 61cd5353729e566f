/*
 * Links the scroll offset of a NestedScrollView to the clean-virus header. The header background
 * is stretched vertically by a factor that falls as the page scrolls. The header layout and header
 * content fade out over the first 100 dp. At a negative offset, or past scrollRangeDp, the scale
 * stays at its end value and the layout is hidden.
 */
package app.virus.listener;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.manage.biz.home.activity.virus.CleanVirusActivity;

public class VirusScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final CleanVirusActivity activity;
    public final float scrollRangeDp;
    public final int scaleDivisor;

    public VirusScrollListener(CleanVirusActivity activity, float scrollRangeDp, int scaleDivisor) {
        this.activity = activity;
        this.scrollRangeDp = scrollRangeDp;
        this.scaleDivisor = scaleDivisor;
    }

    @Override
    public void onScrollChange(NestedScrollView s, int x, int y, int oldX, int oldY) {
        // Out of range, the scale is frozen at its value for an offset of scrollRangeDp. For
        // example, scrollRangeDp 100 gives (px(219.5) - px(100)) / scaleDivisor, so overscroll
        // cannot push it further.
        if (y < 0 || y > SizeUtils.dp2px(scrollRangeDp)) {
            CleanVirusActivity.getBinding(activity).headerLayout.setAlpha(0);
            float scale = (float) (SizeUtils.dp2px(219.5f) - SizeUtils.dp2px(scrollRangeDp)) * 1.0f / scaleDivisor; // 调整缩放比例
            CleanVirusActivity.getBinding(activity).headerBackground.setScaleY(scale);
            return;
        }

        // Scale falls linearly as the offset grows; how large it is depends on the scaleDivisor
        // the caller passes in.
        float scale = (float) (SizeUtils.dp2px(219.5f) - y) * 1.0F / scaleDivisor; // 调整缩放比例
        CleanVirusActivity.getBinding(activity).headerBackground.setScaleY(scale);

        int hideDistance = SizeUtils.dp2px(100);

        if (y < hideDistance) {
            // Linear fade: at y = 50 dp the alpha is 1 - 0.5 = 0.5. It reaches 0 at 100 dp, where
            // the else branch takes over.
            float alpha = 1 - y * 1.0f / hideDistance;
            CleanVirusActivity.getBinding(activity).headerLayout.setAlpha(alpha);
            CleanVirusActivity.getBinding(activity).headerContent.setAlpha(alpha);
        } else {
            CleanVirusActivity.getBinding(activity).headerLayout.setAlpha(0);
        }
    }
}
