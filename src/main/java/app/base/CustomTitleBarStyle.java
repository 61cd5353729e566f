/*
 * Title bar style for the shared title bar library: back button icon, white background, fixed
 * title and right-text sizes and color, height from a dimension resource, and no bottom line.
 */
package app.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.hjq.bar.style.BaseTitleBarStyle;
import com.lanrorex.uu.R;

public class CustomTitleBarStyle extends BaseTitleBarStyle {

    public CustomTitleBarStyle(Context context) {
        super(context);
    }

    @Override
    public Drawable getBackIcon() {
        return ResourceUtils.getDrawable(R.drawable.btn_back);
    }

    @Override
    public Drawable getBackground() {
        // A color resource is loaded as a drawable to give a plain white background.
        return ResourceUtils.getDrawable(R.color.white);
    }

    @Override
    public Drawable getLeftBackground() {
        return null;
    }

    @Override
    public int getLeftColor() {
        return 0;
    }

    @Override
    public int getTitleBarHeight() {
        // Height comes from the title_bar_height dimension, already in pixels.
        return (int) getContext().getResources().getDimensionPixelOffset(R.dimen.title_bar_height);
    }

    /**
     * 标题字体大小
     */
    @Override
    public float getTitleSize() {
        // Sizes are given in dp and converted to pixels: 18 dp for the title, 14 dp for the right
        // text.
        return dp2px(18);
    }

    /**
     * 标题颜色
     */
    @Override
    public int getTitleColor() {
        return ColorUtils.getColor(R.color.color_FF3B3B3B);
    }

    /**
     * 右字体大小
     */
    @Override
    public float getRightSize() {
        return dp2px(14);
    }

    /**
     * 右字体颜色
     */
    @Override
    public int getRightColor() {
        return ColorUtils.getColor(R.color.color_FF3B3B3B);
    }

    @Override
    @Nullable
    public Drawable getRightBackground() {
        return null;
    }

    /**
     * 是否显示下划线
     */
    @Override
    public boolean isLineVisible() {
        return false;
    }

    /**
     * 获取下划线Drawable
     */
    @Override
    @Nullable
    public Drawable getLineDrawable() {
        // The line stays hidden because isLineVisible returns false, whatever this drawable is.
        return new ColorDrawable(0xFFECECEC);
    }
}
