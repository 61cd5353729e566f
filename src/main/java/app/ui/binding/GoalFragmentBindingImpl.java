/*
 * Binds a large screen layout to typed view references. A static table maps 65 view ids to slots 1
 * to 65, and mapBindings walks the inflated tree once to fill a 66-slot array. The constructor
 * casts each slot to its view type: slots 1 to 46 go to the superclass constructor, slots 47 to 65
 * are stored in fields, and slot 0 is the root RelativeLayout. The dirty-flag methods share
 * mDirtyFlags under the instance lock. No values are written into views, so a rebind only resets
 * the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanrorex.manage.skin.SkinLottieAnimationView;
import com.lanrorex.manage.view.MainButListView;
import com.lanrorex.manage.view.PagerSlidingTabStrip;
import com.lanrorex.uu.R;
import com.lzy.widget.HeaderViewPager;

public class GoalFragmentBindingImpl extends GoalFragmentBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Pending-rebind bits, where nonzero means a rebind is due. Apart from the constructor's first
     * write, it is read and written only inside synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * Slot 0 of the bindings array, the root view itself.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        includedLayouts = null;
        // Each layout id maps to a slot in the bindings array. Slot 0 is the root, so ids start at
        // 1. The highest slot, 65, is why 66 is passed below.
        viewsWithIds = new SparseIntArray();
        // Each slot number here is also the index read in the constructor below. For example,
        // fbv_list at slot 23 becomes the first superclass argument, cast to MainButListView.
        viewsWithIds.put(R.id.layout_hind_top, 1);
        viewsWithIds.put(R.id.img_back, 2);
        viewsWithIds.put(R.id.tv_back, 3);
        viewsWithIds.put(R.id.scrollableLayout, 4);
        viewsWithIds.put(R.id.layout_top, 5);
        viewsWithIds.put(R.id.rl_c, 6);
        viewsWithIds.put(R.id.iv_logo, 7);
        viewsWithIds.put(R.id.tv_title, 8);
        viewsWithIds.put(R.id.rl_err_hint, 9);
        viewsWithIds.put(R.id.iv_err_hint, 10);
        viewsWithIds.put(R.id.ll_top_c, 11);
        viewsWithIds.put(R.id.tv_number, 12);
        viewsWithIds.put(R.id.tv_text, 13);
        viewsWithIds.put(R.id.iv_top_out, 14);
        viewsWithIds.put(R.id.rl_bnt, 15);
        viewsWithIds.put(R.id.progress_bar, 16);
        viewsWithIds.put(R.id.tv_bnt_text, 17);
        viewsWithIds.put(R.id.tv_hint, 18);
        viewsWithIds.put(R.id.layout_clean_accelerate_cool, 19);
        viewsWithIds.put(R.id.ll_deep_cleaning, 20);
        viewsWithIds.put(R.id.view_line, 21);
        viewsWithIds.put(R.id.img_tag, 22);
        viewsWithIds.put(R.id.fbv_list, 23);
        viewsWithIds.put(R.id.layout_index_wetchat, 24);
        viewsWithIds.put(R.id.img_vip1, 25);
        viewsWithIds.put(R.id.tv_vip1, 26);
        viewsWithIds.put(R.id.layout_index_mobile, 27);
        viewsWithIds.put(R.id.img_vip2, 28);
        viewsWithIds.put(R.id.tv_vip2, 29);
        viewsWithIds.put(R.id.tv_vip_hint, 30);
        viewsWithIds.put(R.id.layout_one_key_cleaning, 31);
        viewsWithIds.put(R.id.view_line1, 32);
        viewsWithIds.put(R.id.layout_one_key_clean, 33);
        viewsWithIds.put(R.id.img_tag1, 34);
        viewsWithIds.put(R.id.tv_adv_title, 35);
        viewsWithIds.put(R.id.tabs, 36);
        viewsWithIds.put(R.id.viewPager, 37);
        viewsWithIds.put(R.id.tv_speed_times, 38);
        viewsWithIds.put(R.id.layout_bottom, 39);
        viewsWithIds.put(R.id.layout_repair_back, 40);
        viewsWithIds.put(R.id.img_repair_top_back, 41);
        viewsWithIds.put(R.id.layout_repair_view, 42);
        viewsWithIds.put(R.id.skinlottieanimationview, 43);
        viewsWithIds.put(R.id.tv_garbage_size, 44);
        viewsWithIds.put(R.id.tv_garbage_unit, 45);
        viewsWithIds.put(R.id.tv_desc, 46);
        viewsWithIds.put(R.id.layout_clean_button, 47);
        viewsWithIds.put(R.id.tv_one_key_clean, 48);
        viewsWithIds.put(R.id.layout_repair, 49);
        viewsWithIds.put(R.id.tv_repair, 50);
        viewsWithIds.put(R.id.layout_scan_bottom, 51);
        viewsWithIds.put(R.id.layout_scan_content, 52);
        viewsWithIds.put(R.id.scan_lottie_view, 53);
        viewsWithIds.put(R.id.tv_scan_size, 54);
        viewsWithIds.put(R.id.tv_scan_size_unit, 55);
        viewsWithIds.put(R.id.tv_scan_status, 56);
        viewsWithIds.put(R.id.layout_score_panel, 57);
        viewsWithIds.put(R.id.tv_score, 58);
        viewsWithIds.put(R.id.tv_score_unit, 59);
        viewsWithIds.put(R.id.score_view, 60);
        viewsWithIds.put(R.id.layout_state_bg, 61);
        viewsWithIds.put(R.id.tv_status, 62);
        viewsWithIds.put(R.id.tv_note, 63);
        viewsWithIds.put(R.id.tv_scan_number, 64);
        viewsWithIds.put(R.id.layout_score_top, 65);
    }

    /**
     * Entry point used when the layout is inflated. mapBindings scans root once, and the resulting
     * array goes to the three-argument constructor.
     */
    public GoalFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 66 must cover slots 0 through 65. Adding an id to viewsWithIds means raising
        // it to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, includedLayouts, viewsWithIds));
    }

    /**
     * Casts every slot to the type the layout must hold at that id, so a mismatch throws
     * ClassCastException here at construction. The arguments follow the superclass parameter list,
     * not slot order: the first three are slots 23, 2 and 41. Reordering viewsWithIds therefore
     * means updating these indices one by one.
     */
    public GoalFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MainButListView) bindings[23], (ImageView) bindings[2],
                (ImageView) bindings[41], (ImageView) bindings[22], (ImageView) bindings[34],
                (ImageView) bindings[25], (ImageView) bindings[28], (ImageView) bindings[10],
                (ImageView) bindings[7], (ImageView) bindings[14], (RelativeLayout) bindings[39],
                (LinearLayout) bindings[19], (RelativeLayout) bindings[1], (RelativeLayout) bindings[27], (RelativeLayout) bindings[24],
                (RelativeLayout) bindings[33], (LinearLayout) bindings[31], (RelativeLayout) bindings[40],
                (RelativeLayout) bindings[42], (LinearLayout) bindings[5], (LinearLayout) bindings[20], (LinearLayout) bindings[11],
                (ProgressBar) bindings[16], (RelativeLayout) bindings[15], (RelativeLayout) bindings[6], (RelativeLayout) bindings[9],
                (HeaderViewPager) bindings[4], (SkinLottieAnimationView) bindings[43],
                (PagerSlidingTabStrip) bindings[36], (TextView) bindings[35], (TextView) bindings[3], (TextView) bindings[17],
                (TextView) bindings[46], (TextView) bindings[44], (TextView) bindings[45],
                (TextView) bindings[18], (AppCompatTextView) bindings[12], (TextView) bindings[38],
                (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[26],
                (TextView) bindings[29], (TextView) bindings[30], (View) bindings[21], (View) bindings[32],
                (ViewPager) bindings[37]);
        // Starts with every bit set; invalidateAll at the end overwrites it with 0x1, so
        // construction leaves exactly one pending rebind.
        this.mDirtyFlags = -1;
        // Slots 47 to 65 are assigned here in slot order. Each index must match its viewsWithIds
        // entry, for example 47 for layout_clean_button and 65 for layout_score_top.
        this.layoutCleanButton = (RelativeLayout) bindings[47];
        this.oneKeyCleanButton = (TextView) bindings[48];
        this.repairLayout = (RelativeLayout) bindings[49];
        this.repairText = (TextView) bindings[50];
        this.scanBottomLayout = (LinearLayout) bindings[51];
        this.scanContentLayout = (LinearLayout) bindings[52];
        this.scanLottieView = (SkinLottieAnimationView) bindings[53];
        this.scanSizeText = (TextView) bindings[54];
        this.scanSizeUnitText = (TextView) bindings[55];
        this.scanStatusText = (TextView) bindings[56];
        this.scorePanel = (RelativeLayout) bindings[57];
        this.scoreText = (TextView) bindings[58];
        this.scoreUnitText = (TextView) bindings[59];
        this.scoreView = (SkinLottieAnimationView) bindings[60];
        this.stateBgLayout = (RelativeLayout) bindings[61];
        this.statusText = (TextView) bindings[62];
        this.textNote = (TextView) bindings[63];
        this.textNumber = (TextView) bindings[64];
        this.topLayout = (RelativeLayout) bindings[65];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain view tag before the binding is attached to it.
        this.rootLayout.setTag(null);
        // Links this binding to root, so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Runs after all fields are assigned, so a scheduled rebind never sees a half-built
        // object.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x1 rather than OR-ing them in. requestRebind is called after the
     * lock is released, so the lock is not held while the base class schedules work.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Uses the same lock that executeBindings uses to clear the flags. The result is true from
     * construction or invalidateAll until the next executeBindings.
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
     * Accepts any variable id and value, stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every change, so no observed field change requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and resets them to 0 in one locked step, so a concurrent invalidateAll
     * lands either before the copy or after the reset. Nothing further is done with dirtyFlags, so
     * hasPendingBindings returns false afterwards.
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
