/*
 * Startup helpers: reflective tweaks on framework classes, idle-handler registration on the main
 * message queue, a background idle task run on the CPU pool, and JVerification setup with
 * pre-login. Each method stands alone and can be called separately.
 */
package app.startup;

import android.os.MessageQueue;

import androidx.annotation.NonNull;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.blankj.utilcode.util.ThreadUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.core.AppBootstrap;

/**
 * 启动编排入口。
 */
public class StartupInitializer {

    /**
     * First makes PackageParser$Package's String constructor accessible, then sets
     * ActivityThread's mHiddenApiWarningShown to true on the current instance. Each step catches
     * and prints its own exception, so a failure in the first does not skip the second.
     */
    public static void disableHiddenApiWarning() {
        try {
            Class<?> clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class<?> aClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = aClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);

            Field mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安全地向主线程消息队列添加 IdleHandler。
     */
    public static void addIdleHandlerSafely(@NonNull MessageQueue.IdleHandler idleHandler) {
        // If the main queue is not available, the handler is dropped without error.
        if (AppBootstrap.getMainMessageQueue() != null) {
            AppBootstrap.getMainMessageQueue().addIdleHandler(idleHandler);
        }
    }

    /**
     * 在空闲阶段执行一次后台补跑任务。
     */
    public static void runIdleTaskAsync() {
        ThreadUtils.executeByCpu(new IdleStartupTask());
    }

    /**
     * 在首帧空闲后检查版本更新。
     */
    public static void registerUpdateIdleHandler() {
        // UpdateIdleHandler returns false, so it runs once at the first idle moment and is then
        // removed from the queue.
        addIdleHandlerSafely(new app.startup.UpdateIdleHandler());
    }

    /**
     * 初始化一键登录并执行预登录缓存。
     */
    public static void initJVerification() {
        // The calls run in order: debug mode off, init, clear the old pre-login cache, then a
        // fresh preLogin with a 5000 ms timeout whose result is only logged.
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(AppBootstrap.getApp());
        JVerificationInterface.clearPreLoginCache();
        JVerificationInterface.preLogin(AppBootstrap.getApp(), 5000, new app.startup.PreLoginCallback());
    }

}
