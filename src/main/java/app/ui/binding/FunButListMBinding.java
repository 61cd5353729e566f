/*
 * Holds typed references to nine views of the fl_fun_but_list_m layout, with rvList and badv also
 * reachable as recyclerList and banner. The inflate methods hand the layout id to
 * ViewDataBinding.inflateInternal, which returns the binding for that layout; the shorter form
 * uses the default binding component.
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

public abstract class FunButListMBinding extends ViewDataBinding {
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
    public final BannerAdv banner;
    /**
     * The subclass must pass views in this alphabetical parameter order. Two adjacent ImageViews
     * (imgIcon1, ivTop1) or TextViews (tvDesc, tvType) swapped by mistake would still compile.
     */
    public FunButListMBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerAdv badv, ImageView imgIcon1, ImageView ivTop1, LinearLayout layoutItem, RelativeLayout layoutTop, RelativeLayout llTop, RecyclerView rvList, TextView tvDesc, TextView tvType) {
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
        // Only two aliases exist here, each assigned from the same parameter as its primary field,
        // so recyclerList == rvList and banner == badv.
        this.recyclerList = rvList;
        this.banner = badv;
    }

    @NonNull
    public static FunButListMBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FunButListMBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent){
        // Passing root with attachToRoot false inflates with root's layout parameters but leaves
        // the view detached.
        return ViewDataBinding.<FunButListMBinding>inflateInternal(inflater, R.layout.fl_fun_but_list_m, root, attachToRoot, bindingComponent);
    }
}
