/*
 * Shows a text notice in a ViewFlipper by cutting it into chunks that fit the view's width and
 * flipping through them. Each page shows one chunk plus the next one. showNotice passes the notice
 * and the animation resources to a ForcedTextLayoutListener, which is registered on the view tree
 * so the notice is handled after layout. splitNotice replaces the notices list and posts a
 * ForcedTextRunnable. setupNotices rebuilds the flipper from index 0. The listener classes read
 * and change currentIndex and notices through the static accessors, so createItemView always reads
 * that shared state rather than its argument.
 */
package com.lanrorex.manage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrorex.manage.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.sunfusheng.marqueeview.Utils;

import app.ui.listener.ForcedTextAnimationListener;
import app.ui.listener.ForcedTextLayoutListener;
import app.ui.listener.ForcedTextRunnable;

import java.util.ArrayList;
import java.util.List;

public class ForcedTextView extends ViewFlipper {

    /**
     * Flip period in milliseconds, handed to setFlipInterval at the end of initAttributes.
     */
    public int flipInterval = 3000;
    /**
     * True only when attribute 0 is present. applyAnimations then overrides both animation
     * durations with animDuration instead of keeping the XML durations.
     */
    public boolean customDuration = false;
    public int animDuration = 1000;
    /**
     * splitNotice uses this as the per-character width in dp: the number of characters per chunk
     * is the dp width divided by this value.
     */
    public int textSizeSp = 14;
    public int textColor = 0xffffffff;
    public boolean autoFlip = false;
    /**
     * currentIndex is the position in notices of the chunk placed at the top of the page being
     * built. createItemView reads it and stores it as the page tag.
     */
    public int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL, currentIndex;
    public MarqueeView.OnItemClickListener onItemClickListener;
    public boolean hasAnimStyle = false;
    /**
     * 0, or no attribute, selects bottom-in/top-out. 1, 2 and 3 select top-in, right-in or
     * left-in, each with the opposite exit.
     */
    public int animDirection = 0;

    /**
     * Chunks of the current notice. splitNotice refills this list in place.
     */
    public List<String> notices = new ArrayList<>();

    public ForcedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    // Accessors used by the listener classes.
    public static int accessCurrentIndex(ForcedTextView view) {
        return view.currentIndex;
    }

    /**
     * Returns the assigned value so a caller can use the assignment as an expression.
     */
    public static int accessSetCurrentIndex(ForcedTextView view, int index) {
        view.currentIndex = index;
        return index;
    }

    public static View accessCreateItemView(ForcedTextView view, CharSequence charSequence) {
        return view.createItemView(charSequence);
    }

    public static void accessSetupNotices(ForcedTextView view, int inAnimResId, int outAnimResId) {
        view.setupNotices(inAnimResId, outAnimResId);
    }

    public static void accessSplitNotice(ForcedTextView view, String notice, int inAnimResId, int outAnimResId) {
        view.splitNotice(notice, inAnimResId, outAnimResId);
    }

    /**
     * Post-increment: returns the index from before the step.
     */
    public static int accessIncrementCurrentIndex(ForcedTextView view) {
        return view.currentIndex++;
    }

    /**
     * Returns the live list, not a copy.
     */
    public static List<String> accessNotices(ForcedTextView view) {
        return view.notices;
    }

    // Attribute indices are positions within R.styleable.MarqueeViewStyle.
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        flipInterval = typedArray.getInteger(3, flipInterval);
        // hasValue is checked separately because getInteger would return the 1000 default and
        // could not tell "unset" from "set".
        customDuration = typedArray.hasValue(0);
        animDuration = typedArray.getInteger(0, animDuration);
        autoFlip = typedArray.getBoolean(4, false);
        if (typedArray.hasValue(6)) {
            // getDimension yields pixels. The value is converted back to sp so it matches the unit
            // of the 14 default.
            textSizeSp = (int) typedArray.getDimension(6, textSizeSp);
            textSizeSp = Utils.px2sp(context, textSizeSp);
        }
        textColor = typedArray.getColor(5, textColor);
        // Values other than 0, 1 and 2 leave gravity at its current value.
        int gravityAttr = typedArray.getInt(2, 0);
        switch (gravityAttr) {
            case 0:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }
        hasAnimStyle = typedArray.hasValue(1);
        animDirection = typedArray.getInt(1, animDirection);
        // A set attribute with a value outside 1..3 leaves inAnimRes and outAnimRes at their field
        // defaults.
        if (hasAnimStyle && animDirection != 0) {
            switch (animDirection) {
                case 1:
                    inAnimRes = R.anim.anim_top_in;
                    outAnimRes = R.anim.anim_my_bottom_out;
                    break;
                case 2:
                    inAnimRes = R.anim.anim_right_in;
                    outAnimRes = R.anim.anim_left_out;
                    break;
                case 3:
                    inAnimRes = R.anim.anim_left_in;
                    outAnimRes = R.anim.anim_right_out;
                    break;
            }
        } else {
            inAnimRes = R.anim.anim_my_bottom_in;
            outAnimRes = R.anim.anim_top_out;
        }

