/*
 * Fills the environment screen's banner views from the DialogAdHelper singleton. onDfFun sets the
 * title text and binds the item at thirdIndex into the image view, while onLogFun does nothing and
 * onShowAdvFun returns false.
 */
package app.environment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.shadow.view.BannerAdv;

import com.lanrorex.manage.biz.home.activity.environment.EnvironmentManagerActivity;

import app.pelvibex.DialogAdHelper;

/**
 * EM 环境页横幅广告
 *
 * <p>onDfFun 设置横幅标题与图片，onShowAdvFun 返回 false。</p>
 */
public class EnvBannerListener implements BannerAdv.OnAdvBannerListener {
    public final EnvironmentManagerActivity activity;

    public EnvBannerListener(EnvironmentManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDfFun(TextView textView, ImageView imgError) {
        textView.setText(DialogAdHelper.getInstance().cleanNetworkTitle);
        DialogAdHelper.getInstance().bindAdItem(imgError, DialogAdHelper.thirdIndex);
    }

    @Override
    public void onLogFun() {
    }

    @Override
    public boolean onShowAdvFun() {
        return false;
    }
}
