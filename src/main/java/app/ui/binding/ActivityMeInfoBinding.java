/*
 * Abstract binding for the activity_me_info layout. It keeps the title bar, four setting rows and
 * the logout text as final fields and offers two inflate factories. The three-argument one fills
 * in DataBindingUtil's default component and delegates to the deprecated four-argument one, which
 * hands the given component to inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.hjq.bar.TitleBar;
import com.lanrorex.baselib.view.SettingItemView;
import com.lanrorex.uu.R;

public abstract class ActivityMeInfoBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final SettingItemView headItem;

    @NonNull
    public final SettingItemView nicknameItem;

    @NonNull
    public final SettingItemView phoneItem;

    @NonNull
    public final SettingItemView wechatItem;

    @NonNull
    public final TextView logoutButton;

    /**
     * After the three values ViewDataBinding needs, the views arrive in field order and are stored
     * unchanged.
     */
    public ActivityMeInfoBinding(Object bindingComponent, View root, int localFieldCount, TitleBar titleBar, SettingItemView headItem, SettingItemView nicknameItem, SettingItemView phoneItem, SettingItemView wechatItem, TextView logoutButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.headItem = headItem;
        this.nicknameItem = nicknameItem;
        this.phoneItem = phoneItem;
        this.wechatItem = wechatItem;
        this.logoutButton = logoutButton;
    }

    @NonNull
    public static ActivityMeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated, yet it is the path both factories end in; a null bindingComponent is accepted
     * and passed on as is.
     */
    @Deprecated
    @NonNull
    public static ActivityMeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is whatever binding inflateInternal builds for R.layout.activity_me_info,
        // cast to this class.
        return ((ActivityMeInfoBinding) (ViewDataBinding.<ActivityMeInfoBinding>inflateInternal(inflater, R.layout.activity_me_info, root, attachToRoot, bindingComponent)));
    }
}
