/*
 * Exposes the ProgressBar of it_pb_bar, plus two inflate helpers that build the binding through
 * ViewDataBinding's inflation path with the default binding component.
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
 * Views of it_pb_bar by id.
 */
public abstract class ProgressBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;

    public ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; the result is typed as
        // ProgressBarBinding.
        return ViewDataBinding.<ProgressBarBinding>inflateInternal(inflater, R.layout.it_pb_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
