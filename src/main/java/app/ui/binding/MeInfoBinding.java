/*
 * Binds a screen made of a TitleBar, four SettingItemView rows, a TextView logout button and a
 * LinearLayout root. A seven-slot mapBindings pass supplies the root at index 0 and the six id
 * views at 1 to 6, which go straight to the ActivityMeInfoBinding constructor in index order.
 * After the super call, the constructor sets mDirtyFlags, clears the root's tag, stores this
 * binding on the root and requests the first rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.hjq.bar.TitleBar;
import com.lanrorex.baselib.view.SettingItemView;
import com.lanrorex.uu.R;

public class MeInfoBinding extends ActivityMeInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Stays 0 until the constructor assigns -1 after the super call; invalidateAll then sets 0x1.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        includedLayouts = null;
        // Slot 0 is the root; the ids take slots 1 to 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar, 1);
        viewsWithIds.put(R.id.head_item, 2);
        viewsWithIds.put(R.id.nickname_item, 3);
        viewsWithIds.put(R.id.phone_item, 4);
        viewsWithIds.put(R.id.wechat_item, 5);
        viewsWithIds.put(R.id.logout_button, 6);
    }

    public MeInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    public MeInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the ids: slot 1 is title_bar as a TitleBar, slots 2 to 5 are the
        // head, nickname, phone and wechat items, and slot 6 is logout_button as a TextView.
        super(bindingComponent, root, 0, (TitleBar) bindings[1], (SettingItemView) bindings[2], (SettingItemView) bindings[3], (SettingItemView) bindings[4], (SettingItemView) bindings[5], (TextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
