/*
 * Keeps final references to the residual-file dialog's close icon, confirm text, two tab layouts
 * and message text. All five are set once by the constructor after ViewDataBinding has been set
 * up.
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
 * Views of app_residual_file_dialog by id.
 */
public abstract class ResidualFileDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.LinearLayout firstTabView;
    @NonNull
    public final android.widget.TextView messageView;
    @NonNull
    public final android.widget.LinearLayout secondTabView;

    /**
     * Views are stored by position, so a caller passes close, confirm, first tab, message, then
     * second tab. The two LinearLayout parameters share a type, so swapping them still compiles
     * but exchanges the tabs.
     */
    public ResidualFileDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeButton, android.widget.TextView confirmButton, android.widget.LinearLayout firstTabView, android.widget.TextView messageView, android.widget.LinearLayout secondTabView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.firstTabView = firstTabView;
        this.messageView = messageView;
        this.secondTabView = secondTabView;
    }
}
