/*
 * Binds activity_battery_protection directly on ViewDataBinding with no generated parent. It
 * declares and assigns its own fifteen view fields. The first constructor maps the tree, and the
 * second casts each slot into a field, clears the root's layout tag, registers itself on the root
 * and marks itself dirty. After that, the dirty flag is the only state that changes.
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
 * Binding of activity_battery_protection: views by id, no variables.
 */
public class BatteryProtectionBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen ids fill slots 1 to 15 and the root takes slot 0, which is why mapBindings is
        // asked for 16 entries. The numbers here must match the bindings indices read in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_battery_level, 2);
        sViewsWithIds.put(R.id.view_battery_fill, 3);
        sViewsWithIds.put(R.id.tv_charge_state, 4);
        sViewsWithIds.put(R.id.tv_health, 5);
        sViewsWithIds.put(R.id.tv_charging_mode, 6);
        sViewsWithIds.put(R.id.rl_power_saving, 7);
        sViewsWithIds.put(R.id.img_power_saving, 8);
        sViewsWithIds.put(R.id.tv_power_saving, 9);
        sViewsWithIds.put(R.id.tv_saving_hint, 10);
        sViewsWithIds.put(R.id.layout_power_save, 11);
        sViewsWithIds.put(R.id.layout_detail, 12);
        sViewsWithIds.put(R.id.layout_help, 13);
        sViewsWithIds.put(R.id.layout_charge, 14);
        sViewsWithIds.put(R.id.badv, 15);
    }

    /**
     * The field names do not follow the ids: slot 1 (iv_back) becomes finishView and slot 11
     * (layout_power_save) becomes powerSaveView. Look up the constructor assignment rather than
     * guessing from the name.
     */
    @NonNull
    public final android.widget.ImageView finishView;
    @NonNull
    public final android.widget.TextView batteryLevelText;
    @NonNull
    public final android.view.View batteryFillView;
    @NonNull
    public final android.widget.TextView chargeStateText;
    @NonNull
    public final android.widget.TextView healthText;
    @NonNull
    public final android.widget.TextView chargingModeText;
    @NonNull
    public final android.widget.RelativeLayout powerSavingLayout;
    @NonNull
    public final android.widget.ImageView powerSavingIcon;
    @NonNull
    public final android.widget.TextView powerSavingText;
    @NonNull
    public final android.widget.TextView savingHint;
    @NonNull
    public final android.widget.LinearLayout powerSaveView;
    @NonNull
    public final android.widget.LinearLayout detailView;
    @NonNull
    public final android.widget.LinearLayout helpView;
    @NonNull
    public final android.widget.LinearLayout chargeView;
    /**
     * Filled from slot 15 (badv). The cast requires that view in the layout to be a BannerAdv.
     */
    @NonNull
    public final androidx.appcompat.widget.shadow.view.BannerAdv adView;

    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings. The first rebind pass runs only while
     * it is nonzero.
     */
    public long mDirtyFlags = -1L;

    public BatteryProtectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public BatteryProtectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, so onFieldChange is
        // never needed.
        super(bindingComponent, root, 0);
        this.finishView = (android.widget.ImageView) bindings[1];
        this.batteryLevelText = (android.widget.TextView) bindings[2];
        this.batteryFillView = (android.view.View) bindings[3];
        this.chargeStateText = (android.widget.TextView) bindings[4];
        this.healthText = (android.widget.TextView) bindings[5];
        this.chargingModeText = (android.widget.TextView) bindings[6];
        // Slot 7 is cast to RelativeLayout, while slots 11 to 14 are cast to LinearLayout. If a
        // view's class in the layout changes, the matching cast here must change with it or
        // construction throws.
        this.powerSavingLayout = (android.widget.RelativeLayout) bindings[7];
        this.powerSavingIcon = (android.widget.ImageView) bindings[8];
        this.powerSavingText = (android.widget.TextView) bindings[9];
        this.savingHint = (android.widget.TextView) bindings[10];
        this.powerSaveView = (android.widget.LinearLayout) bindings[11];
        this.detailView = (android.widget.LinearLayout) bindings[12];
        this.helpView = (android.widget.LinearLayout) bindings[13];
        this.chargeView = (android.widget.LinearLayout) bindings[14];
        this.adView = (androidx.appcompat.widget.shadow.view.BannerAdv) bindings[15];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, so by the time the scheduled
        // executePendingBindings pass runs, the binding is fully built.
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
        // Accepts any id and keeps nothing, since no variable is declared.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag under the lock. No view properties are written during a rebind.
            mDirtyFlags = 0;
        }
    }
}
