/*
 * Wraps a layout whose only bound view is its root. The view constructor calls mapBindings for a
 * single slot with no include or id tables. The array constructor casts slot 0 to LinearLayout,
 * clears its tag and registers the binding, and invalidateAll schedules one pass that just resets
 * the dirty flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for weather_view, whose root is a LinearLayout. No view inside it is read by id, and it
 * handles no variables or observed fields.
 */
public class WeatherViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public WeatherViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 with null tables fills only slot 0, the tagged root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    public WeatherViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the root of the layout is not a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps a concurrent invalidateAll from slipping in
        // between the two steps; if it runs afterwards, its bit stays set and it requests another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
