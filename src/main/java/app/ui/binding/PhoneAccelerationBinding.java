/*
 * Holds final references to the fifteen views of the phone acceleration screen, from the header
 * and counters to the package RecyclerView, the clean button and the banner ad view. A subclass
 * supplies them once through the constructor. The constructor sets up ViewDataBinding first, then
 * copies each argument into the field at the same position.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_phone_acceleration: one final field per view the screen uses, set once in the constructor.
 */
public abstract class PhoneAccelerationBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View headerLayout;
    @NonNull
    public final android.view.View backgroundView;
    @NonNull
    public final android.view.View closeButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView statusText;
    /**
     * titleText, statusText, numberText and countText are the only fields typed as TextView, so
     * text can be set on them without a cast.
     */
    @NonNull
    public final android.widget.TextView numberText;
    @NonNull
    public final android.view.View countLayout;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.view.View acceleratingLayout;
    @NonNull
    public final com.lanrorex.manage.skin.SkinLottieAnimationView animationView;
    @NonNull
    public final android.view.View resultLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView packageList;
    @NonNull
    public final android.widget.ImageView buttonBackground;
    @NonNull
    public final android.view.View cleanButton;
    @NonNull
    public final androidx.appcompat.widget.shadow.view.FullScreenBannerAdv adView;

    /**
     * Fifteen view parameters follow the three ViewDataBinding ones. Their order matches the field
     * declarations, so the n-th argument after _localFieldCount fills the n-th field.
     */
    public PhoneAccelerationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View headerLayout, android.view.View backgroundView, android.view.View closeButton, android.widget.TextView titleText, android.widget.TextView statusText, android.widget.TextView numberText, android.view.View countLayout, android.widget.TextView countText, android.view.View acceleratingLayout, com.lanrorex.manage.skin.SkinLottieAnimationView animationView, android.view.View resultLayout, androidx.recyclerview.widget.RecyclerView packageList, android.widget.ImageView buttonBackground, android.view.View cleanButton, androidx.appcompat.widget.shadow.view.FullScreenBannerAdv adView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.backgroundView = backgroundView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.statusText = statusText;
        this.numberText = numberText;
        this.countLayout = countLayout;
        this.countText = countText;
        this.acceleratingLayout = acceleratingLayout;
        this.animationView = animationView;
        this.resultLayout = resultLayout;
        this.packageList = packageList;
        this.buttonBackground = buttonBackground;
        this.cleanButton = cleanButton;
        // The ad field is typed as FullScreenBannerAdv, so the view passed last must be that
        // class; a subclass's cast to it fails before this constructor is reached.
        this.adView = adView;
    }
}
