/*
 * Feeds each animated float into the flip view's flip progress and invalidates the view so the
 * next draw reflects the progress.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.lanrorex.manage.view.NumberFlipView;

public class NumberFlipProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final NumberFlipView flipView;

    public NumberFlipProgressListener(NumberFlipView flipView) {
        this.flipView = flipView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float animator; another value type throws ClassCastException.
        NumberFlipView.setFlipProgress(flipView, (Float) animation.getAnimatedValue());
        flipView.invalidate();
    }
}
