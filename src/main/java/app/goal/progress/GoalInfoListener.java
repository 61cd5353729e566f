/*
 * Receives a goal's GoalInfoData each time its GoalProgress notifies.
 */
package app.goal.progress;

import com.lanrorex.manage.biz.home.goal.bean.GoalInfoData;

/** 目标 进度回调. */
public interface GoalInfoListener {
  void onGoalInfoUpdated(GoalInfoData goalInfoData);
}
