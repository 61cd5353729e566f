/*
 * Fills ActivityWebBinding for a web page layout: a TitleBar, an AppH5WebView, a LinearLayout with
 * id error and a refresh TextView. mapBindings gathers the root and these four views into a
 * five-slot array. The constructor passes slots 1 to 4 up and keeps slot 0, then clears the root's
 * tag, registers the binding on the root and schedules a rebind that only resets the flag.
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
import com.lanrorex.manage.biz.h5.AppH5WebView;
import com.lanrorex.uu.R;

public class WebBinding extends ActivityWebBinding {

    /**
     * Null because the layout has no included layouts with their own bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        includedLayouts = null;
        // Slot 0 is the root; the ids take slots 1 to 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nb_bar, 1);
        viewsWithIds.put(R.id.d_web_view, 2);
        viewsWithIds.put(R.id.error, 3);
        viewsWithIds.put(R.id.btn_refresh, 4);
    }

    public WebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slot 0 plus the ids mapped to slots 1 to 4 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public WebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout: slot 2 must be an AppH5WebView and slot 3 a LinearLayout,
        // else ClassCastException.
        super(bindingComponent, root, 0, (TitleBar) bindings[1], (AppH5WebView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4]);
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
            // True from invalidateAll until executeBindings runs and clears the flag.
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
