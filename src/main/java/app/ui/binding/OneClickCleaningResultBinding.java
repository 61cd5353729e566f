/*
 * Binds the cleaning-result screen. The short constructor has mapBindings fill an 11-slot array
 * from the ten ids below, and the long constructor casts each slot to its view type and hands the
 * views to the base class in that class's parameter order. With no variables or observed fields,
 * the flag methods only drive an empty rebind that clears mDirtyFlags.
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
 * Binding built by the mapper for activity_one_click_cleaning_result (root tag "layout/activity_one_click_cleaning_result_0"). No variables.
 */
public class OneClickCleaningResultBinding extends OneClickCleaningResultBindingImpl {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The index chosen here decides which cast and which base-class argument a view gets:
        // bg_view lands in slot 1 and top_bar in slot 10, so with the root at 0 mapBindings needs
        // 10 + 1 = 11 slots.
        sViewsWithIds.put(R.id.bg_view, 1);
        sViewsWithIds.put(R.id.layout_header, 2);
        sViewsWithIds.put(R.id.view_header_content, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.subtitle_view, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.anim_container, 7);
        sViewsWithIds.put(R.id.lottie_view, 8);
        sViewsWithIds.put(R.id.result_scroll_view, 9);
        sViewsWithIds.put(R.id.top_bar, 10);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public OneClickCleaningResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public OneClickCleaningResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed twice, so bgView and viewHeaderBackground end up as the same view
        // object. Every later slot is passed once, in index order, which makes the argument list
        // one longer than the id list.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (com.lanrorex.manage.skin.SkinLottieAnimationView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.lanrorex.manage.view.FunButListView) bindings[10]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value, because this binding has nothing to set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to the views, but clearing the flags is what makes hasPendingBindings
        // return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
