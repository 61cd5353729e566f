/*
 * Abstract base that holds references to 37 views of activity_cache. It receives them all through
 * one long constructor and never reassigns them. A subclass maps the layout and supplies the views
 * in parameter order, and screen code reads the public fields. The class itself has no behavior
 * beyond storing them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_cache: one final field per view the screen uses, set once in the constructor.
 */
public abstract class CacheBinding extends ViewDataBinding {
    /**
     * Typed as plain View, like many fields here, so the layout may use any view class. Callers
     * need a cast before using subclass methods.
     */
    @NonNull
    public final android.view.View headerLayout;
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final android.view.View helpButton;
    /**
     * Typed as TextView, so text can be set without a cast. The same holds for every TextView
     * field below.
     */
    @NonNull
    public final android.widget.TextView totalSizeText;
    @NonNull
    public final android.widget.TextView totalUnitText;
    @NonNull
    public final android.view.View normalTab;
    @NonNull
    public final android.view.View normalTabIndicator;
    @NonNull
    public final android.view.View vipTab;
    @NonNull
    public final android.view.View vipTabIndicator;
    @NonNull
    public final android.view.View vipBadge;
    @NonNull
    public final android.widget.TextView exclusiveTitleText;
    @NonNull
    public final android.view.View vipSelectedLabel;
    @NonNull
    public final android.widget.TextView sizeNumberText;
    @NonNull
    public final android.widget.TextView sizeUnitText;
    @NonNull
    public final android.widget.TextView vipSizeText;
    @NonNull
    public final android.widget.TextView vipUnitText;
    @NonNull
    public final android.widget.TextView vipExtraSizeText;
    @NonNull
    public final android.view.View contentLayout;
    /**
     * Typed as RecyclerView, so an adapter and layout manager can be attached directly.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * This field and the three after it are separate TextView references from sizeNumberText,
     * sizeUnitText, vipSizeText and vipUnitText. Each is filled from its own slot.
     */
    @NonNull
    public final android.widget.TextView tvCleanSize;
    @NonNull
    public final android.widget.TextView tvCleanUnit;
    @NonNull
    public final android.widget.TextView tvVipSize;
    @NonNull
    public final android.widget.TextView tvVipUnit;
    @NonNull
    public final android.view.View vipTag;
    @NonNull
    public final android.view.View layoutClean;
    @NonNull
    public final android.widget.TextView btnClean;
    @NonNull
    public final android.view.View cleanLayout;
    @NonNull
    public final android.view.View cleanButton;
    @NonNull
    public final android.view.View cleanButtonBg;
    /**
     * The only ImageView among the clean-button views. The other clean-button views are typed as
     * plain View or TextView.
     */
    @NonNull
    public final android.widget.ImageView cleanButtonAnim;
    @NonNull
    public final android.widget.TextView cleanButtonText;
    @NonNull
    public final android.view.View cleanAnimLayout;
    @NonNull
    public final android.view.View cleanAnimContent;
    /**
     * Typed as SkinLottieAnimationView, so it must be that class or a subclass in the layout.
     */
    @NonNull
    public final com.lanrorex.manage.skin.SkinLottieAnimationView animParts;
    @NonNull
    public final android.widget.TextView animSizeText;
    @NonNull
    public final android.widget.TextView animUnitText;
    /**
     * Last parameter and last slot (37). Its cast in the subclass must match FullScreenBannerAdv.
     */
    @NonNull
    public final androidx.appcompat.widget.shadow.view.FullScreenBannerAdv bannerAdv;

    /**
     * Parameters appear in the same order as the field declarations and as slots 1 to 37 in the
     * subclass. A new view must be added in all three places at the same position.
     */
    public CacheBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View headerLayout, android.view.View backButton, android.view.View helpButton, android.widget.TextView totalSizeText, android.widget.TextView totalUnitText, android.view.View normalTab, android.view.View normalTabIndicator, android.view.View vipTab, android.view.View vipTabIndicator, android.view.View vipBadge, android.widget.TextView exclusiveTitleText, android.view.View vipSelectedLabel, android.widget.TextView sizeNumberText, android.widget.TextView sizeUnitText, android.widget.TextView vipSizeText, android.widget.TextView vipUnitText, android.widget.TextView vipExtraSizeText, android.view.View contentLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvCleanSize, android.widget.TextView tvCleanUnit, android.widget.TextView tvVipSize, android.widget.TextView tvVipUnit, android.view.View vipTag, android.view.View layoutClean, android.widget.TextView btnClean, android.view.View cleanLayout, android.view.View cleanButton, android.view.View cleanButtonBg, android.widget.ImageView cleanButtonAnim, android.widget.TextView cleanButtonText, android.view.View cleanAnimLayout, android.view.View cleanAnimContent, com.lanrorex.manage.skin.SkinLottieAnimationView animParts, android.widget.TextView animSizeText, android.widget.TextView animUnitText, androidx.appcompat.widget.shadow.view.FullScreenBannerAdv bannerAdv) {
        // localFieldCount goes to ViewDataBinding, which sizes its observable-listener table from
        // it. Java requires this call before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment stores the argument as given. Nothing here checks for null, so a view id
        // missing from the layout would leave its field null despite @NonNull.
        this.headerLayout = headerLayout;
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.totalSizeText = totalSizeText;
        this.totalUnitText = totalUnitText;
        this.normalTab = normalTab;
        this.normalTabIndicator = normalTabIndicator;
        this.vipTab = vipTab;
        this.vipTabIndicator = vipTabIndicator;
        this.vipBadge = vipBadge;
        this.exclusiveTitleText = exclusiveTitleText;
        this.vipSelectedLabel = vipSelectedLabel;
        this.sizeNumberText = sizeNumberText;
        this.sizeUnitText = sizeUnitText;
        this.vipSizeText = vipSizeText;
        this.vipUnitText = vipUnitText;
        this.vipExtraSizeText = vipExtraSizeText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.tvCleanSize = tvCleanSize;
        this.tvCleanUnit = tvCleanUnit;
        this.tvVipSize = tvVipSize;
        this.tvVipUnit = tvVipUnit;
        this.vipTag = vipTag;
        this.layoutClean = layoutClean;
        this.btnClean = btnClean;
        this.cleanLayout = cleanLayout;
        this.cleanButton = cleanButton;
        this.cleanButtonBg = cleanButtonBg;
        this.cleanButtonAnim = cleanButtonAnim;
        this.cleanButtonText = cleanButtonText;
        this.cleanAnimLayout = cleanAnimLayout;
        this.cleanAnimContent = cleanAnimContent;
        this.animParts = animParts;
        this.animSizeText = animSizeText;
        this.animUnitText = animUnitText;
        this.bannerAdv = bannerAdv;
    }
}
