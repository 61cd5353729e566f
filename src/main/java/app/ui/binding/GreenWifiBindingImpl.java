/*
 * Binds activity_green_wifi, turning fifteen views found by id into final typed fields.
 * mapBindings fills a sixteen-slot array. The second constructor casts slots 1 to 15 into fields
 * whose names differ from the ids, clears the root's tag, stores this binding on the root and
 * queues a rebind. The layout has no variables or observed fields, so after construction the only
 * changing state is mDirtyFlags, read and written under the instance lock.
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
 * Binding of activity_green_wifi: views by id, no variables.
 */
public class GreenWifiBindingImpl extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_wifi_name, 2);
        sViewsWithIds.put(R.id.img_radar, 3);
        sViewsWithIds.put(R.id.tv_radiation_value, 4);
        sViewsWithIds.put(R.id.tv_signal, 5);
        sViewsWithIds.put(R.id.tv_detect, 6);
        sViewsWithIds.put(R.id.tv_speed_value, 7);
        sViewsWithIds.put(R.id.tv_speed_unit, 8);
        sViewsWithIds.put(R.id.img_refresh, 9);
        sViewsWithIds.put(R.id.tv_speed_value2, 10);
        sViewsWithIds.put(R.id.tv_speed_unit2, 11);
        sViewsWithIds.put(R.id.layout_guard_off, 12);
        sViewsWithIds.put(R.id.layout_guard, 13);
        sViewsWithIds.put(R.id.tv_guard, 14);
        // Indices run 1 to 15 without gaps and the constructor relies on each one, so inserting an
        // id means renumbering the ids after it and raising the array size from 16.
        sViewsWithIds.put(R.id.tv_guard_tip, 15);
    }

    @NonNull
    public final android.widget.ImageView backView;
    @NonNull
    public final android.widget.TextView wifiNameText;
    @NonNull
    public final android.widget.ImageView radarImage;
    /**
     * Filled from tv_radiation_value, slot 4, not from an id named after the field.
     */
    @NonNull
    public final android.widget.TextView animatedValueText;
    @NonNull
    public final android.widget.TextView signalText;
    /**
     * Slot 6, tv_detect; typed as a TextView, so the view there must be a TextView or a subclass
     * of it.
     */
    @NonNull
    public final android.widget.TextView detectButton;
    @NonNull
    public final android.widget.TextView speedValueText;
    @NonNull
    public final android.widget.TextView speedUnitText;
    @NonNull
    public final android.widget.ImageView refreshIcon;
    @NonNull
    public final android.widget.TextView secondSpeedValueText;
    @NonNull
    public final android.widget.TextView secondSpeedUnitText;
    @NonNull
    public final android.widget.LinearLayout guardOffLayout;
    /**
     * Slot 13, layout_guard, a RelativeLayout; its text is the separate guardButtonText field,
     * taken from tv_guard in slot 14.
     */
    @NonNull
    public final android.widget.RelativeLayout guardButton;
    @NonNull
    public final android.widget.TextView guardButtonText;
    @NonNull
    public final android.widget.TextView guardTipView;

    public long mDirtyFlags = -1L;

    public GreenWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one slot for the root plus the fifteen ids above, with tv_guard_tip at index 15 as
        // the last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public GreenWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backView = (android.widget.ImageView) bindings[1];
        this.wifiNameText = (android.widget.TextView) bindings[2];
        this.radarImage = (android.widget.ImageView) bindings[3];
        this.animatedValueText = (android.widget.TextView) bindings[4];
        this.signalText = (android.widget.TextView) bindings[5];
        this.detectButton = (android.widget.TextView) bindings[6];
        this.speedValueText = (android.widget.TextView) bindings[7];
        this.speedUnitText = (android.widget.TextView) bindings[8];
        this.refreshIcon = (android.widget.ImageView) bindings[9];
        // The second speed pair comes from tv_speed_value2 and tv_speed_unit2, slots 10 and 11.
        this.secondSpeedValueText = (android.widget.TextView) bindings[10];
        this.secondSpeedUnitText = (android.widget.TextView) bindings[11];
        this.guardOffLayout = (android.widget.LinearLayout) bindings[12];
        this.guardButton = (android.widget.RelativeLayout) bindings[13];
        this.guardButtonText = (android.widget.TextView) bindings[14];
        this.guardTipView = (android.widget.TextView) bindings[15];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, so the flag change and rebind request come after every field is set.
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

    /**
     * Accepts any variable id with true and keeps nothing.
     */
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
