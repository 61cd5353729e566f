/*
 * Builds and immediately starts endlessly repeating view animations: a shake that moves
 * translationX and translationY together, and a pulse that scales both axes. Each method returns
 * its AnimatorSet so the caller can cancel the loop.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class ViewAnimUtils {

    public static AnimatorSet animateShake(View whom, int shakeX, int shakeY, long duration, long startDelay) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The set passes its duration to both child animators, so each shake cycle lasts duration;
        // the delay applies once, before the set starts.
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(startDelay);

        // Keyframes are 0, -shakeX, 0, shakeX, and REVERSE plays each repeat backwards, so shakeX
        // = 10 swings 0, -10, 0, 10, 0, -10, 0 without a jump.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(whom, "translationX", 0, -shakeX, 0, shakeX);
        translationX.setRepeatCount(ValueAnimator.INFINITE);
        translationX.setRepeatMode(ValueAnimator.REVERSE);

        ObjectAnimator translationY = ObjectAnimator.ofFloat(whom, "translationY", 0, -shakeY, 0, shakeY);
        translationY.setRepeatCount(ValueAnimator.INFINITE);
        translationY.setRepeatMode(ValueAnimator.REVERSE);

        animatorSet.setTarget(whom);
        animatorSet.playTogether(translationX, translationY);
        animatorSet.start();
        return animatorSet;
    }

    public static AnimatorSet animatePulse(View whom, long duration, float ratio) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorSetX = ObjectAnimator.ofFloat(whom, "scaleX", 1f, ratio, 1f);
        ObjectAnimator animatorSetY = ObjectAnimator.ofFloat(whom, "scaleY", 1f, ratio, 1f);
        // These keep the default RESTART mode, so every cycle runs 1 → ratio → 1; for example,
        // ratio 1.1 grows the view by ten percent and back.
        animatorSetX.setRepeatCount(ValueAnimator.INFINITE);
        animatorSetY.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.play(animatorSetX).with(animatorSetY);
        animatorSet.setDuration(duration).start();
        return animatorSet;
    }
}
