/*
 * Forwards the raw reply of a request without payload to a LiveData supplied by the caller. A
 * result posts the whole ApiResponse, success or failure, and an ApiException posts null.
 * Observers must check the response status themselves and treat null as a request error.
 */
package app.goal.callback;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.EmptyData;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.goal.vm.GoalModel;

import app.net.ApiObserver;

/** 通用不处理返回数据回调. */
public class EmptyDataCallback extends ApiObserver<ApiResponse<EmptyData>> {
  public final GoalModel goalModel;
  /**
   * Raw MutableLiveData given by the caller; this callback posts into it either an ApiResponse or
   * null.
   */
  public final MutableLiveData resultLiveData;

  public EmptyDataCallback(
      GoalModel goalModel, BaseViewModel baseVm, MutableLiveData mutableLiveData) {
    super(baseVm);
    this.goalModel = goalModel;
    this.resultLiveData = mutableLiveData;
  }

  @Override
  public void onResult(@NonNull ApiResponse<EmptyData> emptyDataApiResponse) {
    resultLiveData.postValue(emptyDataApiResponse);
  }

  @Override
  public void onError(@NonNull ApiException e) {
    resultLiveData.postValue(null);
  }
}
