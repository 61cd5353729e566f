/*
 * Concrete binding for the settings layout. Its constructor asks ViewDataBinding.mapBindings to
 * collect the tagged root and the four views with ids into a five-slot array, passes slots 1 to 4
 * to SettingBinding and keeps slot 0 as the root. No variables or observables exist, so the dirty
 * flag only tracks whether the first, empty rebind has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hjq.bar.TitleBar;
import com.lanrorex.uu.R;

public class SettingBindingImpl extends SettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Bit 0 set means a rebind is pending; -1 marks the state before invalidateAll sets the single
     * bit.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        includedLayouts = null;
        // Slot 0 is the root; the ids take slots 1 to 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar, 1);
        viewsWithIds.put(R.id.version_text, 2);
        viewsWithIds.put(R.id.logout_button, 3);
        viewsWithIds.put(R.id.update_button, 4);
    }

    public SettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must equal the highest slot in viewsWithIds plus one, or the array is too
        // small for slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TitleBar) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[4]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound; a rebind only clears the dirty flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
