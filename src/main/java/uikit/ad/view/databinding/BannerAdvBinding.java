/*
 * Inflates the banner_adv layout and holds its root and its child views by id. inflate inflates
 * the layout unattached and adds the root to the parent itself when asked. It then hands the root
 * to bind, which casts it to RelativeLayout, and the private constructor looks up each child once.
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
 * View binding of layout banner_adv (fields = views by id).
 */
public final class BannerAdvBinding {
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
    @NonNull
    public final TextView titleText;

    private BannerAdvBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.adContainer = rootLayout.findViewById(R.id.ad_container);
        this.bannerImage = rootLayout.findViewById(R.id.banner_image);
        this.closeButton = rootLayout.findViewById(R.id.close_button);
        this.gdtBadge = rootLayout.findViewById(R.id.gdt_badge);
        this.secondaryBadge = rootLayout.findViewById(R.id.secondary_badge);
        this.titleText = rootLayout.findViewById(R.id.title_text);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BannerAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false still gives the root layout params generated
        // by that parent; with a null parent, attachToParent is ignored.
        View root = inflater.inflate(R.layout.banner_adv, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerAdvBinding bind(@NonNull View rootView) {
        // A root that is not a RelativeLayout fails here with ClassCastException.
        return new BannerAdvBinding((RelativeLayout) rootView);
    }
}
