/*
 * Wraps an inflated progress bar layout in a FrameLayout. Every constructor chains to the
 * four-argument one, which inflates the binding attached to this view, so binding is ready once
 * construction finishes. setProgressBarBg replaces the bar's progress drawable.
 */
package com.lanrorex.manage.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.ui.binding.ProgressBarBinding;

public class ITProgressWiget extends FrameLayout {
    public ProgressBarBinding binding;
    public ITProgressWiget(Context context) {
        this(context,null);
    }

    public ITProgressWiget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ITProgressWiget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument FrameLayout constructor this chain ends in exists only from API level 21.
     */
    public ITProgressWiget(Context context, AttributeSet attrs,
                                  int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBinding();
    }

    public final void initBinding(){
        binding = ProgressBarBinding.inflate(LayoutInflater.from(getContext()),this,true);
    }

    public void setProgressBarBg(Drawable bg){
        binding.progressBar.setProgressDrawable(bg);
    }
}
