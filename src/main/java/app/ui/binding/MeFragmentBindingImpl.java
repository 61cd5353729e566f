/*
 * Binds a layout whose root is a ScrollView. Fourteen view ids map to slots 1 to 14, and
 * mapBindings fills a 15-slot array with the root at slot 0. The constructor hands slots 1 to 14
 * to MeFragmentBinding in that class's parameter order. After construction the binding is marked
 * dirty once; executeBindings only clears mDirtyFlags under the instance lock, and setVariable and
 * onFieldChange keep no state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.view.BannerAdv;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.uu.R;

public class MeFragmentBindingImpl extends MeFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Pending-rebind bits, read and written under synchronized(this) except for the constructor's
     * first write.
     */
    public long mDirtyFlags;
    @NonNull
    public final ScrollView scrollView;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot numbers do not follow the superclass parameter order. The five text slots reach
        // textFirst through textFifth as 4, 6, 5, 7, 8, and layout_feedback (12) becomes
        // layoutSecond.
        viewsWithIds.put(R.id.img_set_up_setting, 1);
        viewsWithIds.put(R.id.layout_photo, 2);
        viewsWithIds.put(R.id.user_head_iv, 3);
        viewsWithIds.put(R.id.nick_name_tv, 4);
        viewsWithIds.put(R.id.tv_optimization_day, 5);
        viewsWithIds.put(R.id.tv_clear_size, 6);
        viewsWithIds.put(R.id.tv_optimization_num, 7);
        viewsWithIds.put(R.id.tv_text, 8);
        viewsWithIds.put(R.id.layout_setting, 9);
        viewsWithIds.put(R.id.img_setting, 10);
        viewsWithIds.put(R.id.layout_version_update, 11);
        viewsWithIds.put(R.id.layout_feedback, 12);
        viewsWithIds.put(R.id.layout_about, 13);
        viewsWithIds.put(R.id.badv, 14);
    }

    public MeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers slots 0 to 14; adding an id at slot 15 means passing 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    public MeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that id in the layout, or construction throws
        // ClassCastException. For example, slot 14 (badv) must be a BannerAdv.
        super(bindingComponent, root, 0, (BannerAdv) bindings[14], (ImageView) bindings[1],
                (ImageView) bindings[10], (LinearLayout) bindings[13], (LinearLayout) bindings[12],
                (RelativeLayout) bindings[2], (LinearLayout) bindings[9], (LinearLayout) bindings[11],
                (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[8], (ShapedImageView) bindings[3]);
        // Every bit is set until invalidateAll below leaves only 0x1.
        this.mDirtyFlags = -1;
        this.scrollView = (ScrollView) bindings[0];
        // Clears the root's plain tag; setRootTag then links this binding to root so
        // DataBindingUtil.getBinding(root) finds it.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so any scheduled rebind sees a complete
        // object.
        invalidateAll();
    }

    /**
     * Replaces rather than merges the flags, and releases the lock before requestRebind.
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

    /**
     * Accepts any id and value, stores nothing and returns true.
     */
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
     * Copies and zeroes the flags in one locked step; resetting them is its whole effect.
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
