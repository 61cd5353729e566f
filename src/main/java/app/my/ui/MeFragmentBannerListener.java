/*
 * Banner callbacks for MeFragment. onShowAdvFun returns false and onLogFun does nothing. onDfFun
 * writes DialogAdHelper's cleanNetworkTitle into the text view and binds the item at thirdIndex
 * into the image view.
 */
package app.my.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.shadow.view.BannerAdv;

import app.pelvibex.DialogAdHelper;

public class MeFragmentBannerListener implements BannerAdv.OnAdvBannerListener {
    public final MeFragment fragment;

    public MeFragmentBannerListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onShowAdvFun() {
        return false;
    }

    @Override
    public void onLogFun() {
    }

    @Override
    public void onDfFun(TextView textView, ImageView imageView) {
        textView.setText(DialogAdHelper.getInstance().cleanNetworkTitle);
        DialogAdHelper.getInstance().bindAdItem(imageView, DialogAdHelper.thirdIndex);
    }
}
