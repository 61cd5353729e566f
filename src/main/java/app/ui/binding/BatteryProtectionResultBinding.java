/*
 * Holds twelve view references for the power-saving result page, filled from eleven constructor
 * arguments. A concrete subclass maps the layout and passes the views in. The fields are final and
 * set once, so callers read them after construction and never reassign them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the power-saving result page (activity_battery_protection_resurt). The top background is
 * both the view the entry animation shrinks (rootBackground) and the one the scroll listener scales
 * (scaleBackground).
 */
public abstract class BatteryProtectionResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView rootBackground;
    @NonNull
    public final android.widget.ImageView scaleBackground;
    @NonNull
    public final android.widget.RelativeLayout textLayout;
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.RelativeLayout headerView;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final com.lanrorex.manage.skin.SkinLottieAnimationView animationView;
    @NonNull
    public final android.widget.LinearLayout headerContent;
    @NonNull
    public final android.widget.TextView resultText;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout footerView;
    @NonNull
    public final com.lanrorex.manage.view.FunButListView recommendView;

    /**
     * The view parameters are sorted alphabetically by name, from flList to tvResult, and each
     * caller must pass views in that order. Names change on the way in: flList becomes
     * recommendView, llClean becomes footerView, and rlTitle becomes textLayout.
     */
    public BatteryProtectionResultBinding(Object bindingComponent, View root, int localFieldCount, com.lanrorex.manage.view.FunButListView flList, android.widget.ImageView ivBack, android.widget.ImageView ivTopBg, android.widget.LinearLayout llClean, android.widget.LinearLayout llText, android.widget.LinearLayout llTop, com.lanrorex.manage.skin.SkinLottieAnimationView lottieView, androidx.core.widget.NestedScrollView ns, android.widget.RelativeLayout rlTitle, android.widget.RelativeLayout rlTop, android.widget.TextView tvResult) {
        // localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its table of
        // observable-field listeners from it.
        super(bindingComponent, root, localFieldCount);
        this.recommendView = flList;
        this.closeButton = ivBack;
        this.rootBackground = ivTopBg;
        this.scaleBackground = ivTopBg;
        this.footerView = llClean;
        this.headerContent = llText;
        this.headerLayout = llTop;
        this.animationView = lottieView;
        this.scrollView = ns;
        this.textLayout = rlTitle;
        this.headerView = rlTop;
        this.resultText = tvResult;
    }
}
