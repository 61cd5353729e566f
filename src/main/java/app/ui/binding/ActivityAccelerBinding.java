/*
 * Abstract data-binding base that exposes one screen's views as public final fields. The class is
 * abstract, so instances come only through a subclass constructor, which hands over the inflated
 * root and every view at once.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_phone_accelera_com: one final field per view the screen uses, set once in the constructor.
 */
public abstract class ActivityAccelerBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View scaleView;
    @NonNull
    public final android.view.View scaleBackground;
    @NonNull
    public final android.view.View headerLayout;
    @NonNull
    public final android.view.View headerContent;
    @NonNull
    public final android.view.View headerView;
    @NonNull
    public final android.view.View iconView;
    /**
     * Unlike most fields here, which are plain View, these carry their widget classes, so callers
     * can use their own methods without a cast.
     */
    @NonNull
    public final com.lanrorex.manage.skin.SkinLottieAnimationView lottieView;
    @NonNull
    public final android.view.View closeButton;
    @NonNull
    public final com.lanrorex.basebiz.view.CountTimeWidget countdownWidget;
    @NonNull
    public final androidx.core.widget.NestedScrollView contentView;
    @NonNull
    public final android.widget.TextView successText;
    @NonNull
    public final com.lanrorex.manage.view.FunButListView successView;
    @NonNull
    public final android.view.View footerView;
    @NonNull
    public final android.view.View actionButton;

    public ActivityAccelerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View scaleView, android.view.View scaleBackground, android.view.View headerLayout, android.view.View headerContent, android.view.View headerView, android.view.View iconView, com.lanrorex.manage.skin.SkinLottieAnimationView lottieView, android.view.View closeButton, com.lanrorex.basebiz.view.CountTimeWidget countdownWidget, androidx.core.widget.NestedScrollView contentView, android.widget.TextView successText, com.lanrorex.manage.view.FunButListView successView, android.view.View footerView, android.view.View actionButton) {
        // The component, root and _localFieldCount go to ViewDataBinding; _localFieldCount sets
        // how many observable variables it tracks for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.scaleView = scaleView;
        this.scaleBackground = scaleBackground;
        this.headerLayout = headerLayout;
        this.headerContent = headerContent;
        this.headerView = headerView;
        this.iconView = iconView;
        this.lottieView = lottieView;
        this.closeButton = closeButton;
        this.countdownWidget = countdownWidget;
        this.contentView = contentView;
        this.successText = successText;
        this.successView = successView;
        this.footerView = footerView;
        this.actionButton = actionButton;
    }
}
