/*
 * Supplies the entrance animators for the iv_head view inside an adapter item, taking their shared
 * duration from owner.observer.dialog.delayMillis at the moment animators is called.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.lanrorex.uu.R;

import org.jetbrains.annotations.NotNull;

public class ProfileHeadAnimation implements BaseAnimation {

    public final LotteryDoubleTask owner;
    public ProfileHeadAnimation(LotteryDoubleTask lotteryDoubleTask) {
        this.owner = lotteryDoubleTask;
    }

    /**
     * Same animation as HeadEntranceAnimation. The duration is read through owner.observer.dialog, so
     * every link in that chain must be non-null when this runs.
     */
    @Override
    @NotNull
    public Animator[] animators(@NotNull View view) {
        // Three values split the run into two equal halves: with a 600 ms duration the scale
        // reaches 1.3 at 300 ms and settles at 1.0 at 600 ms.
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_head), "scaleY", new float[]{0.6f, 1.3f, 1.0f});
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_head), "scaleX", new float[]{0.6f, 1.3f, 1.0f});
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_head), "rotation", new float[]{-36.0f, 0.0f});
        // Alpha starts at 0, so the head is invisible when the animation begins.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_head), "alpha", new float[]{0.0f, 1.0f});
        scaleY.setDuration(owner.observer.dialog.delayMillis);
        scaleX.setDuration(owner.observer.dialog.delayMillis);
        rotation.setDuration(owner.observer.dialog.delayMillis);
        alpha.setDuration(owner.observer.dialog.delayMillis);
        return new Animator[]{scaleY, scaleX, rotation, alpha};
    }

}
