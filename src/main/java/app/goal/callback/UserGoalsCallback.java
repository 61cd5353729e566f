/*
 * Applies a user-goals reply to goalModel. A successful reply's data goes to setIdle, and any
 * other reply goes to setError(null), which drops the response. An ApiException leaves goalModel
 * as it was before the request.
 */
package app.goal.callback;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.goal.bean.UserGoals;
import com.lanrorex.manage.biz.home.goal.vm.GoalModel;

import app.net.ApiObserver;

/** 更新用户目标列表回调. */
public class UserGoalsCallback extends ApiObserver<ApiResponse<UserGoals>> {
  public final GoalModel goalModel;

  public UserGoalsCallback(GoalModel goalModel, BaseViewModel baseVm) {
    super(baseVm);
    this.goalModel = goalModel;
  }

  @Override
  public void onResult(@NonNull ApiResponse<UserGoals> userGoalsApiResponse) {
    if (userGoalsApiResponse.isSucceed()) {
      // Only isSucceed is checked, so setIdle receives whatever getData() returns, including null.
      goalModel.setIdle(userGoalsApiResponse.getData());
    } else {
      goalModel.setError(null);
    }
  }

  @Override
  public void onError(ApiException e) {
  }
}
