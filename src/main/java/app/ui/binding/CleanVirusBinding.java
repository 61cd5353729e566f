/*
 * Holds typed references to the views of the virus-scan result page, passed in by a subclass and
 * stored once in final fields. The constructor takes the views under layout-style parameter names
 * and copies each into a field with a different name, so follow the assignments, not the names, to
 * see which view a field holds.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the virus result page (activity_clean_virus), built by FunButListBindingImpl. The top
 * background is both the view the entry animation shrinks (contentLayout) and the one the scroll
 * listener scales (headerBackground).
 */
public abstract class CleanVirusBinding extends ViewDataBinding {
    @NonNull
    public final com.lanrorex.manage.view.FunButListView adView;
    @NonNull
    public final android.widget.ImageView tagImage;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final com.lanrorex.manage.skin.SkinLottieAnimationView lottieView;
    @NonNull
    public final android.widget.ImageView contentLayout;
    @NonNull
    public final android.widget.ImageView headerBackground;
    @NonNull
    public final android.widget.LinearLayout bottomView;
    @NonNull
    public final android.widget.LinearLayout headerContent;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.RelativeLayout titleView;
    @NonNull
    public final android.widget.RelativeLayout alphaView;
    @NonNull
    public final android.widget.RelativeLayout topLayout;
    @NonNull
    public final android.widget.TextView currentText;
    @NonNull
    public final android.widget.TextView dayText;

    /**
     * Parameters come in a different order from the fields. Callers must follow this parameter
     * list, and several parameters share a type, so a swap still compiles.
     */
    public CleanVirusBinding(Object bindingComponent, View root, int localFieldCount, com.lanrorex.manage.view.FunButListView flList, android.widget.ImageView imgTag, android.widget.ImageView ivBack, com.lanrorex.manage.skin.SkinLottieAnimationView ivTop, android.widget.ImageView ivTopBg, android.widget.LinearLayout llClean, android.widget.LinearLayout llText, android.widget.RelativeLayout llTop, androidx.core.widget.NestedScrollView ns, android.widget.RelativeLayout rlTitle, android.widget.RelativeLayout rlTop, android.widget.RelativeLayout rlTopw, android.widget.TextView tvCurrent, android.widget.TextView tvDay) {
        // ViewDataBinding sizes its table of observed fields from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.adView = flList;
        this.tagImage = imgTag;
        // The back image becomes closeButton, and the ivTop Lottie view becomes lottieView.
        this.closeButton = ivBack;
        this.lottieView = ivTop;
        this.contentLayout = ivTopBg;
        this.headerBackground = ivTopBg;
        this.bottomView = llClean;
        this.headerContent = llText;
        this.headerLayout = llTop;
        this.scrollView = ns;
        this.titleView = rlTitle;
        // alphaView takes rlTop and topLayout takes rlTopw; the two RelativeLayouts differ only by
        // that suffix.
        this.alphaView = rlTop;
        this.topLayout = rlTopw;
        this.currentText = tvCurrent;
        this.dayText = tvDay;
    }
}
