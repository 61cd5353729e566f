/*
 * Binds a layout with a ConstraintLayout root and one container view. One id maps to slot 1, and
 * mapBindings fills a two-slot array. The constructor hands slot 1 to SplashFragmentBinding and
 * keeps slot 0 as rootLayout. The dirty-flag methods share mDirtyFlags under the instance lock,
 * and executeBindings only resets it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.view.LequAdContainer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.uu.R;

public class SplashFragmentBindingImpl extends SplashFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The only mapped id: fl_adv at slot 1 becomes adContainer.
        viewsWithIds.put(R.id.fl_adv, 1);
    }

    public SplashFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 covers slot 0 (the root) and slot 1 (fl_adv).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    public SplashFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LequAdContainer) bindings[1]);
        // Every bit is set until invalidateAll below leaves only 0x1.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then links this binding to root so
        // DataBindingUtil.getBinding(root) finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x1 under the lock, then requests a rebind outside it.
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
