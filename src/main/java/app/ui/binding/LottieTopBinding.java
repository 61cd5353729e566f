/*
 * Binds a small layout whose root is a RelativeLayout and which holds an animation view, a
 * LinearLayout and two TextViews. The static table assigns four ids to slots 1 to 4, and
 * mapBindings fills a five-slot array from the inflated tree. The constructor passes slots 1 to 4
 * to LottieInfoBinding and keeps slot 0 as rootLayout. The dirty-flag methods guard mDirtyFlags
 * with the instance lock, and executeBindings only resets it.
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

import com.lanrorex.manage.skin.SkinLottieAnimationView;
import com.lanrorex.uu.R;

public class LottieTopBinding extends LottieInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slots reach the superclass in argument order: animationview (1) becomes lottieView,
        // layout_top (2) layout, tv_app_num (3) textFirst and tv_tag (4) textSecond.
        viewsWithIds.put(R.id.animationview, 1);
        viewsWithIds.put(R.id.layout_top, 2);
        viewsWithIds.put(R.id.tv_app_num, 3);
        viewsWithIds.put(R.id.tv_tag, 4);
    }

    public LottieTopBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers slots 0 to 4; an id added at slot 5 would need 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public LottieTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SkinLottieAnimationView) bindings[1], (LinearLayout) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        // All bits are set until invalidateAll below leaves only 0x1.
        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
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
     * Takes and zeroes the flags in one locked step; resetting them is its whole effect.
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
