/*
 * Inflates min_banner_adv and keeps its root plus five child views looked up by id, the same
 * lookups as the banner_adv binding minus the title text. inflate never attaches during inflation.
 * It adds the root to the parent only when attachToParent is true and the parent is non-null, then
 * passes the root to bind.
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
 * View binding of layout min_banner_adv (fields = views by id).
 */
public final class MinBannerAdvBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LequAdContainer adContainer;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView gdtBadge;
    @NonNull
    public final TextView secondaryBadge;

    /**
     * Each field is found once and stays fixed for the life of this binding.
     */
    private MinBannerAdvBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.adContainer = rootLayout.findViewById(R.id.ad_container);
        this.bannerImage = rootLayout.findViewById(R.id.banner_image);
        this.closeButton = rootLayout.findViewById(R.id.close_button);
        this.gdtBadge = rootLayout.findViewById(R.id.gdt_badge);
        this.secondaryBadge = rootLayout.findViewById(R.id.secondary_badge);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MinBannerAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.min_banner_adv, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinBannerAdvBinding bind(@NonNull View rootView) {
        // The cast requires the root to be a RelativeLayout.
        return new MinBannerAdvBinding((RelativeLayout) rootView);
    }
}
