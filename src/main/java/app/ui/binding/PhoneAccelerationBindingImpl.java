/*
 * Binds activity_phone_acceleration to PhoneAccelerationBinding. The short constructor has
 * mapBindings walk the inflated tree into a sixteen-slot array, and the long one casts slots 1 to
 * 15 in order into the base class's fields and keeps slot 0 as rootLayout. invalidateAll then
 * flags a rebind; executeBindings has no expressions, so it just clears the flag, and after that
 * hasPendingBindings reports false.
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
 * Binding built by the mapper for activity_phone_acceleration (root tag "layout/activity_phone_acceleration_0"). No variables.
 */
public class PhoneAccelerationBindingImpl extends PhoneAccelerationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's slot equals its argument position in the base constructor: header_layout in
        // slot 1 fills headerLayout, and ad_view in slot 15 fills adView.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.background_view, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.status_text, 5);
        sViewsWithIds.put(R.id.number_text, 6);
        sViewsWithIds.put(R.id.count_layout, 7);
        sViewsWithIds.put(R.id.count_text, 8);
        sViewsWithIds.put(R.id.accelerating_layout, 9);
        sViewsWithIds.put(R.id.animation_view, 10);
        sViewsWithIds.put(R.id.result_layout, 11);
        sViewsWithIds.put(R.id.package_list, 12);
        sViewsWithIds.put(R.id.button_background, 13);
        sViewsWithIds.put(R.id.clean_button, 14);
        sViewsWithIds.put(R.id.ad_view, 15);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public PhoneAccelerationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot, 15, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public PhoneAccelerationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (com.lanrorex.manage.skin.SkinLottieAnimationView) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.shadow.view.FullScreenBannerAdv) bindings[15]
            );
        // Slot 0 is the layout's root view, and it must be a LinearLayout for this cast to work.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is only scheduled after every field has been assigned.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are passed to the base constructor, so no observable is registered and
        // no change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
