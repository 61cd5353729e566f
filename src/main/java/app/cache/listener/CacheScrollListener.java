/*
 * Ties the cache-complete page's header to the NestedScrollView position. While scrollY is between
 * 0 and maxOffsetDp in pixels, the header image's vertical scale shrinks as the page scrolls. Over
 * the first 100 dp of that range, the header and footer layouts fade out. Outside the range, both
 * layouts stay hidden and the scale is held at its value for maxOffsetDp.
 */
package app.cache.listener;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.manage.biz.home.activity.memory.CacheCompleteActivity;

public class CacheScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final CacheCompleteActivity activity;
    /**
     * Converted to pixels on every scroll event, so the threshold follows screen density.
     */
    public final float maxOffsetDp;
    /**
     * At scrollY 0 the scale is dp2px(219.5) / scaleRange, so a scaleRange near that pixel value
     * starts the image at full height.
     */
    public final int scaleRange;

    /**
     * 构造函数
     *
     * @param maxOffsetDp 图片最大偏移量（DP）
     * @param scaleRange  图片缩放系数
     */
    public CacheScrollListener(CacheCompleteActivity activity, float maxOffsetDp, int scaleRange) {
        this.activity = activity;
        this.maxOffsetDp = maxOffsetDp;
        this.scaleRange = scaleRange;
    }

    /**
     * 滑动监听
     */
    @Override
    public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY,
                               int oldScrollX, int oldScrollY) {
        // 滑动控制
        if (0 <= scrollY && scrollY <= SizeUtils.dp2px(maxOffsetDp)) {
            // 图片在0-maxOffsetDp 位移和缩放
            // 根据位移量 改变图片的缩放比例
            float scale = (SizeUtils.dp2px(219.5f) - scrollY) * 1.0f / scaleRange;
            // Example at density 2 with scaleRange 439: dp2px(219.5) is 439, so scrollY 100 gives
            // (439 - 100) / 439 ≈ 0.77.
            CacheCompleteActivity.getBinding(activity).headerImage.setScaleY(scale);
            // 根据位移量 改变透明度
            int fadeDistance = SizeUtils.dp2px(100);
            // At density 2 the fade covers 200 px, so scrollY 50 gives alpha 1 - 50/200 = 0.75.
            if (scrollY < fadeDistance) {
                CacheCompleteActivity.getBinding(activity).headerLayout.setAlpha(1 - (scrollY * 1.0f / fadeDistance));
                CacheCompleteActivity.getBinding(activity).footerLayout.setAlpha(1 - (scrollY * 1.0f / fadeDistance));
            } else {
                CacheCompleteActivity.getBinding(activity).headerLayout.setAlpha(0);
                CacheCompleteActivity.getBinding(activity).footerLayout.setAlpha(0);
            }
        } else {
            // 超出范围：隐藏头部，缩放比例固定为最大偏移处的值
            CacheCompleteActivity.getBinding(activity).headerLayout.setAlpha(0);
            CacheCompleteActivity.getBinding(activity).footerLayout.setAlpha(0);
            // Uses the same formula with scrollY fixed at the max offset, so the scale stops
            // changing past that point.
            float scale = (SizeUtils.dp2px(219.5f) - SizeUtils.dp2px(maxOffsetDp)) * 1.0f / scaleRange;
            CacheCompleteActivity.getBinding(activity).headerImage.setScaleY(scale);
        }
    }
}
