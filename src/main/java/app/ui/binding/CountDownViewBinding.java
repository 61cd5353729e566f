/*
 * Binds count_down_view by handing the view from mapping slot 1 to the WelcomeCountDownBinding
 * superclass as a DownCountTimerView. After that, the class only tracks whether a rebind is
 * pending. The dirty-flag cycle matches the other bindings here: invalidateAll sets it to 0x1,
 * executeBindings clears it, and hasPendingBindings reads it.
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
 * Concrete binding for count_down_view. It handles no variables or observed fields.
 */
public class CountDownViewBinding extends app.core.feature.binding.WelcomeCountDownBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.count_down_view, 1);
    }

    public long mDirtyFlags = -1L;

    public CountDownViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CountDownViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count registers no observable fields, so onFieldChange has
        // nothing to react to; slot 1 must hold a DownCountTimerView or this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.lanrorex.manage.view.DownCountTimerView) bindings[1]);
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
