/*
 * Application entry point that hands the app's real startup to a Tinker delegate and then sets up
 * Umeng analytics. The constructor names the delegate class, which Tinker loads by that name, and
 * onCreate runs the Umeng setup only after super.onCreate has finished.
 */
package com.lanrorex.manage;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import app.core.AppBootstrap;

public class BaseApplication extends TinkerApplication {

    public BaseApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.lanrorex.manage.BaseApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

    /**
     * Registers Umeng with the app key from resources and the channel from AppBootstrap, then
     * turns on automatic page tracking and process event reporting.
     */
    private void initUmeng() {
        UMConfigure.init(this, StringUtils.getString(R.string.umeng_appkey),
                AppBootstrap.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null
        );
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
    }

    /**
     * Returns a two-slot array holding the device id and then the MAC address; a null context, or
     * an exception from DeviceConfig, leaves the slots not yet filled as null.
     */
    public String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initUmeng();
    }
}
