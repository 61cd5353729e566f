/*
 * Sends a goal-detail reply first to taskModel.mainData and then, together with goalItem, to
 * taskModel.refreshGoalProgress. Because the reply is posted without a success check, observers
 * must test it themselves. An ApiException instead posts null and does no progress refresh.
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

public class GoalDetailMainCopyCallback extends ApiObserver<ApiResponse<GoalDetail>> {
  public final GoalTaskModel taskModel;
  public final GoalItem goalItem;

  public GoalDetailMainCopyCallback(GoalTaskModel taskModel, BaseViewModel baseVm, GoalItem goalItem) {
    super(baseVm);
    this.taskModel = taskModel;
    this.goalItem = goalItem;
  }

  @Override
  public void onResult(@NonNull ApiResponse<GoalDetail> goalDetailApiResponse) {
    taskModel.mainData.postValue(goalDetailApiResponse);
    // Called after the post and whatever the reply's status; goalItem was captured at
    // construction, tying this callback to one goal.
    taskModel.refreshGoalProgress(goalDetailApiResponse, goalItem);
  }

  @Override
  public void onError(@NonNull ApiException e) {
    // Observers of mainData read null as a failed request; goalItem's progress is not refreshed on
    // this path.
    taskModel.mainData.postValue(null);
  }
}
