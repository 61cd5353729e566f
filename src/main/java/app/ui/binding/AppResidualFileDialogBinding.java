/*
 * Maps the five views of app_residual_file_dialog that have ids into the parent binding and tracks
 * one dirty bit for the data binding runtime. The constructor passes the mapped views on and
 * clears the root's layout marker tag. It then stores this binding on the root and schedules a
 * first rebind, whose executeBindings only resets the flag.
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
 * Concrete binding for app_residual_file_dialog. It handles no variables or observed fields.
 */
public class AppResidualFileDialogBinding extends ResidualFileDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 index the array that mapBindings fills. Slot 0 is the root, so 6 is passed
        // as the count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.layout_first_tab, 2);
        sViewsWithIds.put(R.id.layout_second_tab, 3);
        sViewsWithIds.put(R.id.tv_message, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public long mDirtyFlags = -1L;

    public AppResidualFileDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AppResidualFileDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the parent constructor's parameter order, not in slot order:
        // slot 5 (tv_confirm) comes second. Changing either the slot numbers or this order can
        // swap views or make a cast throw.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executePendingBindings for a later frame instead of running
        // executeBindings straight away.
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
        // With no observable fields registered (local field count 0), nothing reaches this method,
        // and false means no rebind is asked for.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
