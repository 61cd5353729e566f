/*
 * Holds typed references to the four views of the cache-cleaning progress screen; a subclass finds
 * them and passes them to the constructor, which stores each once in a final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_clean_cache: one final field per view the screen uses, set once in the constructor.
 */
public abstract class CleanCacheBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.lanrorex.manage.skin.SkinLottieAnimationView lottieView;
    /**
     * A second skinned Lottie view beside lottieView; the constructor tells them apart only by
     * parameter position.
     */
    @NonNull
    public final com.lanrorex.manage.skin.SkinLottieAnimationView animView;
    @NonNull
    public final android.widget.TextView countText;

    public CleanCacheBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, com.lanrorex.manage.skin.SkinLottieAnimationView lottieView, com.lanrorex.manage.skin.SkinLottieAnimationView animView, android.widget.TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.lottieView = lottieView;
        this.animView = animView;
        this.countText = countText;
    }
}
