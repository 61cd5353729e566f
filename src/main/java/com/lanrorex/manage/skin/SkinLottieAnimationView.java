package com.lanrorex.manage.skin;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/** Lottie view used in layouts that follow the day/night skin; the animation is set by code or XML. */
public class SkinLottieAnimationView extends LottieAnimationView {
    public SkinLottieAnimationView(Context context) {
        super(context);
    }

    public SkinLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Stops the running animation (the home score panel calls it by this name). */
    public void stopAnimation() {
        cancelAnimation();
    }
}
