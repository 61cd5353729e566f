/*
 * Rotates a notice display. Each time an animation ends, the view's current index moves to the
 * next notice, wrapping back to the first, and the item view built for that notice is attached.
 * Start and repeat events are ignored.
 */
package app.ui.listener;

import android.view.View;
import android.view.animation.Animation;

import com.lanrorex.manage.view.ForcedTextView;

/**
 * ForcedTextView 动画监听器
 */
public class ForcedTextAnimationListener implements Animation.AnimationListener {

    public final ForcedTextView textView;

    public ForcedTextAnimationListener(ForcedTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // 不需要处理
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ForcedTextView.accessIncrementCurrentIndex(textView);
        // With three notices, index 2 becomes 3, which is not below the size, so it resets to 0.
        if (ForcedTextView.accessCurrentIndex(textView) >= ForcedTextView.accessNotices(textView).size()) {
            ForcedTextView.accessSetCurrentIndex(textView, 0);
        }
        View item = ForcedTextView.accessCreateItemView(textView,
                (CharSequence) ForcedTextView.accessNotices(textView).get(ForcedTextView.accessCurrentIndex(textView)));
        // The item is added only when it has no parent, because Android throws
        // IllegalStateException when a view that already has a parent is added.
        if (item.getParent() == null) {
            textView.addView(item);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // 不需要处理
    }
}
