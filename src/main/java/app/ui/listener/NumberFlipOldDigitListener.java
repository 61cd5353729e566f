/*
 * Copies each animated float into the flip view's old-digit Y position and invalidates the view so
 * the next draw uses it.
 */
package app.ui.listener;

import android.animation.ValueAnimator;

import com.lanrorex.manage.view.NumberFlipView;

public class NumberFlipOldDigitListener implements ValueAnimator.AnimatorUpdateListener {
    public final NumberFlipView flipView;

    public NumberFlipOldDigitListener(NumberFlipView flipView) {
        this.flipView = flipView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator; any other value type throws ClassCastException.
        NumberFlipView.setOldDigitY(flipView, (Float) animation.getAnimatedValue());
        flipView.invalidate();
    }
}
