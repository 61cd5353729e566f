/*
 * Switches the app between a default skin and a night skin by time of day, using the skin-support
 * library. initSkin registers the view inflaters, loads the skin, applies the one that fits the
 * current hour and starts a one-shot timer to the next 7:00 or 19:00 boundary. When that timer
 * fires, SkinRefreshConsumer reapplies the skin and calls back to schedule the next boundary, so
 * the cycle keeps going by itself.
 */
package app.skin.scheduler;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;

import app.core.AppBootstrap;
import app.core.util.DateUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import skin.support.SkinCompatManager;
import skin.support.app.SkinAppCompatViewInflater;
import skin.support.app.SkinCardViewInflater;
import skin.support.constraint.app.SkinConstraintViewInflater;
import skin.support.design.app.SkinMaterialViewInflater;

public class SkinScheduler {

    // 皮肤定时刷新定时器
    public Disposable refreshTimer;

    /**
     * Eagerly created shared instance; refreshTimer lives on it, so all scheduling goes through
     * this one object.
     */
    public static SkinScheduler instance = new SkinScheduler();

    public static SkinScheduler getInstance() {
        return instance;
    }

    /**
     * For example, at 21:30 the hour is 21, so the target is tomorrow 7:00, and at 6:59 it is
     * today 7:00. Any pending timer is disposed first, so only one refresh stays armed.
     */
    public final void scheduleNextRefresh() {
        int calendarField = TimeUtils.getValueByCalendarField(Calendar.HOUR_OF_DAY);

        long nextStartTime;
        if (calendarField < 7) { //剩余0时到7时
            nextStartTime = DateUtils.timeToday(7, 0, 0); //下次刷时间是今日7时
        } else if (calendarField < 19) { //剩余7时到19时
            nextStartTime = DateUtils.timeToday(19, 0, 0);  //下次刷时间是今日19时
        } else { // 剩余19时到0时
            nextStartTime = TimeUtils.getMillis(DateUtils.timeToday(7, 0, 0), 1, TimeConstants.DAY);  //下次刷时间是明日7时
        }
        if (refreshTimer != null && !refreshTimer.isDisposed()) {
            refreshTimer.dispose();
        }

        // 在切换时间点之后再多等 2 秒
        refreshTimer = Observable.timer(nextStartTime - System.currentTimeMillis() + 2 * 1000, TimeUnit.MILLISECONDS)
                .subscribe(new SkinRefreshConsumer(this));
    }

    /**
     * Unrecognised names fall through the switch and change nothing.
     */
    public void applySkin(String skinName) {
        switch (skinName) {
            case "default.skin":
                restoreDefaultSkin();
                break;
            case "night.skin":
                loadNightSkin();
                break;
        }
    }

    public String getCurrentSkinName() {
        String currentSkin = SkinCompatManager.getInstance().getCurSkinName();
        // A null or empty name from the manager is reported as default.skin, so updateSkinByTime
        // can compare it against one of its two tags.
        return ObjectUtils.isEmpty(currentSkin) ? "default.skin" : currentSkin;
    }

    public void initSkin() {
        SkinCompatManager.withoutActivity(AppBootstrap.getApp()).addInflater(new SkinAppCompatViewInflater())
                .addInflater(new SkinMaterialViewInflater())
                .addInflater(new SkinConstraintViewInflater())
                .addInflater(new SkinCardViewInflater())
                .loadSkin();

        // Sets the right skin for the current hour at once, because the timer below fires only at
        // the next boundary.
        updateSkinByTime();

        scheduleNextRefresh();
    }

    public void restoreDefaultSkin() {
        SkinCompatManager.getInstance().restoreDefaultTheme();
    }

    public void loadNightSkin() {
        SkinCompatManager.getInstance().loadSkin("night.skin", SkinCompatManager.SKIN_LOADER_STRATEGY_ASSETS);
    }

    public void updateSkinByTime() {
        int calendarField = TimeUtils.getValueByCalendarField(Calendar.HOUR_OF_DAY);

        String updateSkinTag;

        // Night covers hours 19 through 6: at hour 6 the tag is night, at 7 it becomes default,
        // and at 19 it is night again. The skin is reloaded only when it differs from the current
        // one.
        if (calendarField >= 19 || calendarField < 7) {  //夜间皮肤模式，19时 到 次日7时
            updateSkinTag = "night.skin";
        } else { //默认皮肤模式，7时 到 19时
            updateSkinTag = "default.skin";
        }

        if (!ObjectUtils.equals(updateSkinTag, getCurrentSkinName())) {
            applySkin(updateSkinTag);
        }
    }


    /**
     * Static entry point that SkinRefreshConsumer uses to re-arm the timer after each refresh.
     */
    public static void rescheduleFor(SkinScheduler skinScheduler) {
        skinScheduler.scheduleNextRefresh();
    }
}
