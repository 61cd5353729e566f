/*
 * Holds the dialog's back button, next button and Lottie view as final fields. They are set once
 * in the constructor, after ViewDataBinding has been set up with the component, the root and the
 * local field count.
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
 * Views of perm_read_user_dialog by id.
 */
public abstract class PermissionDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnBack;
    @NonNull
    public final android.widget.TextView btnNext;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;

    /**
     * Arguments are stored by position, so callers must pass the back view, then the next view,
     * then the animation view.
     */
    public PermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnBack, android.widget.TextView btnNext, com.airbnb.lottie.LottieAnimationView lottieView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.lottieView = lottieView;
    }
}
