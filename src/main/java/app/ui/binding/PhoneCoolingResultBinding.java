/*
 * Stores the views of the cooling result page in final fields that the constructor sets once. The
 * constructor takes its views in a different order from the field declarations and renames each
 * one as it stores it. A subclass must therefore follow the parameter list, not the field list.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the cooling result page (activity_phone_cooling_resurt). The top background is both the
 * view the entry animation shrinks (topBg) and the one the scroll listener scales (scaleView).
 */
public abstract class PhoneCoolingResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView topBg;
    @NonNull
    public final android.widget.ImageView scaleView;
    @NonNull
    public final android.widget.RelativeLayout statusLayout;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final com.lanrorex.manage.skin.SkinLottieAnimationView lottieView;
    @NonNull
    public final android.widget.LinearLayout fadeView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout continuedEntry;
    @NonNull
    public final android.widget.TextView btnNext;
    @NonNull
    public final com.lanrorex.manage.view.FunButListView resultCard;

    /**
     * How the names map: the first view argument, flList, becomes resultCard; the third, ivTopBg,
     * fills both topBg and scaleView; the last two, tvNext and tvTitle, become btnNext and
     * tvTitle.
     */
    public PhoneCoolingResultBinding(Object bindingComponent, View root, int localFieldCount, com.lanrorex.manage.view.FunButListView flList, android.widget.ImageView ivClose, android.widget.ImageView ivTopBg, android.widget.LinearLayout llContinued, android.widget.LinearLayout llText, android.widget.LinearLayout llTop, com.lanrorex.manage.skin.SkinLottieAnimationView lottieView, androidx.core.widget.NestedScrollView ns, android.widget.RelativeLayout rlTitle, android.widget.RelativeLayout rlTop, android.widget.TextView tvNext, android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.resultCard = flList;
        this.ivClose = ivClose;
        this.topBg = ivTopBg;
        // This double assignment is why thirteen fields are filled from only twelve view
        // arguments.
        this.scaleView = ivTopBg;
        this.continuedEntry = llContinued;
        this.fadeView = llText;
        this.headerLayout = llTop;
        this.lottieView = lottieView;
        this.scrollView = ns;
        // rlTitle becomes statusLayout and rlTop becomes contentLayout. These two RelativeLayout
        // arguments share a type, so swapping them in a caller would still compile.
        this.statusLayout = rlTitle;
        this.contentLayout = rlTop;
        this.btnNext = tvNext;
        this.tvTitle = tvTitle;
    }
}
