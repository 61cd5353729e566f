/*
 * Singleton that turns a view into one of two promo entries: an ImageView gets its image from
 * adImages through Glide, and any view gets the matching click listener, which opens the green
 * Wi-Fi or phone cooling screen.
 */
package app.pelvibex;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanrorex.uu.R;

import app.core.AppBootstrap;
import app.ad.listeners.ActivityNavigator;

/**
 * 弹窗广告助手
 */
public class DialogAdHelper {

    public static DialogAdHelper instance = new DialogAdHelper();

    // 广告索引
    public static int firstIndex = 0;
    public static int secondIndex = 1;

    // 广告图片资源
    public static int[] adImages = new int[]{
            R.drawable.img_df_dialog_adv1,
            R.drawable.img_df_dialog_adv2
    };

    // 小尺寸广告图片资源
    public static int[] minAdImages = new int[]{
            R.drawable.img_df_dialog_min_adv1,
            R.drawable.img_df_dialog_min_adv2
    };

    public static int thirdIndex = 0;
    public static int fourthIndex = 1;

    public String cleanNetworkTitle = "净化网络，守护健康";
    public String coolCpuTitle = "降低CPU温度";

    // 广告点击事件
    public View.OnClickListener cleanNetworkListener = (v) -> {
        ActivityNavigator.openGreenWifi();
    };

    /**
     * Declared before listeners because field initializers run in order; the array would otherwise
     * hold null.
     */
    public View.OnClickListener coolCpuListener = (v) -> {
        ActivityNavigator.openPhoneCooling();
    };

    // 广告点击事件列表
    public View.OnClickListener[] listeners = new View.OnClickListener[]{
            cleanNetworkListener,
            coolCpuListener
    };

    public static DialogAdHelper getInstance() {
        return instance;
    }

    /**
     * index must be 0 or 1, matching adImages and listeners; a view that is not an ImageView keeps
     * its visibility and only gets the listener.
     */
    public void bindAdItem(View adView, int index) {
        if (adView instanceof ImageView) {
            adView.setVisibility(View.VISIBLE);
            // 设置资源图片
            int img = adImages[index];
            // Loaded with the application context, so the request is not tied to the view's
            // activity lifecycle.
            Glide.with(AppBootstrap.getApp())
                    .load(img)
                    .into((ImageView) adView);
        }
        // 设置点击事件
        adView.setOnClickListener(listeners[index]);
    }

}
