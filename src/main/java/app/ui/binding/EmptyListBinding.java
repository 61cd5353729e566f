/*
 * Holds typed references to six views of one layout, so callers reach them through fields instead
 * of lookups: a title-bar RelativeLayout with an ImageView and two TextViews, a RecyclerView, and
 * one plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyListBinding extends ViewDataBinding {
    @NonNull
    public final View incEmty;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvDel;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView rvList;
    /**
     * Parameters are in alphabetical order of the field names, so rvList comes before the two
     * TextViews; a subclass must pass views in this order, and each is stored once in a final
     * field.
     */
    public EmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount, View incEmty, ImageView ivBack, RelativeLayout rlTitle, RecyclerView rvList, TextView tvDel, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.incEmty = incEmty;
        this.ivBack = ivBack;
        this.rlTitle = rlTitle;
        this.rvList = rvList;
        this.tvDel = tvDel;
        this.tvTitle = tvTitle;
    }

}
