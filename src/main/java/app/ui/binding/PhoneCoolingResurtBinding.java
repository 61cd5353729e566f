/*
 * Maps activity_phone_cooling_resurt onto PhoneCoolingResultBinding. mapBindings fills a
 * thirteen-slot array, and the long constructor passes the slots to the base class in its
 * parameter order rather than in slot order. The root's tag is cleared before the binding is
 * attached to the root, and the other methods run an empty rebind cycle through mDirtyFlags.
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
 * Binds activity_phone_cooling_resurt to the fields of PhoneCoolingResultBinding. No variables are
 * handled.
 */
public class PhoneCoolingResurtBinding extends PhoneCoolingResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rl_top, 5);
        sViewsWithIds.put(R.id.ll_top, 6);
        sViewsWithIds.put(R.id.lottie_view, 7);
        sViewsWithIds.put(R.id.ll_text, 8);
        sViewsWithIds.put(R.id.ns, 9);
        sViewsWithIds.put(R.id.ll_continued, 10);
        sViewsWithIds.put(R.id.tv_next, 11);
        // fl_list takes slot 12, the highest, which is why mapBindings is asked for 13 slots.
        sViewsWithIds.put(R.id.fl_list, 12);
    }

    public long mDirtyFlags = -1L;

    public PhoneCoolingResurtBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public PhoneCoolingResurtBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in rising order: slot 12 (fl_list) goes first and becomes
        // resultCard, slot 3 (iv_close) goes second, slot 1 (iv_top_bg) goes third and fills topBg
        // and scaleView, and slot 4 (tv_title) goes last.
        super(bindingComponent, root, 0
            , (com.lanrorex.manage.view.FunButListView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.lanrorex.manage.skin.SkinLottieAnimationView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and schedules the first rebind, which does nothing but clear it.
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
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
