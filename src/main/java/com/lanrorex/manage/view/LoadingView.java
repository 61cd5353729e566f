/*
 * Shows an animated PNG loading image. Every constructor chains to the four-argument one, which
 * calls initView exactly once.
 */
package com.lanrorex.manage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.lanrorex.manage.R;

public class LoadingView extends RelativeLayout {

    public ImageView loadingImage;


    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflates view_loading attached to this layout, then finds the image view. It sets on that
     * view an APNGDrawable decoded from the R.drawable.loading resource stream, so the animation
     * comes from the resource rather than a static bitmap.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_loading,this,true);
        loadingImage = findViewById(R.id.loading_img);
        ResourceStreamLoader resourceStreamLoader=new ResourceStreamLoader(getContext(), R.drawable.loading);
        APNGDrawable apngDrawable=new APNGDrawable(resourceStreamLoader);
        loadingImage.setImageDrawable(apngDrawable);
    }

}
