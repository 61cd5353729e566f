/*
 * Creates FunButListBannerBinding for an inflated fl_fun_but_list view. mapBindings fills a 9-slot
 * array from the root and the eight ids in the static table, and the constructor casts those slots
 * into the parent's fields. The dirty-flag methods then run a binding cycle that binds nothing.
 * The root is stored as layoutTop rather than in a separate root field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.uu.R;

public class FunButListBannerBindingImpl extends FunButListBannerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its array slot, for example badv to 7 and rv_list to 8; slot 0 is the
        // root, hence the size 9 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.layout_item, 2);
        sViewsWithIds.put(R.id.img_icon1, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.iv_top1, 6);
        sViewsWithIds.put(R.id.badv, 7);
        sViewsWithIds.put(R.id.rv_list, 8);
    }

    /**
     * All bits set (-1) means pending; invalidateAll in the constructor replaces this with 0x1,
     * and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    public FunButListBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FunButListBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view and is passed as layoutTop; slot 1 (ll_top) is llTop. The other
        // slots follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.shadow.view.BannerAdv) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // layoutTop holds the root, so this clears the root's tag before setRootTag links the
        // root to this binding.
        this.layoutTop.setTag(null);
        setRootTag(root);
        // Runs last, after every field and the root tag are in place, so the rebind it requests
        // sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed (local field count 0), so no change notification can request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
