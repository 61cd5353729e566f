/*
 * Packages the notice setup with offsets captured at construction into a Runnable, so the setup
 * can be posted and run later instead of at once.
 */
package app.ui.listener;

import com.lanrorex.manage.view.ForcedTextView;

/**
 * ForcedTextView 初始化任务
 */
public class ForcedTextRunnable implements Runnable {

    public final ForcedTextView textView;
    public final int offsetX;
    public final int offsetY;

    public ForcedTextRunnable(ForcedTextView textView, int offsetX, int offsetY) {
        this.textView = textView;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void run() {
        ForcedTextView.accessSetupNotices(textView, offsetX, offsetY);
    }
}
