/*
 * Common holder that the banner views read, whatever SDK supplied the ad. It has text, image and
 * link fields, optional app details for download ads, and slots for the raw SDK objects of two
 * platforms. Every field is null until its setter runs.
 */
package androidx.appcompat.widget.shadow.model;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * One banner ad as the views show it, whatever platform it came from. type is the platform's
 * adtype ("gdtsdk-sdk", "toutiaosdk-sdk", "zdzj").
 */
public class BannerEntity {

    /**
     * This value is what AdEventDispatcher.getBannerEntity logs.
     */
    private String type;
    private String bannerTitle;
    private String bannerContent;
    private String bannerImageUrl;
    private String webUrl;
    private AppEntity appEntity;
    /**
     * The raw SDK objects stay available so the caller can still work with the same ad through its
     * SDK; each is null unless set.
     */
    private NativeUnifiedADData gdtBean;
    private TTNativeExpressAd csjBean;
    /**
     * Whether the ad downloads an app; null when the platform does not say.
     */
    public Boolean appAd;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public String getBannerContent() {
        return bannerContent;
    }

    public void setBannerContent(String bannerContent) {
        this.bannerContent = bannerContent;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public AppEntity getAppEntity() {
        return appEntity;
    }

    public void setAppEntity(AppEntity appEntity) {
        this.appEntity = appEntity;
    }

    public NativeUnifiedADData getGdtBean() {
        return gdtBean;
    }

    public void setGdtBean(NativeUnifiedADData gdtBean) {
        this.gdtBean = gdtBean;
    }

    public TTNativeExpressAd getCsjBean() {
        return csjBean;
    }

    public void setCsjBean(TTNativeExpressAd csjBean) {
        this.csjBean = csjBean;
    }

    /**
     * Returns the boxed value, so null means unknown; unboxing it into a boolean without a check
     * throws NullPointerException.
     */
    public Boolean isAppAd() {
        return appAd;
    }

    public void setAppAd(Boolean appAd) {
        this.appAd = appAd;
    }

    /**
     * 下载类广告的应用信息
     */
    public static class AppEntity {
        private String appName;
        private String appLogoUrl;

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getAppLogoUrl() {
            return appLogoUrl;
        }

        public void setAppLogoUrl(String appLogoUrl) {
            this.appLogoUrl = appLogoUrl;
        }
    }
}
