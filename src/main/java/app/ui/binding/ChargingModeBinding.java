/*
 * Gives the charging-mode screen typed access to its views, including three parallel groups of
 * icon, spinning image and label. mapBindings fills a 17-slot array from sViewsWithIds, and the
 * three-argument constructor casts slots 1 to 16 into final fields. The root in slot 0 only has
 * its tag cleared and is not kept. No variables or observed fields exist, so the dirty-flag cycle
 * of invalidateAll, hasPendingBindings and executeBindings never changes a view.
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
 * Binding of activity_charging_mode: views by id, no variables.
 */
public class ChargingModeBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the layout groups: 1 to 4 are the back button and level views, 5 to 7, 8 to
        // 10 and 11 to 13 are the three option groups, and 14 to 16 are the mode switch row; slot
        // 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.img_animation_bg, 2);
        sViewsWithIds.put(R.id.tv_level, 3);
        sViewsWithIds.put(R.id.view_level_bar, 4);
        sViewsWithIds.put(R.id.img_fast, 5);
        sViewsWithIds.put(R.id.img_fast_spin, 6);
        sViewsWithIds.put(R.id.tv_fast, 7);
        sViewsWithIds.put(R.id.img_cycle, 8);
        sViewsWithIds.put(R.id.img_cycle_spin, 9);
        sViewsWithIds.put(R.id.tv_cycle, 10);
        sViewsWithIds.put(R.id.img_eddy_current, 11);
        sViewsWithIds.put(R.id.img_eddy_current_spin, 12);
        sViewsWithIds.put(R.id.tv_eddy_current, 13);
        sViewsWithIds.put(R.id.layout_mode_switch, 14);
        sViewsWithIds.put(R.id.tv_mode_switch, 15);
        sViewsWithIds.put(R.id.tv_mode_tip, 16);
    }

    @NonNull
    public final android.widget.ImageView backView;
    @NonNull
    public final android.widget.ImageView animationBackground;
    @NonNull
    public final android.widget.TextView levelText;
    /**
     * Typed as a plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final android.view.View levelBar;
    @NonNull
    public final android.widget.ImageView fastIcon;
    @NonNull
    public final android.widget.ImageView fastSpin;
    @NonNull
    public final android.widget.TextView fastText;
    @NonNull
    public final android.widget.ImageView cycleIcon;
    @NonNull
    public final android.widget.ImageView cycleSpin;
    @NonNull
    public final android.widget.TextView cycleText;
    @NonNull
    public final android.widget.ImageView eddyCurrentIcon;
    @NonNull
    public final android.widget.ImageView eddyCurrentSpin;
    @NonNull
    public final android.widget.TextView eddyCurrentText;
    /**
     * The whole switch row in slot 14, separate from its label smartModeText in slot 15 and the
     * tip in slot 16.
     */
    @NonNull
    public final android.widget.LinearLayout modeSwitch;
    @NonNull
    public final android.widget.TextView smartModeText;
    @NonNull
    public final android.widget.TextView smartModeTip;

    /**
     * -1 sets every bit, so the binding reads as pending until the first executeBindings;
     * invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public ChargingModeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus sixteen views; it must grow if an id gets a slot above 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ChargingModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A cast that does not match the layout's element type throws ClassCastException here, at
        // construction.
        this.backView = (android.widget.ImageView) bindings[1];
        this.animationBackground = (android.widget.ImageView) bindings[2];
        this.levelText = (android.widget.TextView) bindings[3];
        this.levelBar = (android.view.View) bindings[4];
        this.fastIcon = (android.widget.ImageView) bindings[5];
        this.fastSpin = (android.widget.ImageView) bindings[6];
        this.fastText = (android.widget.TextView) bindings[7];
        this.cycleIcon = (android.widget.ImageView) bindings[8];
        this.cycleSpin = (android.widget.ImageView) bindings[9];
        this.cycleText = (android.widget.TextView) bindings[10];
        this.eddyCurrentIcon = (android.widget.ImageView) bindings[11];
        this.eddyCurrentSpin = (android.widget.ImageView) bindings[12];
        this.eddyCurrentText = (android.widget.TextView) bindings[13];
        this.modeSwitch = (android.widget.LinearLayout) bindings[14];
        this.smartModeText = (android.widget.TextView) bindings[15];
        this.smartModeTip = (android.widget.TextView) bindings[16];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a pass, so hasPendingBindings returns true until
        // executeBindings runs.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
