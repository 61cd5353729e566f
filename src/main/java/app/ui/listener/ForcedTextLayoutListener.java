/*
 * Waits for the view's first global layout, unregisters itself and then splits the given notice
 * text using the stored x and y offsets. The split therefore runs only after the view has been
 * laid out, and only once.
 */
package app.ui.listener;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.lanrorex.manage.view.ForcedTextView;

/**
 * ForcedTextView 布局完成监听器
 */
public class ForcedTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ForcedTextView textView;
    public final String text;
    public final int offsetX;
    public final int offsetY;

    public ForcedTextLayoutListener(ForcedTextView textView, String text, int offsetX, int offsetY) {
        this.textView = textView;
        this.text = text;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN). Older platforms only have
        // removeGlobalOnLayoutListener, so the call is chosen by SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        // The listener is removed before the split, so later layout passes do not run the split
        // again.
        ForcedTextView.accessSplitNotice(textView, text, offsetX, offsetY);
    }
}
