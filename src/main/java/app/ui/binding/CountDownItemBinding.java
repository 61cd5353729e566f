/*
 * Connects the count_down_item layout to code. The first constructor maps the inflated view tree
 * into a two-slot array. The second keeps the TextView from slot 1 and marks the binding dirty.
 * Nothing is bound to data, so each rebind only resets mDirtyFlags, and hasPendingBindings reports
 * whether that reset is still due.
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
 * Binding for count_down_item. It handles no variables or observed fields.
 */
public class CountDownItemBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 is the slot mapBindings fills for tv_time, and slot 0 is the root, which is why
        // the array size passed below is 2.
        sViewsWithIds.put(R.id.tv_time, 1);
    }

    @NonNull
    public final android.widget.TextView tvTime;
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings;
     * invalidateAll narrows it to 0x1 and executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public CountDownItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CountDownItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTime = (android.widget.TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
