/*
 * A centered loading dialog whose content view is inflated in the constructor, so its view fields
 * are ready right after construction. The background of the progress container can be swapped with
 * setBackgroundRes.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.uu.R;

public class ProgressDialogNoBg extends SafeDialog {
    public Context context2;
    public LinearLayout bgLayout;
    public ImageView loadingImage;
    public TextView msgView;

    public ProgressDialogNoBg(Context context, int themeId) {
        super(context, themeId);
        initView(context);
    }

    /**
     * Does nothing when the layout has no view with the progress background id.
     */
    public void setBackgroundRes(int resId) {
        if (bgLayout != null) {
            bgLayout.setBackgroundResource(resId);
        }
    }

    public final void initView(Context context) {
        this.context2 = context;
        // The layout is inflated with the context passed to the constructor and set as the content
        // before the views are looked up.
        LayoutInflater inflater = (LayoutInflater) context2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_progress_nobg, null);
        setContentView(layout);
        bgLayout = layout.findViewById(R.id.ll_progress_bg);
        loadingImage = layout.findViewById(R.id.loading_img);
        msgView = layout.findViewById(R.id.tv_msg);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (loadingImage == null) {
            return;
        }
    }
}
