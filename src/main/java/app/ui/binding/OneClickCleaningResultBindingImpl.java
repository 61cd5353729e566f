/*
 * Holds one final reference to each view of the cleaning-result screen, and all eleven are set in
 * the single constructor. The constructor hands the binding component, the root and the local
 * field count to ViewDataBinding first, then stores the views from its arguments in a fixed order
 * that any subclass must match.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_one_click_cleaning_result: one final field per view the screen uses, set once in the constructor.
 */
public abstract class OneClickCleaningResultBindingImpl extends ViewDataBinding {
    @NonNull
    public final android.view.View bgView;
    /**
     * This can be the same object as bgView when a caller passes one view for both parameters, as
     * OneClickCleaningResultBinding does.
     */
    @NonNull
    public final android.view.View viewHeaderBackground;
    @NonNull
    public final android.view.View layoutHeader;
    @NonNull
    public final android.view.View viewHeaderContent;
    @NonNull
    public final android.view.View titleView;
    @NonNull
    public final android.view.View subtitleView;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.view.View animContainer;
    /**
     * Typed as the skin Lottie view, so the argument for this parameter must be that class or a
     * subclass of it.
     */
    @NonNull
    public final com.lanrorex.manage.skin.SkinLottieAnimationView lottieView;
    @NonNull
    public final androidx.core.widget.NestedScrollView resultScrollView;
    @NonNull
    public final com.lanrorex.manage.view.FunButListView topBar;

    /**
     * An argument is tied to a field by its position, not by its name. Swapping two View arguments
     * in a caller still compiles but stores the wrong views.
     */
    public OneClickCleaningResultBindingImpl(Object _bindingComponent, View _root, int _localFieldCount, android.view.View bgView, android.view.View viewHeaderBackground, android.view.View layoutHeader, android.view.View viewHeaderContent, android.view.View titleView, android.view.View subtitleView, android.widget.ImageView ivClose, android.view.View animContainer, com.lanrorex.manage.skin.SkinLottieAnimationView lottieView, androidx.core.widget.NestedScrollView resultScrollView, com.lanrorex.manage.view.FunButListView topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.viewHeaderBackground = viewHeaderBackground;
        this.layoutHeader = layoutHeader;
        this.viewHeaderContent = viewHeaderContent;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.ivClose = ivClose;
        this.animContainer = animContainer;
        this.lottieView = lottieView;
        this.resultScrollView = resultScrollView;
        this.topBar = topBar;
    }
}
