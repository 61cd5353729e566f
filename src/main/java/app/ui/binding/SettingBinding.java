/*
 * Binds the settings screen: a title bar, a version label, a logout button and an update row held
 * in a RelativeLayout. The static inflate methods create it from R.layout.activity_setting, the
 * data binding library picks the concrete class for that layout, and SettingBindingImpl passes
 * these final fields in once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hjq.bar.TitleBar;
import com.lanrorex.uu.R;

public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView logoutButton;

    @NonNull
    public final RelativeLayout updateButton;

    public SettingBinding(Object bindingComponent, View root, int localFieldCount, TitleBar titleBar, TextView versionText, TextView logoutButton, RelativeLayout updateButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.versionText = versionText;
        this.logoutButton = logoutButton;
        this.updateButton = updateButton;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the mapper returns a SettingBinding for activity_setting;
        // otherwise a ClassCastException is thrown here.
        return ((SettingBinding) (ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent)));
    }
}
