/*
 * Fills the WeChat clean screen's banner ad from the DialogAdHelper singleton. onDfFun writes its
 * cleanNetworkTitle into the title and binds the ad item at thirdIndex into the banner image.
 * onLogFun does nothing and onShowAdvFun returns false.
 */
package app.pellania.task;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.shadow.view.BannerAdv;

import app.pelvibex.DialogAdHelper;

import com.lanrorex.manage.biz.home.activity.pellania.WechatCleanActivity;

public class PellaNiaBannerListener implements BannerAdv.OnAdvBannerListener {
    public final WechatCleanActivity weakReference;

    public PellaNiaBannerListener(WechatCleanActivity weakReference) {
        this.weakReference = weakReference;
    }

    @Override
    public void onDfFun(TextView title, ImageView banner) {
        title.setText(DialogAdHelper.getInstance().cleanNetworkTitle);
        DialogAdHelper.getInstance().bindAdItem(banner, DialogAdHelper.thirdIndex);
    }

    @Override
    public void onLogFun() {

    }

    @Override
    public boolean onShowAdvFun() {

        return false;
    }
}
