/*
 * Draws an integer as a row of digits centred in the view and counts it down by one on each touch.
 * Each ACTION_DOWN calls flipDigits, which copies currentValue into previousValue, lowers
 * currentValue and, while it stays above 60, starts three 500 ms animators. The static setters
 * write newDigitY, flipProgress and oldDigitY, which onDraw reads. onDraw splits both values into
 * digits. Digits that match are drawn opaque and in place; digits that differ are drawn as the old
 * one sliding down and fading out while the new one drops into place and fades in.
 */
package com.lanrorex.manage.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.listener.NumberFlipNewDigitListener;
import app.ui.listener.NumberFlipProgressListener;
import app.ui.listener.NumberFlipOldDigitListener;

import java.util.ArrayList;
import java.util.List;

public class NumberFlipView extends View {

    public Paint paint;
    public AppCompatTextView textView;
    /**
     * Starts at 100. previousValue starts equal to it, so the first draw shows every digit opaque
     * and in place.
     */
    public int currentValue;
    public int previousValue;
    /**
     * 60 dp converted to pixels at construction. It sets how far the old digit sinks and how far
     * above its place the new digit starts.
     */
    public final float slideDistance;
    /**
     * Scratch rectangle that each getTextBounds call overwrites, first for the whole number and
     * then for each digit.
     */
    public Rect textBounds;
    /**
     * Both digit lists are rebuilt on every draw from the current and previous values.
     */
    public List<String> currentDigits;
    public List<String> previousDigits;
    public float newDigitY;
    public float oldDigitY;
    /**
     * Runs from 0 to 1 and sets the alpha of both digits in a differing position: the new digit
     * fades in while the old one fades out.
     */
    public float flipProgress;
    public boolean flipEnabled;

    public NumberFlipView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint(5);
        this.textView = new AppCompatTextView(getContext());
        this.currentValue = 100;
        this.previousValue = this.currentValue;
        this.textBounds = new Rect();
        this.currentDigits = new ArrayList();
        this.previousDigits = new ArrayList();
        this.flipEnabled = true;
        this.paint.setColor(Color.BLUE);
        // 54 sp converted to pixels and cut to a whole number before it becomes the text size.
        int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 54.0f, context.getResources().getDisplayMetrics());
        this.paint.setTextSize(applyDimension);
        // The stroke style draws the digits as outlines.
        this.paint.setStyle(Paint.Style.STROKE);
        this.slideDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.0f, context.getResources().getDisplayMetrics());
    }

    public final void flipDigits() {
        this.previousValue = this.currentValue;
        this.currentValue--;
        // The value drops before this check. So 61 becomes 60 and no animator starts, and each
        // later press keeps lowering the value without animation.
        if (this.currentValue <= 60) {
             return;
        }
        // The three animators start together with equal durations, so slide and fade stay in step.
        ValueAnimator newDigitSlide = ValueAnimator.ofFloat(-this.slideDistance, 0.0f);
        newDigitSlide.addUpdateListener(new NumberFlipNewDigitListener(this));
        newDigitSlide.setDuration(500L);
        newDigitSlide.start();
        ValueAnimator flipFade = ValueAnimator.ofFloat(0.0f, 1.0f);
        flipFade.addUpdateListener(new NumberFlipProgressListener(this));
        flipFade.setDuration(500L);
        flipFade.start();
        ValueAnimator oldDigitSlide = ValueAnimator.ofFloat(0.0f, this.slideDistance);
        oldDigitSlide.addUpdateListener(new NumberFlipOldDigitListener(this));
        oldDigitSlide.setDuration(500L);
        oldDigitSlide.start();
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String currentText = String.valueOf(this.currentValue);
        String previousText = String.valueOf(this.previousValue);
        this.currentDigits.clear();
        this.previousDigits.clear();
        for (int i = 0; i < currentText.length(); i++) {
            this.currentDigits.add(String.valueOf(currentText.charAt(i)));
        }
        // Takes only as many previous digits as the current value has; for example, 100 to 99
        // compares "10" against "99". A shorter previous value, such as 0 to -1, is padded with "".
        for (int i = 0; i < currentText.length(); i++) {
            this.previousDigits.add(i < previousText.length() ? String.valueOf(previousText.charAt(i)) : "");
        }
        this.paint.getTextBounds(currentText, 0, currentText.length(), this.textBounds);
        // The row width is the whole number's bounds plus 80 px. Half of it is subtracted from the
        // view centre to get the left edge of the first digit.
        int width = this.textBounds.width() + 80;
        float x = 0.0f;
        for (int i = 0; i < this.currentDigits.size(); i++) {
            this.paint.getTextBounds(this.currentDigits.get(i), 0, this.currentDigits.get(i).length(), this.textBounds);
            int digitWidth = this.textBounds.width();
            // Setting the alpha back to 255 here also undoes the fade left over from an earlier
            // differing digit.
            if (this.currentDigits.get(i).equals(this.previousDigits.get(i))) {
                this.paint.setAlpha(255);
                canvas.drawText(this.currentDigits.get(i), (getWidth() / 2) - (width / 2) + x, (getHeight() / 2) + (this.textBounds.height() / 2), this.paint);
            } else {
                // 旧数字淡出、新数字淡入，各自按偏移量滑动
                this.paint.setAlpha((int) ((1.0f - this.flipProgress) * 255.0f));
                // The row's left edge and the vertical centre are computed with integer division
                // before they are turned into floats.
                float rowStart = (getWidth() / 2) - (width / 2);
                int middle = getHeight() / 2;
                // oldDigitY goes from 0 to slideDistance, so the old digit moves down from its
                // place.
                canvas.drawText(this.previousDigits.get(i), x + rowStart, this.oldDigitY + middle + (this.textBounds.height() / 2), this.paint);
                this.paint.setAlpha((int) (this.flipProgress * 255.0f));
                // newDigitY goes from minus slideDistance to 0, so the new digit comes down from
                // above into its place.
                canvas.drawText(this.currentDigits.get(i), rowStart + x, middle + this.newDigitY + (this.textBounds.height() / 2), this.paint);
            }
            // Each digit moves the pen by its own width plus a 20 px gap.
            x += digitWidth + 20;
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // One press lowers the value once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            flipDigits();
        }
        // When the view is not clickable, super returns false, so the rest of the gesture is not
        // delivered here. Only the press itself matters.
        return super.onTouchEvent(event);
    }

    /**
     * Each setter stores the value and returns it unchanged.
     */
    public static float setNewDigitY(NumberFlipView numberFlipView, float f) {
        numberFlipView.newDigitY = f;
        return f;
    }

    public static float setFlipProgress(NumberFlipView numberFlipView, float f) {
        numberFlipView.flipProgress = f;
        return f;
    }

    public static float setOldDigitY(NumberFlipView numberFlipView, float f) {
        numberFlipView.oldDigitY = f;
        return f;
    }
}
