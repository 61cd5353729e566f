/*
 * Builds the activity_cache binding. It scans the tree for 37 ids, passes each view to
 * CacheBinding by position and also keeps the root LinearLayout. The constructor clears the root's
 * marker tag, registers the binding on the root and sets the dirty bit. Each later rebind pass
 * only resets that bit.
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
 * Binding built by the mapper for activity_cache (root tag "layout/activity_cache_0"). No variables.
 */
public class CacheBindingImpl extends CacheBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot n here feeds the n-th view parameter of CacheBinding: header_layout is 1 and
        // banner_adv is 37. Renumbering any slot means renumbering the matching bindings index as
        // well.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.help_button, 3);
        sViewsWithIds.put(R.id.total_size_text, 4);
        sViewsWithIds.put(R.id.total_unit_text, 5);
        sViewsWithIds.put(R.id.normal_tab, 6);
        sViewsWithIds.put(R.id.normal_tab_indicator, 7);
        sViewsWithIds.put(R.id.vip_tab, 8);
        sViewsWithIds.put(R.id.vip_tab_indicator, 9);
        sViewsWithIds.put(R.id.vip_badge, 10);
        sViewsWithIds.put(R.id.exclusive_title_text, 11);
        sViewsWithIds.put(R.id.vip_selected_label, 12);
        sViewsWithIds.put(R.id.size_number_text, 13);
        sViewsWithIds.put(R.id.size_unit_text, 14);
        sViewsWithIds.put(R.id.vip_size_text, 15);
        sViewsWithIds.put(R.id.vip_unit_text, 16);
        sViewsWithIds.put(R.id.vip_extra_size_text, 17);
        sViewsWithIds.put(R.id.content_layout, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.tv_clean_size, 20);
        sViewsWithIds.put(R.id.tv_clean_unit, 21);
        sViewsWithIds.put(R.id.tv_vip_size, 22);
        sViewsWithIds.put(R.id.tv_vip_unit, 23);
        sViewsWithIds.put(R.id.vip_tag, 24);
        sViewsWithIds.put(R.id.layout_clean, 25);
        sViewsWithIds.put(R.id.btn_clean, 26);
        sViewsWithIds.put(R.id.clean_layout, 27);
        sViewsWithIds.put(R.id.clean_button, 28);
        sViewsWithIds.put(R.id.clean_button_bg, 29);
        sViewsWithIds.put(R.id.clean_button_anim, 30);
        sViewsWithIds.put(R.id.clean_button_text, 31);
        sViewsWithIds.put(R.id.clean_anim_layout, 32);
        sViewsWithIds.put(R.id.clean_anim_content, 33);
        sViewsWithIds.put(R.id.anim_parts, 34);
        sViewsWithIds.put(R.id.anim_size_text, 35);
        sViewsWithIds.put(R.id.anim_unit_text, 36);
        sViewsWithIds.put(R.id.banner_adv, 37);
    }

    /**
     * Extra root field not present in CacheBinding. It is filled from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1, becomes 1 in invalidateAll and becomes 0 after executeBindings.
     */
    public long mDirtyFlags = -1L;

    public CacheBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the 37 id slots plus slot 0 for the tagged root. A smaller count would leave no
        // room for the highest slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    public CacheBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are purely positional. For example, bindings[19] (recycler_view) must be a
        // RecyclerView and bindings[34] (anim_parts) a SkinLottieAnimationView, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (com.lanrorex.manage.skin.SkinLottieAnimationView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.shadow.view.FullScreenBannerAdv) bindings[37]
            );
        // The root must be a LinearLayout. Its marker tag is cleared because mapBindings has
        // finished using it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the frame does not hold this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock as the writes, so the value seen is either before or after
            // a reset, never in between.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true and keeps nothing, because no variable is declared for this layout.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so returning false never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the dirty bit, because the layout has no expressions to write into the
            // views.
            mDirtyFlags = 0;
        }
    }
}
