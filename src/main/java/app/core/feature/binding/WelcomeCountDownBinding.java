/*
 * Binding for the count_down_view layout that holds its DownCountTimerView; the static inflate
 * methods build it through the data-binding runtime with the default component.
 */
package app.core.feature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.uu.R;

/**
 * Views of count_down_view by id.
 */
public abstract class WelcomeCountDownBinding extends ViewDataBinding {
    @NonNull
    public final com.lanrorex.manage.view.DownCountTimerView countDownView;

    /**
     * Passes the binding component, root and field count to ViewDataBinding, then keeps the timer
     * view.
     */
    public WelcomeCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount, com.lanrorex.manage.view.DownCountTimerView countDownView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownView = countDownView;
    }

    /**
     * A null root with attach set to false inflates the view on its own, so the caller must add it
     * to a parent.
     */
    @NonNull
    public static WelcomeCountDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates count_down_view and returns the binding typed as this class.
        return ViewDataBinding.<WelcomeCountDownBinding>inflateInternal(inflater, R.layout.count_down_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
