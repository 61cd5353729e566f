/*
 * Holds typed references to the views of the cache-complete result screen, so activity code
 * reaches them through fields instead of lookups by id. A subclass finds and casts the views, then
 * calls the constructor, which passes component, root and field count to ViewDataBinding and
 * stores each view once in a final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_cache_complete: one final field per view the screen uses, set once in the constructor.
 */
public abstract class CacheCompleteBinding extends ViewDataBinding {
    /**
     * CacheCompleteBindingImpl passes its slot 1 for both this field and headerImage, so the two
     * fields refer to the same view.
     */
    @NonNull
    public final android.view.View contentLayout;
    @NonNull
    public final android.view.View headerImage;
    @NonNull
    public final android.view.View headerLayout;
    @NonNull
    public final android.view.View titleView;
    @NonNull
    public final android.view.View closeButton;
    @NonNull
    public final android.view.View alphaView;
    /**
     * Kept as the skinned Lottie type rather than View, so callers can use its own methods without
     * a cast; scrollView and adView follow the same pattern.
     */
    @NonNull
    public final com.lanrorex.manage.skin.SkinLottieAnimationView lottieView;
    @NonNull
    public final android.widget.TextView cleanResultText;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView todayCleanText;
    @NonNull
    public final android.widget.TextView historyCleanText;
    @NonNull
    public final com.lanrorex.manage.view.FunButListView adView;
    @NonNull
    public final android.view.View footerLayout;
    @NonNull
    public final android.view.View bottomView;

    /**
     * Argument order must match the order in which the subclass supplies its slots; many
     * parameters share the type View, so a swap still compiles and only misplaces views.
     */
    public CacheCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View contentLayout, android.view.View headerImage, android.view.View headerLayout, android.view.View titleView, android.view.View closeButton, android.view.View alphaView, com.lanrorex.manage.skin.SkinLottieAnimationView lottieView, android.widget.TextView cleanResultText, androidx.core.widget.NestedScrollView scrollView, android.widget.TextView todayCleanText, android.widget.TextView historyCleanText, com.lanrorex.manage.view.FunButListView adView, android.view.View footerLayout, android.view.View bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.headerImage = headerImage;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.alphaView = alphaView;
        this.lottieView = lottieView;
        this.cleanResultText = cleanResultText;
        this.scrollView = scrollView;
        this.todayCleanText = todayCleanText;
        this.historyCleanText = historyCleanText;
        this.adView = adView;
        this.footerLayout = footerLayout;
        this.bottomView = bottomView;
    }
}
