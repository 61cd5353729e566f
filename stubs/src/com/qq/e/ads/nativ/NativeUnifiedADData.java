// Stand-in for the GDT (Tencent Youlianghui) ad SDK's com.qq.e.ads.nativ.NativeUnifiedADData: the data of one
// self-rendered ad. The app draws it into its own layout and binds it with bindAdToView, which reports exposure
// and clicks.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.HashMap;
import java.util.List;

public interface NativeUnifiedADData {

    /** Extra values of the last clicked ad (the SDK fills "clickUrl"). */
    HashMap<String, String> ext = new HashMap<>();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    /** 1 two images + two texts, 2 video, 3 three images, 4 one image + two texts. */
    int getAdPatternType();

    boolean isAppAd();

    /** 0 not installed, 1 installed, 2 update, 4 downloading, 8 downloaded, 16 download failed. */
    int getAppStatus();

    int getProgress();

    String getCTAText();

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                      List<View> clickableViews, List<View> customClickableViews);

    void bindCTAViews(List<View> views);

    void setNativeAdEventListener(NativeADEventListener listener);

    void destroy();
}
