/*
 * Abstract binding for dialog_new_member_bonus that holds its close and open image views. Its
 * static inflate helpers build the view through the data binding runtime with the default
 * component. The object returned is whatever binding the runtime creates for that layout, cast to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.uu.R;

/**
 * Views of dialog_new_member_bonus by id.
 */
public abstract class BonusUserDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.ImageView openButton;

    /**
     * Both views are stored once, and the two fields are final.
     */
    public BonusUserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, android.widget.ImageView openButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.openButton = openButton;
    }

    @NonNull
    public static BonusUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach. As with LayoutInflater, this means the root's
        // layout parameters from the XML are not resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BonusUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic call casts the runtime's binding for this layout to BonusUserDialogBinding.
        // If the runtime creates a binding of another type for that layout, the cast fails.
        return ViewDataBinding.<BonusUserDialogBinding>inflateInternal(inflater, R.layout.dialog_new_member_bonus, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
