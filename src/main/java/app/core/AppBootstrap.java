/*
 * Holds process-wide app state and does one-time startup setup, so init must run before the other
 * methods are used. init registers the Application with the utility library, captures the calling
 * thread's message queue, loads the first-open flag, and configures logging, app identity, Glide,
 * LiveEventBus and cached identifiers. The static getters then read that captured state or ask the
 * utility library for package, version and channel data.
 */
package app.core;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.MessageQueue;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.bizlib.R;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

import d.a.a.h.prefs.SpCache;
import d.a.a.identifier.IdentifierManager;
import app.core.util.AppIdentity;

public class AppBootstrap {
    public static MessageQueue mainMessageQueue;
    public static boolean firstOpen;
    public static String firstOpenKey = "first_open";
    public static boolean debug;

    public static void init(Application application, boolean isDebug) {

        Utils.init(application);
        // Looper.myQueue returns the queue of the calling thread, so getMainMessageQueue gives the
        // main queue only when init is called on the main thread.
        AppBootstrap.mainMessageQueue = Looper.myQueue();
        //是否第一次开启应用
        firstOpen = SpCache.appInfoStore.getBoolean(firstOpenKey, true);

        // isDebug() reports this flag, which init sets to false; the isDebug argument drives only
        // the log switch below.
        setDebug(false);
        LogUtils.getConfig().setLogSwitch(isDebug);  // 设置 log 总开关（主要指控制台和文件日志）、
        LogUtils.getConfig().setGlobalTag("itower");

        AppIdentity.init(application);

        GlideBuilder glideBuilder = new GlideBuilder();
        // Images cross-fade over 600 ms, and the disk cache sits under the external-first cache
        // path with a 250 MiB (262,144,000-byte) limit.
        glideBuilder.setDefaultTransitionOptions(Drawable.class, DrawableTransitionOptions.withCrossFade(600))
                .setDiskCache(new DiskLruCacheFactory(PathUtils.getCachePathExternalFirst(), 250 * 1024 * 1024));
        Glide.init(application, glideBuilder);
        //配置Live数据总线
        LiveEventBus.config().setContext(application);

        IdentifierManager.getInstance().loadCached(application);

    }
    public static Application getApp() {
        return Utils.getApp();
    }
    //设置调式模式
    public static void setDebug(boolean debug) {
        AppBootstrap.debug = debug;
    }
    //获取包名
    public static String getPackageName() {
        return AppUtils.getAppPackageName();
    }
    //获取调式状态
    public static boolean isDebug() {
        return debug;
    }
    //获取主线程消息queue
    public static MessageQueue getMainMessageQueue() {
        return mainMessageQueue;
    }
    //获取版本名称
    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }
    //获取版本代码
    public static String getVersionCode() {
        String[] arr;
        StringBuilder builder = new StringBuilder();
        // Each dot-separated part of the version name becomes at least two digits, e.g. "1.2.10"
        // gives "01", "02" and "10", so the method returns "010210"; a part that is not an integer
        // makes parseInt throw NumberFormatException.
        if(ObjectUtils.isNotEmpty(getVersionName())){
            arr= getVersionName().split("\\.");
            if(!ObjectUtils.isEmpty(arr)){
                for(int i = 0; i<arr.length; i++){
                    int versionCode = Integer.parseInt(arr[i]);
                    if(versionCode<10){builder.append(0);}
                    builder.append(versionCode);
                }
            }
            return builder.toString();
        }
        return "";
    }
    //渠道信息
    public static String getChannel() {
        String channel;
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(getApp());
        if (channelInfo != null) {
            channel = channelInfo.getChannel();
        } else {
            channel = "";
        }
        // Falls back to the default_channel string resource when the Walle reader finds no channel
        // info or finds an empty channel.
        if (StringUtils.isEmpty(channel)) {
            channel = StringUtils.getString(R.string.default_channel);
        }
        return channel;
    }
    //是否是第一次开启应用
    public static boolean isFirstOpen() {
        return firstOpen;
    }

    public static void setFirstOpen(boolean firstOpen) {
        AppBootstrap.firstOpen = firstOpen;
        // Writes through to SpCache, so the next init reads the same value.
        SpCache.appInfoStore.put(firstOpenKey, firstOpen);
    }
    //待实现
    public static String unimplemented() {
        // Always throws; the String return type lets a call stand where a value is expected.
        throw new RuntimeException("需要增加具体实现");
    }
}
