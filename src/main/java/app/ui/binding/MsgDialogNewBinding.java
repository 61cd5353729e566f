/*
 * Concrete form of MsgDialogBinding for msg_dialog_new. It maps the root and five ids into a
 * six-slot array and reorders them to fit the superclass constructor's parameters. The rest of the
 * class only manages the dirty flag that marks a pending rebind.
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
 * Concrete binding for msg_dialog_new. It handles no variables or observed fields.
 */
public class MsgDialogNewBinding extends MsgDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.tv_negative, 4);
        // These indices follow the ids as listed, not the parameter order of MsgDialogBinding,
        // which is why the constructor below picks slots out of sequence.
        sViewsWithIds.put(R.id.tv_positive, 5);
    }

    public long mDirtyFlags = -1L;

    public MsgDialogNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MsgDialogNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters run divider, tvMessage, tvNegative, tvPositive, tvTitle, so the slots passed
        // are 3, 2, 4, 5, 1; for example, tv_title, put at index 1, arrives last as tvTitle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]);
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
        // Nothing to apply; zeroing makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
