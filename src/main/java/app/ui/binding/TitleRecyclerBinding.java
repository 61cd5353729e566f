/*
 * Binds a list screen whose root is a ScrollView holding a title bar, a back image and a
 * RecyclerView. Three ids map to slots 1 to 3, and mapBindings fills a four-slot array. The
 * constructor passes slots 2, 3 and 1 to AbstractListBinding in its parameter order and keeps slot
 * 0 as scrollView. The dirty-flag methods share mDirtyFlags under the instance lock, and
 * executeBindings only resets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.uu.R;

public class TitleRecyclerBinding extends AbstractListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ScrollView scrollView;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slots reach the superclass in argument order, not id order: iv_back (2) becomes
        // imageView, recycler (3) recycler and rl_title (1) container.
        viewsWithIds.put(R.id.rl_title, 1);
        viewsWithIds.put(R.id.iv_back, 2);
        viewsWithIds.put(R.id.recycler, 3);
    }

    public TitleRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers slots 0 to 3; an id added at slot 4 would need 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public TitleRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another type at any of these ids makes the cast throw ClassCastException at
        // construction.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RecyclerView) bindings[3], (RelativeLayout) bindings[1]);
        // Every bit is set until invalidateAll below leaves only 0x1.
        this.mDirtyFlags = -1;
        this.scrollView = (ScrollView) bindings[0];
        // Clears the root's plain tag; setRootTag then links this binding to root so
        // DataBindingUtil.getBinding(root) finds it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x1 under the lock, then requests a rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings resets the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and value, stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step; resetting them is its whole effect.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
