package com.lanrorex.manage.biz.home.activity.acceler.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * Holds an app icon next to serializable data. The drawable itself is not written out.
 */
public class SeriDrawable implements Serializable {

    public transient Drawable drawable;

    public SeriDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