        // Every read happens before recycle, because the TypedArray must not be used after it is
        // recycled.
        typedArray.recycle();
        setFlipInterval(flipInterval);
    }

    /**
     * Java runs field initializers before the constructor body, so these defaults are in place
     * before initAttributes runs and are not reset afterwards.
     */
    @AnimRes
    public int inAnimRes = R.anim.anim_my_bottom_in;

    @AnimRes
    public int outAnimRes = R.anim.anim_top_out;

    public void showNotice(String notice) {
        showNoticeWhenLaidOut(notice, inAnimRes, outAnimRes);
    }

    public final void splitNotice(String notice, @AnimRes int inAnimRes, @AnimRes int outAnimRes) {
        // The width is converted from px to dp. It is 0 before layout, which is why
        // showNoticeWhenLaidOut defers the work. Example: 280 dp at 14 sp gives 20 characters per
        // line. A 45-character notice gives 45/20 = 2 plus 1 for the remainder, so 3 chunks:
        // [0,20), [20,40) and [40,45).
        int length = notice.length();
        int width = Utils.px2dip(getContext(), getWidth());
        if (width == 0) {
            throw new RuntimeException("Please set the width of MarqueeView !");
        }
        int countOfOneLine = width / textSizeSp;

        List<String> result = new ArrayList<>();
        if (length <= countOfOneLine) {
            result.add(notice);
        } else {
            int lineCount = length / countOfOneLine;
            lineCount = length % countOfOneLine != 0 ? lineCount + 1 : lineCount;
            for (int i = 0; i < lineCount; i++) {
                int start = i * countOfOneLine;
                int end = (i + 1) * countOfOneLine;
                end = end < length ? end : length;
                String value = notice.substring(start, end);
                result.add(value);
            }
        }

        if (notices == null) {
            notices = new ArrayList<>();
        }
        // Clearing and refilling keeps the same list object, so anyone already holding it through
        // accessNotices or getNotices sees the new chunks.
        notices.clear();
        notices.addAll(result);

        // Posting defers setup to a later pass of the UI message queue instead of rebuilding the
        // flipper inside the current callback.
        postAnimations(inAnimRes, outAnimRes);
    }

    public final View createItemView(CharSequence charSequence) {
        // The argument is ignored. The text comes from notices at currentIndex. Example: with 3
        // chunks and currentIndex 2, the page shows chunk 2 and hides the second line.
        String value = notices.get(currentIndex);
        // The layout is inflated from the top activity with no parent, so layout_ attributes on
        // the XML root are not applied.
        View marqueeLayout = LayoutInflater.from(ActivityUtils.getTopActivity()).inflate(R.layout.view_marquee, null);
        TextView tv = marqueeLayout.findViewById(R.id.tvMarquee);
        TextView tvMarquee2 = marqueeLayout.findViewById(R.id.tvMarquee2);
        tv.setText(value);
        // getPosition reads this tag back from the page currently shown.
        marqueeLayout.setTag(currentIndex);
        if (currentIndex + 1 < notices.size()){
            tvMarquee2.setText(notices.get(currentIndex + 1));
        }else {
            tvMarquee2.setVisibility(GONE);
        }
        return marqueeLayout;
    }

    public final void postAnimations(@AnimRes final int inAnimResId, @AnimRes final int outAnimResId) {
        post(new ForcedTextRunnable(this,inAnimResId,outAnimResId));
    }

    /**
     * Both animations are loaded fresh on every call, so a change to customDuration or
     * animDuration takes effect at the next setup.
     */
    public final void applyAnimations(@AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        Animation inAnim = AnimationUtils.loadAnimation(getContext(), inAnimResId);
        if (customDuration) {
            inAnim.setDuration(animDuration);
        }
        setInAnimation(inAnim);
        Animation outAnim = AnimationUtils.loadAnimation(getContext(), outAnimResId);
        if (customDuration) {
            outAnim.setDuration(animDuration);
        }
        setOutAnimation(outAnim);
    }

    // Show the notices when the MarqueeView has laid out.
    public void showNoticeWhenLaidOut(String notice, @AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        // A null or empty notice returns early and no listener is registered.
        if (TextUtils.isEmpty(notice)) return;
        getViewTreeObserver().addOnGlobalLayoutListener(new ForcedTextLayoutListener(this,notice,inAnimResId,outAnimResId));
    }

    public final void setupNotices(@AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        // Old pages and any running animation are dropped before the index is reset. notices must
        // be non-empty here, or get(0) throws.
        removeAllViews();
        clearAnimation();
        currentIndex = 0;
        View view = createItemView(notices.get(currentIndex));
        addView(view);

        // A single chunk gets one static page with no animations and no flipping.
        if (notices.size() > 1) {
            applyAnimations(inAnimResId, outAnimResId);
            startFlipping();
        }

        // The in-animation may still be left over from an earlier setup, so the listener is
        // attached whenever one exists.
        if (getInAnimation() != null) {
            getInAnimation().setAnimationListener(new ForcedTextAnimationListener(this));
        }
    }

    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    public void setNotices(List<String> notices) {
        this.notices = notices;
    }

    public void setOnItemClickListener(MarqueeView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getPosition() {
        // Requires at least one page. If setupNotices has not run, getCurrentView has nothing to
        // return.
        return (Integer) getCurrentView().getTag();
    }


}
