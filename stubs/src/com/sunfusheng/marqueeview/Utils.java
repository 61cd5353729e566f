// Stand-in for com.sunfusheng.marqueeview.Utils (MarqueeView library): pixel/dp/sp conversions.
package com.sunfusheng.marqueeview;

import android.content.Context;

public class Utils {

    /** Pixels to dp, rounded. */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /** Pixels to sp, rounded. */
    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
