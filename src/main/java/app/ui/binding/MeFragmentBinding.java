/*
 * Declares typed references to the views of R.layout.fragment_me, plus static factories that
 * inflate that layout. inflate passes the layout id to ViewDataBinding.inflateInternal and casts
 * the binding it returns back to this type. The constructor only copies the views a subclass
 * extracts into final fields. The one-argument inflate forwards to the deprecated overload with
 * DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.view.BannerAdv;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.uu.R;

public abstract class MeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final BannerAdv bannerAdv;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final RelativeLayout layoutThird;

    @NonNull
    public final LinearLayout layoutFourth;

    @NonNull
    public final LinearLayout layoutFifth;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textFifth;

    @NonNull
    public final ShapedImageView avatarView;

    /**
     * Which view lands in each positional field is decided by the caller. For example,
     * MeFragmentBindingImpl passes slot 4 (nick_name_tv) as textFirst and slot 13 (layout_about)
     * as layoutFirst.
     */
    public MeFragmentBinding(Object bindingComponent, View root, int localFieldCount, BannerAdv bannerAdv, ImageView imageLeft, ImageView imageRight, LinearLayout layoutFirst, LinearLayout layoutSecond, RelativeLayout layoutThird, LinearLayout layoutFourth, LinearLayout layoutFifth, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth, ShapedImageView avatarView) {
        super(bindingComponent, root, localFieldCount);

        this.bannerAdv = bannerAdv;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.avatarView = avatarView;
    }

    /**
     * Uses DataBindingUtil's default component, so no custom component is needed.
     */
    @NonNull
    public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the layout inflates detached and gets no
        // layout params from a container. The caller must add the root view to a hierarchy itself.
        return ((MeFragmentBinding)(ViewDataBinding.<MeFragmentBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, bindingComponent)));
    }
}
