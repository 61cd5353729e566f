/*
 * Turns a bubble-list reply into one post on goalModel.bubbleData. A successful reply posts its
 * list, and a failed reply or an ApiException posts null. After the base class completion
 * handling, it clears goalModel.isLoadingBubble.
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

/** 气泡冒泡列表回调. */
public class BubbleListCallback extends ApiObserver<ApiResponse<List<BubbleInfo>>> {
  public final GoalModel goalModel;

  public BubbleListCallback(GoalModel goalModel, BaseViewModel baseVm) {
    super(baseVm);
    this.goalModel = goalModel;
  }

  @Override
  public void onResult(@NonNull ApiResponse<List<BubbleInfo>> listApiResponse) {
    if (listApiResponse.isSucceed()) {
      // getData() is posted as it is, so a successful reply that carries no list also reaches
      // observers as null.
      goalModel.bubbleData.postValue(listApiResponse.getData());
    } else {
      goalModel.bubbleData.postValue(null);
    }
  }

  @Override
  public void onComplete() {
    super.onComplete();
    goalModel.isLoadingBubble = false;
  }

  @Override
  public void onError(@NonNull ApiException e) {
    // An ApiException is reported the same way as a failed reply, so observers see null and cannot
    // tell the two apart.
    goalModel.bubbleData.postValue(null);
  }
}
