/*
 * Abstract binding for the activity_web layout. It keeps the title bar, an AppH5WebView, an error
 * LinearLayout and a refresh text as final fields and inflates the layout through two factories.
 * The three-argument factory fills in DataBindingUtil's default component and delegates to the
 * deprecated four-argument one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hjq.bar.TitleBar;
import com.lanrorex.manage.biz.h5.AppH5WebView;
import com.lanrorex.uu.R;

public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar nbBar;

    @NonNull
    public final AppH5WebView dWebView;

    @NonNull
    public final LinearLayout error;

    @NonNull
    public final TextView btnRefresh;

    /**
     * Views are stored in parameter order, after the component, root and local field count that
     * ViewDataBinding takes.
     */
    public ActivityWebBinding(Object bindingComponent, View root, int localFieldCount, TitleBar nbBar, AppH5WebView dWebView, LinearLayout error, TextView btnRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.nbBar = nbBar;
        this.dWebView = dWebView;
        this.error = error;
        this.btnRefresh = btnRefresh;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, yet it is where the other factory ends up; a null bindingComponent is passed on
     * unchanged.
     */
    @Deprecated
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Returns whatever binding inflateInternal builds for R.layout.activity_web, cast to this
        // class.
        return ((ActivityWebBinding) (ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent)));
    }
}
