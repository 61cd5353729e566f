package app.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.lanrorex.uu.R;

import org.jetbrains.annotations.NotNull;

public class HeadEntranceAnimation implements BaseAnimation {

    public final LotteryDialog owner;

    public HeadEntranceAnimation(LotteryDialog lotteryDialog) {
        this.owner = lotteryDialog;
    }

    /**
     * Animates iv_head inside the given view. Scale goes 0.6 → 1.3 → 1.0 for a slight overshoot,
     * rotation runs from -36° to 0°, and it fades in. All four share owner.delayMillis, so
     * they finish together.
     */
    @Override
    @NotNull
    public Animator[] animators(@NotNull View view) {
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_head), "scaleY", new float[]{0.6f, 1.3f, 1.0f});
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_head), "scaleX", new float[]{0.6f, 1.3f, 1.0f});
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_head), "rotation", new float[]{-36.0f, 0.0f});
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_head), "alpha", new float[]{0.0f, 1.0f});
        scaleY.setDuration(owner.delayMillis);
        scaleX.setDuration(owner.delayMillis);
        rotation.setDuration(owner.delayMillis);
        alpha.setDuration(owner.delayMillis);
        return new Animator[]{scaleY, scaleX, rotation, alpha};
    }

}
