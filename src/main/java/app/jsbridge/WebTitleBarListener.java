/*
 * Handles taps on the web page's native title bar. Left goes back in the web view's history or
 * closes the activity. Right either closes an ad page or loads the sub-url stored by
 * TitleBarUpdateTask. Title taps do nothing.
 */
package app.jsbridge;

import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.manage.biz.h5.WebPageActivity;

public class WebTitleBarListener implements OnTitleBarListener {

    public final WebPageActivity activity;

    public WebTitleBarListener(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        if (activity.binding.dWebView.canGoBack()) {
            activity.binding.dWebView.goBack();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {
        // An ad page closes on a right tap whatever sub-url is set; otherwise an empty sub-url
        // makes the tap do nothing.
        if (activity.isAd){
            activity.finish();
        } else if (ObjectUtils.isNotEmpty(activity.webApi.getSubUrl())) {
            activity.binding.dWebView.loadUrl(activity.webApi.getSubUrl());
        }
    }
}
