/*
 * Clickable span base that draws its text without an underline, leaving onClick to subclasses.
 */
package app.ui.timer.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * Description: 去除ClickableSpan下划线效果，可继承重写
 */
public abstract class NoUnderlineClickableSpan extends ClickableSpan {

    /**
     * 去掉下划线(setUnderlineText)
     * @param ds drawState
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super is not called, so ClickableSpan's link colour is not applied either.
        ds.setUnderlineText(false);
    }
}
