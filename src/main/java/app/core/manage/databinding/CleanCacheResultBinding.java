/*
 * Base binding for the clean-cache result screen that holds its header, background, animation,
 * result text, scroll view and title bar as final fields. Being abstract, it is built through a
 * subclass whose constructor passes every view in field order. The fields cannot be reassigned
 * afterwards, so a different set of views needs a new binding.
 */
package app.core.manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_clean_cache_resurt: one final field per view the screen uses, set once in the constructor.
 */
public abstract class CleanCacheResultBinding extends ViewDataBinding {
    /**
     * This field and the next seven are typed as plain View, so code that needs a subtype's
     * methods must cast.
     */
    @NonNull
    public final android.view.View topBackground;
    @NonNull
    public final android.view.View headerBackground;
    @NonNull
    public final android.view.View headerLayout;
    @NonNull
    public final android.view.View headerContent;
    @NonNull
    public final android.view.View headerView;
    @NonNull
    public final android.view.View iconView;
    @NonNull
    public final android.view.View closeButton;
    @NonNull
    public final android.view.View cardView;
    /**
     * Typed as SkinLottieAnimationView, so its own methods can be called without a cast.
     */
    @NonNull
    public final com.lanrorex.manage.skin.SkinLottieAnimationView resultAnimation;
    @NonNull
    public final android.widget.TextView resultText;
    /**
     * Typing it as NestedScrollView lets scroll change listeners be set on it directly.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.lanrorex.manage.view.FunButListView titleBar;

    /**
     * Twelve views follow the three base arguments, in the order the fields are declared.
     */
    public CleanCacheResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View topBackground, android.view.View headerBackground, android.view.View headerLayout, android.view.View headerContent, android.view.View headerView, android.view.View iconView, android.view.View closeButton, android.view.View cardView, com.lanrorex.manage.skin.SkinLottieAnimationView resultAnimation, android.widget.TextView resultText, androidx.core.widget.NestedScrollView scrollView, com.lanrorex.manage.view.FunButListView titleBar) {
        // This runs before the views are stored, as Java requires of a super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBackground = topBackground;
        this.headerBackground = headerBackground;
        this.headerLayout = headerLayout;
        this.headerContent = headerContent;
        this.headerView = headerView;
        this.iconView = iconView;
        this.closeButton = closeButton;
        this.cardView = cardView;
        this.resultAnimation = resultAnimation;
        this.resultText = resultText;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
    }
}
