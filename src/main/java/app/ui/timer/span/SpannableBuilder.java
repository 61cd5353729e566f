/*
 * Builds styled text segment by segment into one SpannableStringBuilder. The current segment's
 * text waits in text while style fields are set; appendText or build then calls applySpans.
 * applySpans appends that text, attaches a span for each style that is set, and resets the style
 * fields, so styles do not leak into the next segment. Sentinels mark "unset": unsetColor for
 * colours, -1 for relativeSize and scaleX, 0 for textSize, null for references and false for
 * flags.
 */
package app.ui.timer.span;

import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SpannableBuilder {

    /**
     * A colour equal to 0x12000000 counts as unset and gets no span.
     */
    public        int                               unsetColor             = 0x12000000;
    public        CharSequence                      text;
    public        SpannableStringBuilder            builder;
    /**
     * Flags for the current segment's spans, except quote and bullet spans, which use 0.
     */
    public        int                               spanFlags;
    public        boolean                           bold;
    public        boolean                           italic;
    public        boolean                           boldItalic;
    public        boolean                           underline;
    public        boolean                           strikethrough;
    public        boolean                           superscript;
    public        boolean                           subscript;
    public        float                             relativeSize;
    public        float                             scaleX;
    public        int                               textSize               = 0;
    public        String                            fontFamily;
    public        Layout.Alignment                  alignment;
    @ColorInt
    public        int                               backgroundColor;
    @ColorInt
    public        int                               foregroundColor;
    /**
     * The margin values take effect only while leadingMarginEnabled is true, and only that flag is
     * reset after a segment, so the values stay for the next time it is enabled; the blur and
     * bullet fields behave the same way.
     */
    public        boolean                           leadingMarginEnabled;
    public        int                               leadingMarginFirst;
    public        int                               leadingMarginRest;
    public        boolean                           blurEnabled;
    public        float                             blurRadius;
    public        BlurMaskFilter.Blur               blurStyle;
    /**
     * Extra span objects for the current segment, attached as given and cleared after it.
     */
    public        List<Object>                      spans                  = new ArrayList<>();
    @ColorInt
    public        int                               quoteColor;
    public        boolean                           bulletEnabled;
    public        int                               bulletGapWidth;
    public        int                               bulletColor;
    /**
     * This exact instance is attached; a span object sits in a Spannable only once, so setting it
     * again for a later segment moves it there.
     */
    public        ClickableSpan                     clickableSpan;
    public        String                            url;

    /**
     * text must be non-null; it becomes the first segment and is appended only when appendText or
     * build runs.
     */
    public SpannableBuilder(@NonNull CharSequence text) {
        this.text = text;
        spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        backgroundColor = foregroundColor = quoteColor = unsetColor;
        relativeSize = scaleX = -1;
        builder = new SpannableStringBuilder();
    }

    public static SpannableBuilder of(@NonNull CharSequence text) {
        return new SpannableBuilder(text);
    }

    /**
     * Sets the text to "Background Color" style.
     *
     * @param color The color of text's background.
     * @return The builder.
     */
    public SpannableBuilder setBackgroundColor(@ColorInt final int color) {
        this.backgroundColor = color;
        return this;
    }

    /**
     * Sets the text to "Foreground Color" style.
     *
     * @param color The color of text's foreground.
     * @return The builder.
     */
    public SpannableBuilder setForegroundColor(@ColorInt final int color) {
        this.foregroundColor = color;
        return this;
    }

    /**
     * Sets the text to "Span" style.
     *
     * @param span The new span.
     * @return The builder.
     */
    public SpannableBuilder addSpan(final Object span) {
        this.spans.add(span);
        return this;
    }

    /**
     * Append text with "Span" style.
     *
     * @param text The text.
     * @return The builder.
     */
    public SpannableBuilder appendText(@NonNull final CharSequence text) {
        // Flushes the pending segment with its styles, then makes the new text pending with styles
        // cleared, e.g. of("a").setForegroundColor(red).appendText("b").build() colours only "a".
        applySpans();
        this.text = text;
        return this;
    }

    /**
     * Return the text with "Span" style.
     *
     * @return the text with "Span" style
     */
    public SpannableStringBuilder build() {
        // Each call appends the pending text again, so a second build repeats the last segment;
        // the returned object is the builder itself.
        applySpans();
        return builder;
    }

    public final void applySpans() {
        // Spans cover [start, end), the range of the text just appended; after "ab", appending
        // "cde" gives 2 to 5.
        int start = builder.length();
        builder.append(text);
        // With empty text start equals end, and SpannableStringBuilder throws for a zero-length
        // span flagged SPAN_EXCLUSIVE_EXCLUSIVE.
        int end = builder.length();
        if (backgroundColor != unsetColor) {
            builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
            backgroundColor = unsetColor;
        }
        if (foregroundColor != unsetColor) {
            builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
            foregroundColor = unsetColor;
        }

        if (leadingMarginEnabled) {
            builder.setSpan(new LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest), start, end, spanFlags);
            leadingMarginEnabled = false;
        }

        if (quoteColor != unsetColor) {
            builder.setSpan(new QuoteSpan(quoteColor), start, end, 0);
            quoteColor = unsetColor;
        }

        if (bulletEnabled) {
            // bulletColor starts at 0 and is passed as it is.
            builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
            bulletEnabled = false;
        }

        // -1 means unset, so a requested value of exactly -1 is skipped, while 0 is still applied.
        if (relativeSize != -1) {
            builder.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
            relativeSize = -1;
        }
        if (scaleX != -1) {
            builder.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
            scaleX = -1;
        }
        if (strikethrough) {
            builder.setSpan(new StrikethroughSpan(), start, end, spanFlags);
            strikethrough = false;
        }
        if (underline) {
            builder.setSpan(new UnderlineSpan(), start, end, spanFlags);
            underline = false;
        }
        if (superscript) {
            builder.setSpan(new SuperscriptSpan(), start, end, spanFlags);
            superscript = false;
        }
        if (subscript) {
            builder.setSpan(new SubscriptSpan(), start, end, spanFlags);
            subscript = false;
        }
        // bold, italic and boldItalic are independent, so setting more than one adds one StyleSpan
        // for each.
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
            bold = false;
        }
        if (italic) {
            builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
            italic = false;
        }
        if (boldItalic) {
            builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
            boldItalic = false;
        }
        // Size is in pixels, and zero or negative values are skipped.
        if (textSize > 0) {
            builder.setSpan(new AbsoluteSizeSpan(textSize), start, end, spanFlags);
            textSize = 0;
        }

        if (fontFamily != null) {
            builder.setSpan(new TypefaceSpan(fontFamily), start, end, spanFlags);
            fontFamily = null;
        }
        if (alignment != null) {
            builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
            alignment = null;
        }
        if (clickableSpan != null) {
            builder.setSpan(clickableSpan, start, end, spanFlags);
            clickableSpan = null;
        }
        if (url != null) {
            builder.setSpan(new URLSpan(url), start, end, spanFlags);
            url = null;
        }
        if (blurEnabled) {
            builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, spanFlags);
            blurEnabled = false;
        }
        if (spans.size() > 0) {
            for (Object span : spans) {
                builder.setSpan(span, start, end, spanFlags);
            }
            spans.clear();
        }
        // Resetting here makes a custom spanFlags last for the segment just applied only.
        spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    }
}
