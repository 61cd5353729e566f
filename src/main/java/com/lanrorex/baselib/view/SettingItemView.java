/*
 * Builds one settings row from the item_setting_vg layout and exposes its parts through the public
 * binding. Each setter changes one part and returns the row, and setting a value or a head image
 * also makes it visible. The title never changes visibility.
 */
package com.lanrorex.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.lanrorex.uu.R;

import app.ui.binding.ItemSettingVgBinding;

/**
 * A settings row: title on the left, a value or a head image on the right, an optional arrow and
 * an optional divider below. Setters return the row so they can be chained.
 */
public class SettingItemView extends FrameLayout {

    public final ItemSettingVgBinding binding;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching and then added by hand, so the row becomes this FrameLayout's
        // only child.
        View row = LayoutInflater.from(context).inflate(R.layout.item_setting_vg, this, false);
        addView(row);
        binding = new ItemSettingVgBinding(null, row);
    }

    public SettingItemView setTitle(CharSequence title) {
        binding.itemTitle.setText(title);
        return this;
    }

    public SettingItemView setValue(CharSequence value) {
        binding.itemValue.setText(value);
        binding.itemValue.setVisibility(View.VISIBLE);
        return this;
    }

    public SettingItemView setHeadImage(@DrawableRes int resId) {
        binding.itemHead.setImageResource(resId);
        binding.itemHead.setVisibility(View.VISIBLE);
        return this;
    }

    public ImageView getHeadImageView() {
        // Getting the image view also shows it, so a caller that loads an image into it needs no
        // extra step.
        binding.itemHead.setVisibility(View.VISIBLE);
        return binding.itemHead;
    }

    public SettingItemView setArrowVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden arrow or divider takes up no space.
        binding.itemArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public SettingItemView setDividerVisible(boolean visible) {
        binding.itemDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
