/*
 * Holds typed references to four views: a SkinLottieAnimationView, a LinearLayout and two
 * TextViews. They are assigned once by the constructor from the views a subclass such as
 * LottieTopBinding extracts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.manage.skin.SkinLottieAnimationView;

public abstract class LottieInfoBinding extends ViewDataBinding {
    @NonNull
    public final SkinLottieAnimationView lottieView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    /**
     * LottieTopBinding passes 0 as localFieldCount, which goes straight to ViewDataBinding.
     */
    public LottieInfoBinding(Object bindingComponent, View root, int localFieldCount, SkinLottieAnimationView lottieView, LinearLayout layout, TextView textFirst, TextView textSecond) {
        super(bindingComponent, root, localFieldCount);

        this.lottieView = lottieView;
        this.layout = layout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
