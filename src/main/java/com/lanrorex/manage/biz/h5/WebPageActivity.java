/*
 * Activity that shows a URL in a bridged web view under a configurable title bar. onCreate builds
 * the binding and the AppWebApi bridge before handleIntent runs, because handleIntent uses both.
 * onNewIntent reuses handleIntent to load a new page into the same activity. Page show and hide
 * events reach the page through PageVisibilityNotifier in onResume and onPause. Outside debug
 * mode, an SSL error swaps in an error view with a retry button.
 */
package com.lanrorex.manage.biz.h5;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;
import com.lanrorex.manage.R;

import app.base.BaseActivity;
import app.ui.binding.ActivityWebBinding;
import app.h5.jsapi.PageVisibilityNotifier;
import app.jsbridge.TitleBarUpdateTask;
import app.jsbridge.WebTitleBarListener;
import app.core.AppBootstrap;

import org.json.JSONObject;

/**
 * web
 */
public class WebPageActivity extends BaseActivity implements H5WebView.WebViewListener {

    public ActivityWebBinding binding;
    /**
     * JSBridge 接口类
     */
    public AppWebApi webApi;
    /**
     * 用于区分不同的页面
     */
    {
        // The instance initializer runs before onCreate and sets a default page name that an
        // intent's pageName extra can replace.
        pageName = "WebPageActivity";
    }

    /**
     * Holds the URL from the last intent; the SSL retry button reloads whatever this field holds
     * at the time of the click.
     */
    public String url = "";
    public boolean isAd = false;
    public PageVisibilityNotifier visibilityNotifier;

    public final void setLeftIconTint(@ColorInt int color) {
        Drawable icon = binding.nbBar.getLeftIcon();
        DrawableCompat.setTint(icon, color);
    }

    /**
     * The extras map as follows: title sets the main title, subtitle sets the right title, and
     * suburl is stored on the bridge. Flags are found by substring match, so a url containing
     * titlebar=false hides the bar and one containing isAd=true puts a close icon on the right. A
     * null or empty url skips both checks but is still passed to loadUrl.
     */
    public final void handleIntent(Intent intent) {
        if (intent != null) {
            String url = intent.getStringExtra("url");
            String title = intent.getStringExtra("subtitle");
            String shareUrl = intent.getStringExtra("suburl");
            String shareTitle = intent.getStringExtra("title");
            String pageName = intent.getStringExtra("pageName");
            if (ObjectUtils.isNotEmpty(pageName)) {
                this.pageName = pageName;
            }
            binding.nbBar.setTitle(shareTitle);
            binding.nbBar.setRightTitle(title);
            this.url = url;
            if (ObjectUtils.isNotEmpty(this.url)) {
                if (this.url.contains("titlebar=false")) {
                    binding.nbBar.setVisibility(View.GONE);
                }
                // isAd is recomputed only for a non-empty url; otherwise it keeps the value from
                // the previous intent.
                isAd = this.url.contains("isAd=true");
                if (isAd) {
                    binding.nbBar.setRightIcon(ResourceUtils.getDrawable(R.drawable.btn_close));
                }
            }
            // The loading indicator shown here is dismissed by onPageFinished.
            showLoadingDefault();
            binding.dWebView.loadUrl(url);
            webApi.setSubUrl(shareUrl);

        }
    }

    @Override
    public void onPageFinished(WebView webView) {
        dismissLoading();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        webApi = new AppWebApi();

        setLeftIconTint(ColorUtils.getColor(R.color.title_bar_back_dark));
        // Registered under the webpage namespace, so page scripts reach AppWebApi through that
        // name.
        binding.dWebView.addJavascriptObject(webApi, "webpage");
        binding.nbBar.setLineVisible(false);
        binding.nbBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.nbBar.setOnTitleBarListener(new WebTitleBarListener(this));
        binding.dWebView.setWebViewListener(this);
        visibilityNotifier = new PageVisibilityNotifier(binding.dWebView);

        // In debug builds this handler does nothing. Otherwise it shows the error view, and the
        // retry button reloads url and hides the view again, but only when url is non-empty.
        binding.dWebView.setOnReceivedSslError((webView, webResourceRequest, sslError) -> {
            if (!AppBootstrap.isDebug()) {
                binding.error.setVisibility(View.VISIBLE);
                binding.btnRefresh.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(url)) {
                        binding.dWebView.loadUrl(url);
                        binding.error.setVisibility(View.GONE);
                    }
                });
            }
        });
        handleIntent(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        visibilityNotifier.notifyPageShow();
    }

    @Override
    public void onPause() {
        super.onPause();
        visibilityNotifier.notifyPageHide();
    }

    @Override
    public void onDestroy() {
        // The notifier is released before super.onDestroy tears the activity down.
        visibilityNotifier.release();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public class AppWebApi {

        /**
         * Exposes the enclosing activity to code that holds only this bridge object.
         */
        public final WebPageActivity activity = WebPageActivity.this;
        public String subUrl;

        @JavascriptInterface
        @Keep
        public void closePage(Object params) {
            WebPageActivity.this.finish();
        }

        @JavascriptInterface
        @Keep
        public void setTitleBar(final Object param) {
            LogUtils.e("--AppWebApi---" + GsonUtils.toJson(param));
            // The payload is logged and then handed to TitleBarUpdateTask on the UI thread, since
            // title bar views must be changed there and bridge calls arrive on another thread.
            runOnUiThread(new TitleBarUpdateTask(AppWebApi.this, param));
        }

        /**
         * Returns null when key is missing or does not hold an object; missing fields inside that
         * object come back from optString as empty strings.
         */
        public final TitleBarStyle parseTitleBarStyle(JSONObject info, String key) {
            JSONObject infoObj = info.optJSONObject(key);
            if (infoObj == null) {
                return null;
            }
            String title = infoObj.optString("text");
            String url = infoObj.optString("url");
            String color = infoObj.optString("color");
            String bgColor = infoObj.optString("backgroundColor");
            TitleBarStyle style = new TitleBarStyle(title, url, color, bgColor);
            style.arrowColor = infoObj.optString("arrowColor");
            style.theme = infoObj.optString("theme");
            return style;
        }

        public class TitleBarStyle {
            public String text;
            public String url;
            public String color;
            public String backgroundColor;
            public String arrowColor;
            public String theme = "dark";

            public TitleBarStyle(String text, String url, String color, String backgroundColor) {
                this.text = text;
                this.url = url;
                this.color = color;
                this.backgroundColor = backgroundColor;
            }
        }

        public String getSubUrl() {
            return subUrl;
        }

        public void setSubUrl(String subUrl) {
            this.subUrl = subUrl;
        }
    }
}
