// Stand-in for es.dmoral.toasty.Toasty (Toasty library): toasts with a rounded dark background, an
// optional icon and white text.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

public class Toasty {
    private static final int BACKGROUND_COLOR = 0xE6353A3E;
    private static final int TEXT_COLOR = 0xFFFFFFFF;

    private Toasty() {
    }

    /**
     * A toast showing {@code message}, with {@code icon} before it when {@code withIcon} is set and
     * the icon is not null. The caller shows it.
     */
    public static Toast custom(Context context, CharSequence message, @Nullable Drawable icon, int duration,
            boolean withIcon) {
        // Toasty.Config settings such as text colour, text size, typeface and icon tint are
        // ignored here. The background is a fixed dark rounded shape and not the library's own
        // toast layout.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        float density = appContext.getResources().getDisplayMetrics().density;
        int padH = (int) (24 * density);
        int padV = (int) (12 * density);

        LinearLayout layout = new LinearLayout(appContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(BACKGROUND_COLOR);
        background.setCornerRadius(24 * density);
        layout.setBackground(background);

        if (withIcon && icon != null) {
            ImageView iconView = new ImageView(appContext);
            iconView.setImageDrawable(icon);
            int size = (int) (24 * density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd((int) (8 * density));
            layout.addView(iconView, params);
        }

        TextView textView = new TextView(appContext);
        textView.setText(message);
        textView.setTextColor(TEXT_COLOR);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layout.addView(textView);

        Toast toast = new Toast(appContext);
        toast.setView(layout);
        toast.setDuration(duration);
        return toast;
    }
}
