/*
 * Static launchers that move the user between the app's screens; each method builds one activity
 * launch, sometimes with extras the target page reads back by fixed key, and hands it to
 * ActivityUtils. Several result pages follow the launch with a fade transition on the new top
 * activity, wrapped so any failure there never stops the navigation itself. Two ad methods play a
 * rewarded video only after both storage permissions are granted, and re-enter themselves once a
 * permission request fully succeeds. The class keeps no state of its own; it reads the application
 * object from AppBootstrap and the scanning flag of JunkScanner.
 */
package app.ad.listeners;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.manage.biz.h5.WebPageActivity;
import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.activity.acceler.PhoneAcceleraComActivity;
import com.lanrorex.manage.biz.home.activity.acceler.PhoneAccelerationActivity;
import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionActivity;
import com.lanrorex.manage.biz.home.activity.battery.BatteryProtectionResultActivity;
import com.lanrorex.manage.biz.home.activity.battery.ChargingModeActivity;
import com.lanrorex.manage.biz.home.activity.battery.SoftwareAssociationActivity;
import com.lanrorex.manage.biz.home.activity.battery.SuperPowerSavingActivity;
import com.lanrorex.manage.biz.home.activity.cache.CleanCacheDetailActivity;
import com.lanrorex.manage.biz.home.activity.cache.CleanCacheResultActivity;
import com.lanrorex.manage.biz.home.activity.cache.IndexCleanCacheActivity;
import com.lanrorex.manage.biz.home.activity.cooling.PhoneCoolingActivity;
import com.lanrorex.manage.biz.home.activity.cooling.PhoneCoolingResultActivity;
import com.lanrorex.manage.biz.home.activity.environment.audio.AudioEMIManagerActivity;
import com.lanrorex.manage.biz.home.activity.environment.file.FileEMIManagerActivity;
import com.lanrorex.manage.biz.home.activity.environment.image.EMImageManagerActivity;
import com.lanrorex.manage.biz.home.activity.environment.video.EMVideoManagerActivity;
import com.lanrorex.manage.biz.home.activity.game.GameAccelerationActivity;
import com.lanrorex.manage.biz.home.activity.memory.CacheActivity;
import com.lanrorex.manage.biz.home.activity.memory.CacheCompleteActivity;
import com.lanrorex.manage.biz.home.activity.virus.CleanVirusActivity;
import com.lanrorex.manage.biz.home.activity.virus.VirusKillingActivity;
import com.lanrorex.manage.biz.home.activity.wifi.CalculationWifiComActivity;
import com.lanrorex.manage.biz.home.activity.wifi.GreenWifiActivity;
import com.lanrorex.manage.biz.home.goal.OneClickCleaningActivity;
import com.lanrorex.manage.biz.home.goal.OneClickCleaningResultActivity;
import com.lanrorex.manage.biz.home.goal.vm.AletWindowActivity;
import com.lanrorex.manage.biz.home.goal.vm.ReadUserTaskActivity;
import com.lanrorex.manage.biz.home.my.MeInfoActivity;
import com.lanrorex.manage.biz.setting.AboutUsActivity;
import com.lanrorex.manage.biz.setting.AuthorityManagementActivity;
import com.lanrorex.manage.biz.setting.SettingActivity;
import com.lanrorex.manage.biz.user.BindPhoneActivity;
import com.lanrorex.manage.biz.user.LoginActivity;
import com.lanrorex.manage.biz.user.OneKeyLoginActivity;
import com.lanrorex.uu.R;

import app.ad.AdLocalConfig;
import app.ad.domains.UrlConfig;
import app.base.BaseActivity;
import app.core.AppBootstrap;
import app.storage.JunkScanner;

import java.util.ArrayList;

/**
 * 页面跳转工具类
 */
public class ActivityNavigator {

    /**
     * 系统加速
     * @return void
     */
    public static void openPhoneAcceleraCom() {
        // Unlike the other fade launchers, this one sets the transition on the current top
        // activity before the launch; any exception from the lookup or the call is swallowed, so
        // the start below always runs.
        try {
            ActivityUtils.getTopActivity().overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
        }catch (Exception e){

        }
        ActivityUtils.startActivity(PhoneAcceleraComActivity.class);
    }

    /**
     * 手机降温
     * @return void
     */
    public static void openPhoneCooling() {
        // Opens the cooling page without the "isContinued" extra that
        // openPhoneCoolingWithContinued attaches.
        ActivityUtils.startActivity(PhoneCoolingActivity.class);
    }

    /**
     * 用户协议
     * @return void
     */
    public static void openUserAgreement() {
        // Reuses openWebPage with the localized title and the policy URL, passing empty strings
        // for subtitle and secondary URL.
        openWebPage(StringUtils.getString(R.string.user_agreement), "", UrlConfig.policyPageUrl, "");
    }

