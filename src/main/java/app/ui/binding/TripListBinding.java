/*
 * Holds typed references to ten views of one layout, stored in final fields so callers reach them
 * directly. They include a BannerAdv, a RecyclerView, two TextViews, three ImageViews and three
 * RelativeLayouts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.view.BannerAdv;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TripListBinding extends ViewDataBinding {
    @NonNull
    public final BannerAdv badv;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final RelativeLayout layoutTrip;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvNumber;
    /**
     * Parameters follow the alphabetical order of the field names, and the subclass must pass its
     * slots in this order. The three ImageViews and three RelativeLayouts are adjacent, so a
     * mix-up among them still compiles.
     */
    public TripListBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerAdv badv, ImageView imgClose, ImageView ivBack, ImageView ivTop, RelativeLayout layoutTrip, RelativeLayout rlTitle, RelativeLayout rlTop, RecyclerView rvList, TextView tvHint, TextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badv = badv;
        this.imgClose = imgClose;
        this.ivBack = ivBack;
        this.ivTop = ivTop;
        this.layoutTrip = layoutTrip;
        this.rlTitle = rlTitle;
        this.rlTop = rlTop;
        this.rvList = rvList;
        this.tvHint = tvHint;
        this.tvNumber = tvNumber;
    }

}
