/*
 * Links the result screen's header to the scroll offset: the header background shrinks vertically
 * as the content scrolls, and the header fades out over the first 100 dp. Once scrollY leaves 0 to
 * maxScrollDp, the scale is held at its maxScrollDp value and the header is hidden.
 */
package app.clean.onekey;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.manage.biz.home.goal.OneClickCleaningResultActivity;

public class ResultScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final OneClickCleaningResultActivity activity;
    public final float maxScrollDp;
    public final int scaleRange;

    public ResultScrollListener(OneClickCleaningResultActivity activity, float maxScrollDp, int scaleRange) {
        this.activity = activity;
        this.maxScrollDp = maxScrollDp;
        this.scaleRange = scaleRange;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY < 0 || scrollY > SizeUtils.dp2px(maxScrollDp)) {
            activity.binding.layoutHeader.setAlpha(0f);
            float scale = (SizeUtils.dp2px(219.5f) - SizeUtils.dp2px(maxScrollDp)) * 1.0f / scaleRange;
            activity.binding.viewHeaderBackground.setScaleY(scale);
            return;
        }

        // Example at density 2 with scaleRange 300: 219.5 dp is 439 px, so scrollY 139 gives (439
        // - 139) / 300 = 1.0.
        float scale = (SizeUtils.dp2px(219.5f) - scrollY) * 1.0f / scaleRange;
        activity.binding.viewHeaderBackground.setScaleY(scale);

        int fadeDistance = SizeUtils.dp2px(100);
        if (scrollY < fadeDistance) {
            // Alpha falls linearly, so with fadeDistance 200 px, scrollY 100 gives 0.5. Past that
            // distance only layoutHeader is set to 0, and viewHeaderContent keeps its last alpha.
            float alpha = 1f - scrollY * 1.0f / fadeDistance;
            activity.binding.layoutHeader.setAlpha(alpha);
            activity.binding.viewHeaderContent.setAlpha(alpha);
        } else {
            activity.binding.layoutHeader.setAlpha(0f);
        }
    }
}
