/*
 * Inflates full_screen_banner_adv and keeps its root plus eight child views found by id. inflate
 * inflates the layout unattached and adds the root to the parent only when attachToParent is true
 * and a parent exists. It then returns bind, whose private constructor does each lookup once.
 */
package uikit.ad.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.view.LequAdContainer;

import com.lanrorex.bizlib.R;

/**
 * View binding of layout full_screen_banner_adv (fields = views by id).
 */
public final class FullScreenBannerAdvBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LequAdContainer adContainer;
    @NonNull
    public final ImageView appLogo;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final TextView summaryText;

    /**
     * The lookups run once here; the final fields are not refreshed if views in the tree are later
     * replaced.
     */
    private FullScreenBannerAdvBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.adContainer = rootLayout.findViewById(R.id.ad_container);
        this.appLogo = rootLayout.findViewById(R.id.app_logo);
        this.appNameText = rootLayout.findViewById(R.id.app_name_text);
        this.bannerImage = rootLayout.findViewById(R.id.banner_image);
        this.closeButton = rootLayout.findViewById(R.id.close_button);
        this.contentText = rootLayout.findViewById(R.id.content_text);
        this.countdownText = rootLayout.findViewById(R.id.countdown_text);
        this.summaryText = rootLayout.findViewById(R.id.summary_text);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FullScreenBannerAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take layout params
        // generated by that parent, before the optional addView.
        View root = inflater.inflate(R.layout.full_screen_banner_adv, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullScreenBannerAdvBinding bind(@NonNull View rootView) {
        // Any root other than a RelativeLayout throws ClassCastException.
        return new FullScreenBannerAdvBinding((RelativeLayout) rootView);
    }
}
