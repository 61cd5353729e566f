/*
 * Posts the list from a successful bubble-list reply to goalModel.bubbleData, or null when the
 * reply reports failure. An ApiException posts nothing, and goalModel.isLoadingBubble is not
 * touched, so observers keep the last posted value.
 */
package app.goal.callback;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.goal.bean.BubbleInfo;
import com.lanrorex.manage.biz.home.goal.vm.GoalModel;

import app.net.ApiObserver;

import java.util.List;

public class BubbleListSilentCallback extends ApiObserver<ApiResponse<List<BubbleInfo>>> {
  public final GoalModel goalModel;

  public BubbleListSilentCallback(GoalModel goalModel, BaseViewModel baseVm) {
    super(baseVm);
    this.goalModel = goalModel;
  }

  @Override
  public void onResult(@NonNull ApiResponse<List<BubbleInfo>> listApiResponse) {
    if (listApiResponse.isSucceed()) {
      goalModel.bubbleData.postValue(listApiResponse.getData());
    } else {
      goalModel.bubbleData.postValue(null);
    }
  }

  /**
   * Consumes the error without calling super.onError, so bubbleData keeps whatever value it last
   * held.
   */
  @Override
  public void onError(@NonNull ApiException e) {
  }
}
