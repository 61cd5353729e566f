/*
 * Declares typed references to the views of the fragment_goal layout for a concrete binding to
 * fill. Forty-six views arrive through the constructor and are kept in final fields. Nineteen more
 * fields are mutable, stay null after construction, and must be assigned before use. The static
 * inflate methods create the layout without a parent through ViewDataBinding.inflateInternal,
 * which returns the binding registered for that layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanrorex.manage.skin.SkinLottieAnimationView;
import com.lanrorex.manage.view.MainButListView;
import com.lanrorex.manage.view.PagerSlidingTabStrip;
import com.lanrorex.uu.R;
import com.lzy.widget.HeaderViewPager;

public abstract class GoalFragmentBinding extends ViewDataBinding {
    /** Views of the home scan and score panel, set by the concrete binding after the constructor. */
    public RelativeLayout layoutCleanButton;
    public TextView oneKeyCleanButton;
    public RelativeLayout repairLayout;
    public TextView repairText;
    public LinearLayout scanBottomLayout;
    public LinearLayout scanContentLayout;
    public SkinLottieAnimationView scanLottieView;
    public TextView scanSizeText;
    public TextView scanSizeUnitText;
    public TextView scanStatusText;
    public RelativeLayout scorePanel;
    public TextView scoreText;
    public TextView scoreUnitText;
    public SkinLottieAnimationView scoreView;
    public RelativeLayout stateBgLayout;
    public TextView statusText;
    public TextView textNote;
    /**
     * textNumber is a separate field from the final textNumbder below; they are assigned
     * independently, and only textNumbder is set by the constructor.
     */
    public TextView textNumber;
    public RelativeLayout topLayout;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageHead;
    @NonNull
    public final RelativeLayout layoutHeader;
    @NonNull
    public final ImageView imageSetting;
    @NonNull
    public final ImageView imageShare;
    @NonNull
    public final ImageView imageMessage;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final ImageView imageMore;
    @NonNull
    public final RelativeLayout layoutContent;
    /**
     * pager is a plain ViewPager distinct from headerPager, a HeaderViewPager; each comes from its
     * own constructor parameter.
     */
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final PagerSlidingTabStrip tabStrip;
    @NonNull
    public final RelativeLayout layoutFooter;
    /**
     * Distinct from the mutable scanLottieView and scoreView fields; only this one is set by the
     * constructor.
     */
    @NonNull
    public final SkinLottieAnimationView lottieAnimation;
    @NonNull
    public final MainButListView mainButList;
    @NonNull
    public final ImageView imageClose;
    @NonNull
    public final LinearLayout layoutTrip;
    @NonNull
    public final RelativeLayout layoutTitle;
    @NonNull
    public final RelativeLayout layoutGoal;
    @NonNull
    public final ImageView imageBanner;
    @NonNull
    public final RelativeLayout layoutStep;
    @NonNull
    public final RelativeLayout layoutSummary;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final RelativeLayout layoutSheet;
    @NonNull
    public final RelativeLayout layoutPlan;
    @NonNull
    public final LinearLayout layoutDay;
    @NonNull
    public final LinearLayout layoutWeek;
    @NonNull
    public final LinearLayout layoutMonth;
    @NonNull
    public final View viewTabTopDivider;
    @NonNull
    public final View viewTabBottomDivider;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textHint;
    @NonNull
    public final TextView textNumbder;
    @NonNull
    public final TextView textDesc;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textStep;
    @NonNull
    public final TextView textUnit;
    /**
     * The only text view typed as AppCompatTextView, so the subclass has to pass a view of that
     * class for this parameter.
     */
    @NonNull
    public final AppCompatTextView textCount;
    @NonNull
    public final TextView textLeft;
    @NonNull
    public final TextView textRight;
    @NonNull
    public final TextView textTarget;
    @NonNull
    public final TextView textTotal;
    @NonNull
    public final TextView textCurrent;
    @NonNull
    public final TextView textNotice;
    @NonNull
    public final HeaderViewPager headerPager;
    /**
     * Parameter order groups views by type and not by field order: MainButListView, ten
     * ImageViews, the layouts with progressBar among them, headerPager, lottieAnimation, tabStrip,
     * fourteen TextViews, two dividers, then pager. Many adjacent parameters share a type, so
     * swapping two of them, such as imageBack and imageHead, compiles but binds the wrong view.
     */
    public GoalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MainButListView mainButList, ImageView imageBack, ImageView imageHead, ImageView imageSetting, ImageView imageShare, ImageView imageMessage, ImageView imageMore, ImageView imageClose, ImageView imageBanner, ImageView imageLogo, RelativeLayout layoutHeader, LinearLayout layoutTrip, RelativeLayout layoutTop, RelativeLayout layoutContent, RelativeLayout layoutFooter, RelativeLayout layoutTitle, LinearLayout layoutBottom, RelativeLayout layoutGoal, RelativeLayout layoutStep, LinearLayout layoutDay, LinearLayout layoutWeek, LinearLayout layoutMonth, ProgressBar progressBar, RelativeLayout layoutSummary, RelativeLayout layoutSheet, RelativeLayout layoutPlan, HeaderViewPager headerPager, SkinLottieAnimationView lottieAnimation, PagerSlidingTabStrip tabStrip, TextView textTitle, TextView textHint, TextView textNumbder, TextView textDesc, TextView textDate, TextView textStep, TextView textUnit, AppCompatTextView textCount, TextView textLeft, TextView textRight, TextView textTarget, TextView textTotal, TextView textCurrent, TextView textNotice, View viewTabTopDivider, View viewTabBottomDivider, ViewPager pager) {
        // Each of the 46 parameters is stored once in its matching final field; the mutable scan
        // and score fields are left untouched here.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainButList = mainButList;
        this.imageBack = imageBack;
        this.imageHead = imageHead;
        this.imageSetting = imageSetting;
        this.imageShare = imageShare;
        this.imageMessage = imageMessage;
        this.imageMore = imageMore;
        this.imageClose = imageClose;
        this.imageBanner = imageBanner;
        this.imageLogo = imageLogo;
        this.layoutHeader = layoutHeader;
        this.layoutTrip = layoutTrip;
        this.layoutTop = layoutTop;
        this.layoutContent = layoutContent;
        this.layoutFooter = layoutFooter;
        this.layoutTitle = layoutTitle;
        this.layoutBottom = layoutBottom;
        this.layoutGoal = layoutGoal;
        this.layoutStep = layoutStep;
        this.layoutDay = layoutDay;
        this.layoutWeek = layoutWeek;
        this.layoutMonth = layoutMonth;
        this.progressBar = progressBar;
        this.layoutSummary = layoutSummary;
        this.layoutSheet = layoutSheet;
        this.layoutPlan = layoutPlan;
        this.headerPager = headerPager;
        this.lottieAnimation = lottieAnimation;
        this.tabStrip = tabStrip;
        this.textTitle = textTitle;
        this.textHint = textHint;
        this.textNumbder = textNumbder;
        this.textDesc = textDesc;
        this.textDate = textDate;
        this.textStep = textStep;
        this.textUnit = textUnit;
        this.textCount = textCount;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.textTarget = textTarget;
        this.textTotal = textTotal;
        this.textCurrent = textCurrent;
        this.textNotice = textNotice;
        this.viewTabTopDivider = viewTabTopDivider;
        this.viewTabBottomDivider = viewTabBottomDivider;
        this.pager = pager;
    }

    /**
     * Inflation uses a null parent and attachToRoot false, so the root is not attached anywhere
     * and its layout_ attributes are not applied against a container; the caller adds
     * binding.getRoot() to its hierarchy.
     */
    @NonNull
    public static GoalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GoalFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The component argument is passed straight through to inflateInternal; the one-argument
        // form supplies DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.<GoalFragmentBinding>inflateInternal(inflater, R.layout.fragment_goal, null, false, component);
    }

}
