/*
 * Abstract binding that keeps the close image and the confirm text of an alert window layout as
 * final fields, stored once by the constructor; instances come through a concrete subclass.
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
 * Views of activity_alet_window by id.
 */
public abstract class ActivityAletWindowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeView;
    @NonNull
    public final android.widget.TextView confirmView;

    public ActivityAletWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView closeView, android.widget.TextView confirmView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.confirmView = confirmView;
    }
}
