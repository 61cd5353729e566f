/*
 * Exposes the single container view of R.layout.fragment_splash and inflates that layout through
 * ViewDataBinding.inflateInternal. The three-argument inflate forwards to the deprecated overload
 * with DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.view.LequAdContainer;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.uu.R;

public abstract class SplashFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LequAdContainer adContainer;

    public SplashFragmentBinding(Object bindingComponent, View root, int localFieldCount, LequAdContainer adContainer) {
        super(bindingComponent, root, localFieldCount);

        this.adContainer = adContainer;
    }

    /**
     * Follows LayoutInflater rules: a non-null root supplies layout params to the inflated view,
     * and attachToRoot true also adds the view to root.
     */
    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result of inflateInternal is cast back to this type before being returned.
        return ((SplashFragmentBinding)(ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, bindingComponent)));
    }
}
