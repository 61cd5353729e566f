/*
 * Reacts to banner bus events, and only BannerEntity payloads that carry a non-empty web URL go on
 * to Navigator.
 */
package app.device;

import android.text.TextUtils;

import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.lifecycle.Observer;

import app.router.Navigator;
import app.core.util.DateUtils;

/**
 * Banner 事件接收器，打开对应网页。
 */
public final class BannerObserver implements Observer<Object> {
    @Override
    public void onChanged(Object data) {
        // Payloads of any other type are dropped without a trace.
        if (data == null || !(data instanceof BannerEntity)) {
            return;
        }

        final BannerEntity bannerEntity = (BannerEntity) data;
        final String webUrl = bannerEntity.getWebUrl();
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }

        // isAd=true is added to the URL before it is opened, and the banner title is passed as the
        // page title, with the other arguments empty.
        final String url = DateUtils.appendParams(webUrl, "isAd=true");
        Navigator.openWebPage(bannerEntity.getBannerTitle(), "", url, "", "");
    }
}
