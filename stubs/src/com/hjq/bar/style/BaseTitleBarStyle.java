// Stand-in for com.hjq.bar.style.BaseTitleBarStyle (TitleBar library): the look every TitleBar takes
// unless set otherwise. Subclasses override what they change; the defaults are a light bar with dark
// text, a drawn back arrow and a one-pixel bottom line.
package com.hjq.bar.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.Nullable;

public abstract class BaseTitleBarStyle {

    private final Context mContext;

    public BaseTitleBarStyle(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                mContext.getResources().getDisplayMetrics());
    }

    public int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                mContext.getResources().getDisplayMetrics());
    }

    public Drawable getBackground() {
        return new ColorDrawable(0xFFFFFFFF);
    }

    public Drawable getBackIcon() {
        return new BackArrowDrawable(dp2px(20), dp2px(2), 0xFF222222);
    }

    @Nullable
    public Drawable getLeftBackground() {
        return null;
    }

    @Nullable
    public Drawable getRightBackground() {
        return null;
    }

    public int getLeftColor() {
        return 0xFF666666;
    }

    public int getTitleColor() {
        return 0xFF222222;
    }

    public int getRightColor() {
        return 0xFF666666;
    }

    public float getLeftSize() {
        return sp2px(14);
    }

    public float getTitleSize() {
        return sp2px(16);
    }

    public float getRightSize() {
        return sp2px(14);
    }

    public int getTitleBarHeight() {
        return dp2px(48);
    }

    /** Horizontal padding of the left and right views. */
    public int getChildPadding() {
        return dp2px(12);
    }

    public boolean isLineVisible() {
        return true;
    }

    @Nullable
    public Drawable getLineDrawable() {
        return new ColorDrawable(0xFFECECEC);
    }

    public int getLineSize() {
        return 1;
    }

    /** A left-pointing chevron of the given size, stroke width and colour. */
    private static final class BackArrowDrawable extends Drawable {
        private final int mSize;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        BackArrowDrawable(int size, int stroke, int color) {
            mSize = size;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mPaint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            mPath.reset();
            mPath.moveTo(b.left + w * 0.65f, b.top + h * 0.2f);
            mPath.lineTo(b.left + w * 0.35f, b.top + h * 0.5f);
            mPath.lineTo(b.left + w * 0.65f, b.top + h * 0.8f);
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setTintList(@Nullable ColorStateList tint) {
            if (tint != null) {
                mPaint.setColor(tint.getColorForState(getState(), tint.getDefaultColor()));
                invalidateSelf();
            }
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
