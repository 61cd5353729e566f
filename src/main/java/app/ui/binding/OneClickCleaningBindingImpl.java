package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_one_click_cleaning: one final field per view the screen uses, set once in the constructor.
 */
public abstract class OneClickCleaningBindingImpl extends ViewDataBinding {
    @NonNull
    public final com.lanrorex.manage.skin.SkinLottieAnimationView lottieView;

    public OneClickCleaningBindingImpl(Object _bindingComponent, View _root, int _localFieldCount, com.lanrorex.manage.skin.SkinLottieAnimationView lottieView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
    }
}
