/*
 * Binds item_setting_vg and can also inflate it. inflate asks ViewDataBinding.inflateInternal for
 * the item_setting_vg layout with the default component. The constructors map six slots, the root
 * LinearLayout and five ids, into final fields. Unlike most bindings in this package, the root is
 * kept as mboundView0, and mDirtyFlags is set in the constructor instead of at its declaration.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.uu.R;

/**
 * Binding of item_setting_vg, the inside of a settings row: title, value or head image, arrow and
 * divider.
 */
public class ItemSettingVgBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Slot 0 is the root; the ids take slots 1 to 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.item_title, 1);
        viewsWithIds.put(R.id.item_value, 2);
        viewsWithIds.put(R.id.item_head, 3);
        viewsWithIds.put(R.id.item_arrow, 4);
        viewsWithIds.put(R.id.item_divider, 5);
    }

    /**
     * Left at the default 0 until the constructor sets it to -1, after which invalidateAll sets it
     * to 0x1.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    public final TextView itemValue;
    @NonNull
    public final ImageView itemHead;
    @NonNull
    public final ImageView itemArrow;
    @NonNull
    public final View itemDivider;

    public ItemSettingVgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus the five ids in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    public ItemSettingVgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag replaces it with this binding.
        this.mboundView0.setTag(null);
        this.itemTitle = (TextView) bindings[1];
        this.itemValue = (TextView) bindings[2];
        this.itemHead = (ImageView) bindings[3];
        this.itemArrow = (ImageView) bindings[4];
        // Typed as a plain View, so any view class at item_divider is accepted.
        this.itemDivider = (View) bindings[5];
        this.mDirtyFlags = -1;
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemSettingVgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemSettingVgBinding>inflateInternal(inflater, R.layout.item_setting_vg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
