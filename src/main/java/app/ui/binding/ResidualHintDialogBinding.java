/*
 * Gives typed access to a dialog's close icon, confirm label and title. Being abstract, it is only
 * created through a subclass, which must pass the three views to its constructor; the fields never
 * change afterwards.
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
 * Views of app_residual_hint_dialog by id.
 */
public abstract class ResidualHintDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * The int goes straight to ViewDataBinding as the number of observable fields it tracks; the
     * views are stored as given.
     */
    public ResidualHintDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, android.widget.TextView confirmButton, android.widget.TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
    }
}
