/*
 * Keeps one table of display resources per goal type and attaches the matching entry to goal
 * items. The eagerly created INSTANCE fills the table in its constructor, so configs is complete
 * before getInstance returns. bindConfigs then looks each item up by getType. Types 1 to 6 map to
 * the walk, water, book, sleep, squat and eye resources.
 */
package com.lanrorex.manage.biz.home.goal;

import androidx.collection.SparseArrayCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.home.goal.bean.GoalItem;
import com.lanrorex.manage.biz.home.goal.bean.GoalItemLocalConfig;

import java.util.Collections;
import java.util.List;

public class UserGoalHelper {
    public static final UserGoalHelper INSTANCE = new UserGoalHelper();
    public SparseArrayCompat<GoalItemLocalConfig> configs = new SparseArrayCompat<>();
    /**
     * Starts as the shared immutable empty list, so it has to be replaced rather than added to.
     */
    public List<GoalItem> goals = Collections.emptyList();

    public static UserGoalHelper getInstance() {
        return INSTANCE;
    }

    public UserGoalHelper() {

        initConfigs();
    }

    /**
     * 绑定本地配置
     *
     * @param goalItems 目标列表
     */
    public void bindConfigs(List<GoalItem> goalItems) {
        // A null or empty list is skipped. Items whose type has no table entry get null from get,
        // so their config is set to null.
        if (ObjectUtils.isNotEmpty(goalItems)) {
            for (GoalItem item : goalItems) {
                item.setConfig(configs.get(item.getType()));
            }
        }
    }


    /**
     * 初始化目标本地配置
     */
    public final void initConfigs() {

        //1. 步数
        GoalItemLocalConfig walkConfig = new GoalItemLocalConfig();
        walkConfig.setAnimRes(R.raw.walk).setBgColor(R.color.goal_walk_bg).setBonusBg(R.drawable.bonus_btn_bg_walk).setProgressBarDrawable(R.drawable.pb_bg_walk);
        configs.put(1, walkConfig);
        //2. 喝水
        GoalItemLocalConfig waterConfig = new GoalItemLocalConfig();
        waterConfig.setAnimRes(R.raw.water).setBgColor(R.color.goal_water_bg).setBonusBg(R.drawable.bonus_btn_bg_water).setProgressBarDrawable(R.drawable.pb_bg_water);
        configs.put(2, waterConfig);
        //4.睡眠
        GoalItemLocalConfig sleepConfig = new GoalItemLocalConfig();
        sleepConfig.setAnimRes(R.raw.sleep).setBgColor(R.color.goal_sleep_bg).setBonusBg(R.drawable.bonus_btn_bg_sleep).setProgressBarDrawable(R.drawable.pb_bg_sleep);
        // Keys are the goal type numbers. Insertion order does not matter because
        // SparseArrayCompat keeps its keys sorted, so type 4 can be put before type 3.
        configs.put(4, sleepConfig);
        //3.读书
        GoalItemLocalConfig bookConfig = new GoalItemLocalConfig();
        bookConfig.setAnimRes(R.raw.book).setBgColor(R.color.goal_book_bg).setBonusBg(R.drawable.bonus_btn_bg_book).setProgressBarDrawable(R.drawable.pb_bg_book);
        configs.put(3, bookConfig);
        //5.深蹲
        GoalItemLocalConfig squatConfig = new GoalItemLocalConfig();
        squatConfig.setAnimRes(R.raw.squat).setBgColor(R.color.goal_squat_bg).setBonusBg(R.drawable.bonus_btn_bg_squat).setProgressBarDrawable(R.drawable.pb_bg_squat);
        configs.put(5, squatConfig);
        //6.护眼
        GoalItemLocalConfig eyeConfig = new GoalItemLocalConfig();
        eyeConfig.setAnimRes(R.raw.eye).setBgColor(R.color.goal_eye_bg).setBonusBg(R.drawable.bonus_btn_bg_eye).setProgressBarDrawable(R.drawable.pb_bg_eye);
        configs.put(6, eyeConfig);
    }

    /**
     * 用户目标事件
     */
    public static class UserGoalEvent implements LiveEvent {
    }
}
