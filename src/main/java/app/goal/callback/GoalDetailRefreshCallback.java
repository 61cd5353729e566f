/*
 * Drives taskModel into its idle or error state from a goal-detail reply. Only a reply passing
 * isSucceedWithData goes to setIdle and then to refreshGoalProgress for goalItem. Any other reply
 * goes to setError with the response, and an ApiException calls setError(null), so setError
 * receives a response only when the server answered.
 */
package app.goal.callback;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.goal.bean.GoalDetail;
import com.lanrorex.manage.biz.home.goal.bean.GoalItem;
import com.lanrorex.manage.biz.home.goal.vm.GoalTaskModel;

import app.net.ApiObserver;

/**
 * 目标详情回调.
 */
public class GoalDetailRefreshCallback extends ApiObserver<ApiResponse<GoalDetail>> {
  public final GoalTaskModel taskModel;
  public final GoalItem goalItem;

  public GoalDetailRefreshCallback(GoalTaskModel taskModel, BaseViewModel baseVm,
      GoalItem goalItem) {
    super(baseVm);
    this.taskModel = taskModel;
    this.goalItem = goalItem;
  }

  @Override
  public void onResult(@NonNull ApiResponse<GoalDetail> goalDetailApiResponse) {
    if (goalDetailApiResponse.isSucceedWithData()) {
      taskModel.setIdle(goalDetailApiResponse);
      // Runs after setIdle and only on this branch, so a failed reply never refreshes goalItem's
      // progress.
      taskModel.refreshGoalProgress(goalDetailApiResponse, goalItem);
    } else {
      // The failed reply itself is passed on, whereas the ApiException path below passes null.
      taskModel.setError(goalDetailApiResponse);
    }
  }

  @Override
  public void onError(@NonNull ApiException e) {
    taskModel.setError(null);
  }
}