    /**
     * 隐私协议
     * @return void
     */
    public static void openPrivacy() {
        // Same path as the user agreement, only with the privacy title and the privacy URL.
        openWebPage(StringUtils.getString(R.string.privacy), "", UrlConfig.privacyPageUrl, "");
    }

    /**
     * 阅读任务
     * @return void
     */
    public static void openReadUserTask() {
        ActivityUtils.startActivity(ReadUserTaskActivity.class);
    }

    /**
     * 设置
     * @return void
     */
    public static void openSetting() {
        ActivityUtils.startActivity(SettingActivity.class);
    }

    /**
     * 软件关联
     * @return void
     */
    public static void openSoftwareAssociation() {
        ActivityUtils.startActivity(SoftwareAssociationActivity.class);
    }

    /**
     * 超级省电
     * @return void
     */
    public static void openSuperPowerSaving() {
        ActivityUtils.startActivity(SuperPowerSavingActivity.class);
    }
    
    /**
     * 展示视频广告
     * @return void
     */
    public static void showVideoAdWithPermission() {
        // The top activity is captured once and used both for the loading indicator and as the
        // activity handed to the ad listener.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoadingDelayed(5000);
        }
        // Both storage permissions must be granted together; a grant of only one of them takes the
        // request branch below.
        boolean hasPermission = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasPermission) {
            // The video plays in the ad slot named by videoWechatCleanText, with a
            // WechatCleanAdListener bound to the captured activity.
            AdvManager.showVideo(AdLocalConfig.videoWechatCleanText, new WechatCleanAdListener(activity));
            // Returning here keeps the permission request and the toast below from running once
            // the ad has been started.
            return;
        }
        // On the request path the loading indicator is dismissed at once instead of waiting out
        // the delayed dismissal scheduled above.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading();
        }
        String[] permissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading();
        }
        // The callback re-enters this method only when every requested permission is granted; that
        // second call re-checks, finds both granted and plays the ad. Any denial ends the flow
        // with no further call.
        PermissionUtils.permission(permissionList)
                .callback((isAllGranted, granted, denied, deniedForever) ->
                        {
                            if (isAllGranted) {
                                showVideoAdWithPermission();
                            }
                        }
                )
                .request();
        // The toast is shown right after the request is issued, not from the callback, so it
        // appears whatever the user later answers.
        ToastUtils.showLong("请先开启权限");
    }
    
    /**
     * 判断Home页面是否打开
     * @return true：打开，false：未打开
     */
    public static boolean isHomeActivityOpen() {
        // Checks the whole activity stack rather than the foreground, so it returns true even when
        // Home sits beneath other screens; navigateToHome relies on this.
        return ActivityUtils.isActivityExistsInStack(HomeActivity.class);
    }

    /**
     * 首页清理
     * @return void
     */
    public static void openIndexCleanCache() {
        ActivityUtils.startActivity(IndexCleanCacheActivity.class);
    }

    /**
     * 内存清理
     * @return void
     */
    public static void openCache(int color) {
        // The color travels as an int extra under "backColorId"; the receiving page can only find
        // it by this exact key.
        Intent intent = new Intent(AppBootstrap.getApp(), CacheActivity.class);
        intent.putExtra("backColorId", color);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 页面跳转
     * @Param title 外链H5的标题
     * @Param subtitle 外链H5的副标题
     * @Param url 外链H5的地址
     * @Param subUrl 外链H5的副地址
     * @return void
     */
    public static void openWebPage(String title, String subtitle, String url, String subUrl) {
        // All four values go in as string extras under fixed keys; the empty strings passed by the
        // agreement and privacy launchers still travel as extras rather than being left out.
        Intent intent = new Intent();
        intent.setClass(AppBootstrap.getApp(), WebPageActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("suburl", subUrl);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 应用清理
     * @Param list 应用列表
     * @return void
     */
    public static void openCleanCacheDetail(ArrayList<ApplicationInfo> list) {
        // Built on the application context, so no activity reference is needed to create the
        // intent.
        Intent intent = new Intent(AppBootstrap.getApp(), CleanCacheDetailActivity.class);
        Bundle bundle = new Bundle();
        // The whole list travels as a single Parcelable list extra under "applicationInfos", so its
        // size adds directly to the launch intent.
        bundle.putParcelableArrayList("applicationInfos", list);
        intent.putExtras(bundle);
        ActivityUtils.startActivity(intent);
        // Here the fade is set after the launch, so it applies to the transition into the new
        // page; a failure is caught and only the animation is lost.
        try {
            ActivityUtils.getTopActivity().overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
        }catch (Exception e){

        }
    }

    /**
     * 一键清理
     * @Param sendEvent 是否发送事件
     * @return void
     */
    public static void openOneClickCleaning(boolean sendEvent) {
        Intent intent = new Intent(AppBootstrap.getApp(), OneClickCleaningActivity.class);
        // The flag is forwarded unchanged as the "isSendEvent" extra; this launcher posts no event
        // itself.
        intent.putExtra("isSendEvent", sendEvent);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 手机加速
     * @return void
     */
    public static void openPhoneAcceleration() {
        ActivityUtils.startActivity(PhoneAccelerationActivity.class);
    }

    /**
     * 打开首页并指定 page_num
     * @return void
     */
    public static void openHome(int page_num) {
        // page_num is passed as an int extra without any range check; what each value selects is
        // decided by HomeActivity.
        Intent intent = new Intent(AppBootstrap.getApp(), HomeActivity.class);
        intent.putExtra("page_num", page_num);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 手机降温
     * @Param isContinued 是否继续
     * @return void
     */
    public static void openPhoneCoolingWithContinued(boolean isContinued) {
        // Same target as openPhoneCooling, but this launch always carries the "isContinued" extra,
        // true or false.
        Intent intent = new Intent(AppBootstrap.getApp(), PhoneCoolingActivity.class);
        intent.putExtra("isContinued", isContinued);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 病毒查杀
     * @return void
     */
    public static void openVirusKilling() {
        ActivityUtils.startActivity(VirusKillingActivity.class);
    }

    /**
     * 手机降温结果页
     * @Param isContinued 是否继续
     * @return void
     */
    public static void openPhoneCoolingResult(boolean isContinued) {
        // Forwards isContinued under the same "isContinued" key the cooling page receives.
        Intent intent = new Intent(AppBootstrap.getApp(), PhoneCoolingResultActivity.class);
        intent.putExtra("isContinued", isContinued);
        ActivityUtils.startActivity(intent);
        // Fade after the launch, with errors swallowed so they affect only the animation.
        try {
            ActivityUtils.getTopActivity().overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
        }catch (Exception e){

        }
    }

    /**
     * 关于我们
     * @return void
     */
    public static void openAboutUs() {
        ActivityUtils.startActivity(AboutUsActivity.class);
    }

    /**
     * 提醒窗口
     * @return void
     */
    public static void openAletWindow() {
        ActivityUtils.startActivity(AletWindowActivity.class);
    }

    /**
     * 音频管理
     * @return void
     */
    public static void openAudioEMIManager() {
        ActivityUtils.startActivity(AudioEMIManagerActivity.class);
    }

    /**
     * 权限管理
     * @return void
     */
    public static void openAuthorityManagement() {
        ActivityUtils.startActivity(AuthorityManagementActivity.class);
    }

    /**
     * 电量保护
     * @return void
     */
    public static void openBatteryProtection() {
        ActivityUtils.startActivity(BatteryProtectionActivity.class);
    }

    /**
     * 电量保护结果页
     * @return void
     */
    public static void openBatteryProtectionResult() {
        // Starts by class with no extras; the fade below follows the same pattern as the other
        // result pages.
        ActivityUtils.startActivity(BatteryProtectionResultActivity.class);
        // Any exception from the top-activity lookup or transition is caught and ignored after the
        // page has already started.
        try {
            ActivityUtils.getTopActivity().overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
        }catch (Exception e){

        }

    }

    /**
     * 绑定手机号
     * @return void
     */
    public static void openBindPhone() {
        ActivityUtils.startActivity(BindPhoneActivity.class);
    }

    /**
     * 内存清理完成
     * @return void
     */
    public static void openCacheComplete() {
        // Started through an explicit Intent on the application context, with no extras attached.
        ActivityUtils.startActivity(new Intent(AppBootstrap.getApp(), CacheCompleteActivity.class));
    }

    /**
     * WiFi测算完成
     * @return void
     */
    public static void openCalculationWifi() {
        ActivityUtils.startActivity(CalculationWifiComActivity.class);
        // Applies the fade to the newly started WiFi result page; a failure is ignored.
        try {
            ActivityUtils.getTopActivity().overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
        }catch (Exception e){

        }
    }

    /**
     * 充电模式
     * @return void
     */
    public static void openChargingMode() {
        ActivityUtils.startActivity(ChargingModeActivity.class);
    }

    /**
     * 应用清理结果页
     * @return void
     */
    public static void openCleanCacheResult() {
        ActivityUtils.startActivity(CleanCacheResultActivity.class);
        // Fade after starting the cache result page, errors ignored.
        try {
            ActivityUtils.getTopActivity().overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
        }catch (Exception e){

        }
    }

    /**
     * 病毒清理
     * @return void
     */
    public static void openCleanVirus() {
        ActivityUtils.startActivity(CleanVirusActivity.class);
        // Fade after starting the virus cleaning page, errors ignored.
        try {
            ActivityUtils.getTopActivity().overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
        }catch (Exception e){

        }
    }

    /**
     * 图片管理
     * @return void
     */
    public static void openEMImageManager() {
        ActivityUtils.startActivity(EMImageManagerActivity.class);
    }

    /**
     * 视频管理
     * @return void
     */
    public static void openEMVideoManager() {
        ActivityUtils.startActivity(EMVideoManagerActivity.class);
    }

    /**
     * 展示视频广告并通知
     * @return void
     */
    @SuppressLint("WrongConstant")
    public static void showVideoAdAndNotify() {
        // Follows the same permission flow as showVideoAdWithPermission, but plays the
        // videoSelectTaskText slot with an EnvironmentAdListener and may post an event first.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoadingDelayed(5000);
        }
        // Both storage permissions are required together, as in the other ad method.
        boolean hasPermission = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasPermission) {
            // 未在扫描时发送通知
            if (!JunkScanner.scanning) {
                // The event carries a null payload, so subscribers of "rquser_notif_all" act on
                // the key alone; it is posted before the ad starts.
                LiveEventBus.get("rquser_notif_all").post(null);
            }
            // Returning right after the ad call skips the permission request and toast below.
            AdvManager.showVideo(AdLocalConfig.videoSelectTaskText, new EnvironmentAdListener(activity));
            return;
        }
        // Without the permissions the loading indicator is closed immediately rather than after
        // the scheduled delay.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading();
        }
        String[] permissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading();
        }
        // A full grant re-runs this method, which re-reads JunkScanner.scanning at that moment
        // before deciding whether to post the event.
        PermissionUtils.permission(permissionList)
                .callback((isAllGranted, granted, denied, deniedForever) ->
                        {
                            if (isAllGranted) {
                                showVideoAdAndNotify();
                            }
                        }
                )
                .request();
        // Shown as soon as the request is issued, independent of the eventual answer.
        ToastUtils.showLong("请先开启权限");
    }

    /**
     * 文件管理
     * @return void
     */
    public static void openFileEMIManager() {
        ActivityUtils.startActivity(FileEMIManagerActivity.class);
    }

    /**
     * 游戏加速
     * @return void
     */
    public static void openGameAcceleration() {
        ActivityUtils.startActivity(GameAccelerationActivity.class);
    }

    /**
     * WiFi页面，未授权时先请求定位权限
     * @return void
     */
    public static void openGreenWifi() {
        // Only coarse location is checked; no other location permission is asked for here.
        if (PermissionUtils.isGranted(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})){
            ActivityUtils.startActivity(GreenWifiActivity.class);
        }else {
            // The callback starts the page without reading isAllGranted, so the WiFi page opens
            // once the request completes whether or not access was given.
            PermissionUtils.permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .callback((isAllGranted, granted, denied, deniedForever) ->
                    {
                        ActivityUtils.startActivity(GreenWifiActivity.class);
                    })
                    .request();
        }
    }

    /**
     * 回到首页
     * @return void
     */
    public static void navigateToHome() {
        // When Home is already in the stack, every activity above it is finished and Home itself
        // is kept (the false argument), sliding in from the left; otherwise a new Home is started
        // sliding in from the right.
        if (ActivityNavigator.isHomeActivityOpen()) {
            ActivityUtils.finishToActivity(HomeActivity.class, false,
                    R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            ActivityUtils.startActivity(HomeActivity.class,
                    R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * 登录
     * @return void
     */
    public static void openLogin() {
        // Plain launch of the login page with no extras.
        ActivityUtils.startActivity(LoginActivity.class);
    }

    /**
     * 个人信息
     * @return void
     */
    public static void openMeInfo() {
        // Launched through an explicit Intent on the application context, with no extras.
        ActivityUtils.startActivity(new Intent(AppBootstrap.getApp(), MeInfoActivity.class));
    }

    /**
     * 一键登录
     * @return void
     */
    public static void openOneKeyLogin() {
        // Plain launch of the one-key login page with no extras.
        ActivityUtils.startActivity(OneKeyLoginActivity.class);
    }

    /**
     * 一键清理结果页
     * @return void
     */
    public static void openOneClickCleaningResult() {
        // Starts the one-click cleaning result page by class, with no extras.
        ActivityUtils.startActivity(OneClickCleaningResultActivity.class);
        // Fade on the new top page after the launch; any exception is swallowed so the result page
        // stays open without the animation.
        try {
            ActivityUtils.getTopActivity().overridePendingTransition(R.anim.enteralpha, R.anim.exitalpha);
        }catch (Exception e){

        }
    }
}
