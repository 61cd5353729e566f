/*
 * Fills a banner's fallback app name and icon according to the banner name given at construction.
 * The phone-cooling banner gets cleanNetworkTitle with the thirdIndex item. Every other name gets
 * coolCpuTitle with the fourthIndex item. The log callback does nothing, and onShowAdvFun always
 * returns false.
 */
package app.ui.listener;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.shadow.view.BannerAdv;

import com.lanrorex.manage.view.FunButListView;

import app.ad.AdLocalConfig;
import app.pelvibex.DialogAdHelper;

/**
 * FunButListView Banner 广告监听器
 */
public class FunButBannerListener implements BannerAdv.OnAdvBannerListener {

    public final FunButListView listView;
    public final String name;

    public FunButBannerListener(FunButListView listView, String name) {
        this.listView = listView;
        this.name = name;
    }

    @Override
    public void onLogFun() {
        // 不需要处理
    }

    @Override
    public void onDfFun(TextView tvAppName, ImageView ivAppIcon) {
        // Any name other than the phone-cooling text, including an unknown one, takes the else
        // branch. A null name throws NullPointerException on equals.
        if (name.equals(AdLocalConfig.bannerPhoneCoolingText)) {
            tvAppName.setText(DialogAdHelper.getInstance().cleanNetworkTitle);
            DialogAdHelper.getInstance().bindAdItem(ivAppIcon, DialogAdHelper.thirdIndex);
        } else {
            tvAppName.setText(DialogAdHelper.getInstance().coolCpuTitle);
            DialogAdHelper.getInstance().bindAdItem(ivAppIcon, DialogAdHelper.fourthIndex);
        }
    }

    @Override
    public boolean onShowAdvFun() {
        return false;
    }
}
