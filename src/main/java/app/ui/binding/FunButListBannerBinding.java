/*
 * Holds typed references to nine views of the fl_fun_but_list layout and exposes six of them a
 * second time under other field names, with both names pointing at the same object. The static
 * inflate methods create the layout through ViewDataBinding.inflateInternal, which returns the
 * binding registered for that layout id. The three-argument form fills in the default binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.view.BannerAdv;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.uu.R;

public abstract class FunButListBannerBinding extends ViewDataBinding {
    @NonNull
    public final BannerAdv badv;
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final RelativeLayout llTop;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final ImageView imgIcon1;
    @NonNull
    public final ImageView ivTop1;
    /** Other names the views are read under (same objects as above). */
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView textType;
    @NonNull
    public final TextView textDesc;
    @NonNull
    public final BannerAdv banner;
    /**
     * Parameters are in alphabetical order of the primary field names, so the subclass must pass
     * its slots in that order, not in id-table order.
     */
    public FunButListBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerAdv badv, ImageView imgIcon1, ImageView ivTop1, LinearLayout layoutItem, RelativeLayout layoutTop, RelativeLayout llTop, RecyclerView rvList, TextView tvDesc, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badv = badv;
        this.imgIcon1 = imgIcon1;
        this.ivTop1 = ivTop1;
        this.layoutItem = layoutItem;
        this.layoutTop = layoutTop;
        this.llTop = llTop;
        this.rvList = rvList;
        this.tvDesc = tvDesc;
        this.tvType = tvType;
        // Aliases are copied from the same parameters as the primary fields, so for example
        // recyclerList == rvList and banner == badv; layoutItem, layoutTop and llTop have no
        // alias.
        this.recyclerList = rvList;
        this.imageTop = ivTop1;
        this.imageIcon = imgIcon1;
        this.textType = tvType;
        this.textDesc = tvDesc;
        this.banner = badv;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters, as with LayoutInflater.
     */
    @NonNull
    public static FunButListBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FunButListBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent){
        return ViewDataBinding.<FunButListBannerBinding>inflateInternal(inflater, R.layout.fl_fun_but_list, root, attachToRoot, bindingComponent);
    }
}
