/*
 * Abstract base that holds the cleaning screen's views: two ImageViews, two TextViews, a
 * RecyclerView and a BannerAdv. WechatCleanBinding is the subclass that maps them from the layout
 * and passes them in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_wechat_clean: one final field per view the screen uses, set once in the constructor.
 */
public abstract class WechatCleanBindingImpl extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvCleanableSize;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvCleanSelected;
    @NonNull
    public final android.widget.ImageView ivClean;
    @NonNull
    public final androidx.appcompat.widget.shadow.view.BannerAdv adView;

    /**
     * Parameter order must match the casts in WechatCleanBinding's constructor: views of the same
     * class, here two ImageViews and two TextViews, would swap silently if reordered.
     */
    public WechatCleanBindingImpl(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, android.widget.TextView tvCleanableSize, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvCleanSelected, android.widget.ImageView ivClean, androidx.appcompat.widget.shadow.view.BannerAdv adView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvCleanableSize = tvCleanableSize;
        this.recyclerView = recyclerView;
        this.tvCleanSelected = tvCleanSelected;
        this.ivClean = ivClean;
        this.adView = adView;
    }
}
