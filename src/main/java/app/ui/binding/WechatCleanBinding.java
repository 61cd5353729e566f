/*
 * Concrete binding for a cleaning screen, built on the abstract WechatCleanBindingImpl that holds
 * the view fields. mapBindings gathers the root and six views with ids into a seven-slot array.
 * The array constructor casts slots 1 to 6 into the base fields and keeps slot 0 as rootLayout. It
 * then clears its tag, registers the binding and schedules a rebind. With no variables, every
 * rebind only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.uu.R;

/**
 * Binding built by the mapper for activity_wechat_clean (root tag "layout/activity_wechat_clean_0"). No variables.
 */
public class WechatCleanBinding extends WechatCleanBindingImpl {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot order must match the order of the casts below and of WechatCleanBindingImpl's
        // constructor parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_cleanable_size, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.tv_clean_selected, 4);
        sViewsWithIds.put(R.id.iv_clean, 5);
        sViewsWithIds.put(R.id.ad_view, 6);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public WechatCleanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root plus the six ids; a missing id leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public WechatCleanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 must be a BannerAdv and the others the classes cast here, or ClassCastException
        // is thrown during inflation.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.shadow.view.BannerAdv) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock invalidateAll writes with, so a pending rebind set on
            // another thread is seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
