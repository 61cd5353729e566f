/*
 * Binds a layout that holds one SignInRecordView, found by id, directly on ViewDataBinding with no
 * base class in between. Both public constructors map the root through mapBindings into a two-slot
 * array. The array constructor then stores slot 1, clears the root's tag and registers the binding
 * on the root. As no variables or observed fields exist, rebinds only reset the dirty flag.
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
 * Binding for sign_in_record_view. It handles no variables or observed fields.
 */
public class SignInRecordViewBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_in_record, 1);
    }

    @NonNull
    public final com.lanrorex.manage.view.SignInRecordView signInRecord;
    public long mDirtyFlags = -1L;

    /**
     * Only roots[0] is used; extra roots are ignored and an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public SignInRecordViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots[0], 2, sIncludes, sViewsWithIds));
    }

    public SignInRecordViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root in 0 and the sign-in record view in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SignInRecordViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so there is no observable slot for onFieldChange to report on.
        super(bindingComponent, root, 0);
        this.signInRecord = (com.lanrorex.manage.view.SignInRecordView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first rebind; hasPendingBindings stays true until it runs.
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
