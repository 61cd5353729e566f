/*
 * Abstract binding over a single RecyclerView, with static factories that inflate the shared
 * common_recycler layout using the default binding component. The one-argument form inflates
 * detached, while the three-argument form lets the caller choose the parent and whether to attach.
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
 * Views of common_recycler by id.
 */
public abstract class ActivityCoinDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivityCoinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root, no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoinDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding built for it, typed as this
        // class through the type argument.
        return ViewDataBinding.<ActivityCoinDetailBinding>inflateInternal(inflater, R.layout.common_recycler, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
