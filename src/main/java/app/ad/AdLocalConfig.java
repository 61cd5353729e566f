/*
 * Holds ad-slot label strings and a fallback set of ad plans. The label fields are filled from
 * string resources when the class is first loaded, and screens that request ads read them.
 * setupLocalAds parses three JSON resources into PlanBean objects, keys them by ADStyle and passes
 * the map to AdvManager.setupLocalAd. Because the fields use static initializers, the resources
 * are looked up on first access to the class, not when setupLocalAds runs.
 */
package app.ad;

import androidx.appcompat.widget.shadow.model.AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean;
import androidx.appcompat.widget.shadow.xmanager.ADStyle;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.uu.R;

import java.util.HashMap;
import java.util.Map;

public class AdLocalConfig {

    /**
     * Each label is read once, at class load, through StringUtils. They are plain mutable statics,
     * so a later assignment changes what every reader sees from then on.
     */
    public static String splashText = StringUtils.getString(R.string.adv_splash);
    public static String splashFixItNowText = StringUtils.getString(R.string.adv_splash_fix_it_now);
    public static String videoSelectTaskText = StringUtils.getString(R.string.adv_video_select_task);
    public static String videoStepsGoldText = StringUtils.getString(R.string.adv_video_steps_gold);
    public static String videoChargePackText = StringUtils.getString(R.string.adv_video_charge_pack);
    public static String videoSigninText = StringUtils.getString(R.string.adv_video_singnin);
    public static String videoRedpackRainText = StringUtils.getString(R.string.adv_video_redpack_rain);
    public static String videoWechatCleanText = StringUtils.getString(R.string.adv_video_wechat_clean);
    public static String bannerCleanFileText = StringUtils.getString(R.string.adv_banner_clean_file);
    public static String bannerPhoneAccelerateOneText = StringUtils.getString(R.string.adv_banner_phone_accelerate_one);
    public static String bannerEnvironmentText = StringUtils.getString(R.string.adv_banner_environment);
    public static String bannerPhoneAccelerateText = StringUtils.getString(R.string.adv_banner_phone_accelerate);
    public static String bannerCleanCacheText = StringUtils.getString(R.string.adv_banner_clean_cache);
    public static String bannerPhoneCoolingText = StringUtils.getString(R.string.adv_banner_phone_cooling);
    public static String bannerVirusKillText = StringUtils.getString(R.string.adv_banner_virus_kill);
    public static String bannerBatteryProtectionText = StringUtils.getString(R.string.adv_banner_battery_protection);
    public static String bannerPowerSavingOneText = StringUtils.getString(R.string.adv_banner_power_saving_one);
    public static String bannerGuardWifiText = StringUtils.getString(R.string.adv_banner_guard_wifi);
    public static String bannerMeText = StringUtils.getString(R.string.adv_banner_me);
    public static String fixItNowText = StringUtils.getString(R.string.adv_fix_it_now);
    public static String videoOneKeySavePowerText = StringUtils.getString(R.string.adv_video_one_key_save_power);
    public static String bannerVirusKillAnimationText = StringUtils.getString(R.string.adv_banner_virus_kill_animation);
    public static String bannerMobilePhoneAnimationText = StringUtils.getString(R.string.adv_banner_mobile_phone_animation);
    public static String bannerCleanCacheAnimationText = StringUtils.getString(R.string.adv_banner_clean_cache_animation);
    public static String bannerSmallBannerText = StringUtils.getString(R.string.adv_banner_small_banner);
    public static String videoExclusiveCleaningText = StringUtils.getString(R.string.adv_video_exclusive_cleaning);
    public static String videoMobilePhoneToCoolText = StringUtils.getString(R.string.adv_video_mobile_phone_to_cool);
    // Names the charging-mode, app-cache-detail and battery-protection screens read.
    public static String CHARGING_MODE_VIDEO = videoChargePackText;
    /**
     * Like the alias above, these take the source field's value at class load. A later assignment
     * to bannerCleanCacheAnimationText or bannerBatteryProtectionText does not reach them.
     */
    public static String cleanCacheAdId = bannerCleanCacheAnimationText;
    public static String batteryProtectionAdv = bannerBatteryProtectionText;

    /**
     * Installs default plans for the splash, video and banner styles only, so any other ADStyle
     * value gets no entry in the map. Gson decodes each plan from its string resource into
     * PlanBean, so each resource's JSON must match PlanBean's field layout.
     */
    public static void setupLocalAds() {
        Map<ADStyle, PlanBean> plans = new HashMap<>();
        PlanBean planSplash = GsonUtils.fromJson(StringUtils.getString(R.string.ad_default_splash_gson), PlanBean.class);
        plans.put(ADStyle.SPLASH, planSplash);
        PlanBean planVideo = GsonUtils.fromJson(StringUtils.getString(R.string.ad_default_video_gson), PlanBean.class);
        plans.put(ADStyle.VIDEO, planVideo);
        PlanBean planBanner = GsonUtils.fromJson(StringUtils.getString(R.string.ad_default_banner_gson), PlanBean.class);
        plans.put(ADStyle.BANNER, planBanner);
        // The map is built fresh on each call and handed over whole, so a repeated call passes a
        // new set of three plans.
        AdvManager.setupLocalAd(plans);
    }
}
