// Stand-in for com.hjq.bar.TitleBar (TitleBar library): a bar with a left view (back arrow by
// default), a title and a right view over an optional bottom line. Its look comes from the style set
// once through initStyle; clicks go to the OnTitleBarListener.
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hjq.bar.style.BaseTitleBarStyle;
import com.lanrorex.manage.R;

public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static BaseTitleBarStyle sGlobalStyle;

    private final BaseTitleBarStyle mStyle;
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;
    private OnTitleBarListener mListener;

    /** Sets the style of every TitleBar created from now on. */
    public static void initStyle(BaseTitleBarStyle style) {
        sGlobalStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStyle = sGlobalStyle != null ? sGlobalStyle : new BaseTitleBarStyle(context) { };

        int padding = mStyle.getChildPadding();
        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(padding, 0, padding, 0);
        mLeftView.setSingleLine();
        mLeftView.setEllipsize(TextUtils.TruncateAt.END);
        mLeftView.setTextColor(mStyle.getLeftColor());
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStyle.getLeftSize());
        mLeftView.setBackground(mStyle.getLeftBackground());
        mLeftView.setCompoundDrawablePadding(padding / 2);

        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setTextColor(mStyle.getTitleColor());
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStyle.getTitleSize());

        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setPadding(padding, 0, padding, 0);
        mRightView.setSingleLine();
        mRightView.setEllipsize(TextUtils.TruncateAt.END);
        mRightView.setTextColor(mStyle.getRightColor());
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStyle.getRightSize());
        mRightView.setBackground(mStyle.getRightBackground());
        mRightView.setCompoundDrawablePadding(padding / 2);

        mLineView = new View(context);
        mLineView.setBackground(mStyle.getLineDrawable());
        mLineView.setVisibility(mStyle.isLineVisible() ? VISIBLE : GONE);

        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        addView(mLineView, new LayoutParams(LayoutParams.MATCH_PARENT, mStyle.getLineSize(), Gravity.BOTTOM));

        if (getBackground() == null) {
            setBackground(mStyle.getBackground());
        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0);
        CharSequence title = array.getText(R.styleable.TitleBar_title);
        if (title == null && context instanceof Activity) {
            title = ((Activity) context).getTitle();
        }
        mTitleView.setText(title);
        setLeftTitle(array.getText(R.styleable.TitleBar_leftTitle));
        setRightTitle(array.getText(R.styleable.TitleBar_rightTitle));
        Drawable leftIcon = array.getDrawable(R.styleable.TitleBar_leftIcon);
        if (leftIcon == null && array.getBoolean(R.styleable.TitleBar_backButton, true)) {
            leftIcon = mStyle.getBackIcon();
        }
        setLeftIcon(leftIcon);
        setRightIcon(array.getDrawable(R.styleable.TitleBar_rightIcon));
        if (array.hasValue(R.styleable.TitleBar_lineVisible)) {
            setLineVisible(array.getBoolean(R.styleable.TitleBar_lineVisible, false));
        }
        if (array.hasValue(R.styleable.TitleBar_titleColor)) {
            setTitleColor(array.getColor(R.styleable.TitleBar_titleColor, 0));
        }
        if (array.hasValue(R.styleable.TitleBar_leftColor)) {
            setLeftColor(array.getColor(R.styleable.TitleBar_leftColor, 0));
        }
        if (array.hasValue(R.styleable.TitleBar_rightColor)) {
            setRightColor(array.getColor(R.styleable.TitleBar_rightColor, 0));
        }
        array.recycle();

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mStyle.getTitleBarHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The title spans the space between the side views, the same on both sides, so a centred
        // title stays centred on the bar.
        int side = Math.max(visibleWidth(mLeftView), visibleWidth(mRightView));
        LayoutParams params = (LayoutParams) mTitleView.getLayoutParams();
        if (params.leftMargin != side || params.rightMargin != side) {
            params.leftMargin = side;
            params.rightMargin = side;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private static int visibleWidth(View view) {
        return view.getVisibility() == GONE ? 0 : view.getMeasuredWidth();
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(int id) {
        return setTitle(getResources().getString(id));
    }

    public TitleBar setTitle(CharSequence text) {
        mTitleView.setText(text);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        mTitleView.setTextColor(color);
        return this;
    }

    /** Places the title text within the bar, e.g. Gravity.CENTER or Gravity.CENTER_VERTICAL (start). */
    public TitleBar setTitleGravity(int gravity) {
        mTitleView.setGravity(gravity);
        return this;
    }

    public TitleBar setLeftTitle(CharSequence text) {
        mLeftView.setText(text);
        updateVisibility(mLeftView);
        return this;
    }

    public TitleBar setLeftColor(int color) {
        mLeftView.setTextColor(color);
        return this;
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        updateVisibility(mLeftView);
        return this;
    }

    @Nullable
    public Drawable getLeftIcon() {
        return mLeftView.getCompoundDrawablesRelative()[0];
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        updateVisibility(mRightView);
        return this;
    }

    public TitleBar setRightColor(int color) {
        mRightView.setTextColor(color);
        return this;
    }

    public TitleBar setRightIcon(Drawable drawable) {
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        updateVisibility(mRightView);
        return this;
    }

    public TitleBar setLineVisible(boolean visible) {
        mLineView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    /** A side view with neither text nor icon takes no room and no clicks. */
    private static void updateVisibility(TextView view) {
        boolean empty = TextUtils.isEmpty(view.getText());
        for (Drawable drawable : view.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                empty = false;
                break;
            }
        }
        view.setVisibility(empty ? GONE : VISIBLE);
    }
}
