/*
 * Handles the daily-task reply of the task page. On success it stores the section on the
 * TaskSignModel and publishes the rebuilt list; any other reply puts the model in its error state.
 */
package app.main.manage.biz.home.task;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.task.TaskSignModel;
import com.lanrorex.manage.biz.home.task.bean.TaskEveryDayBean;

import app.net.ApiObserver;

/** 每日任务列表回调: keeps the section in the model and publishes the rebuilt list. */
public class EveryDayTaskCallback extends ApiObserver<ApiResponse<TaskEveryDayBean>> {
  public final TaskSignModel model;

  public EveryDayTaskCallback(TaskSignModel model, BaseViewModel baseVm) {
    super(baseVm);
    this.model = model;
  }

  @Override
  public void onResult(@NonNull ApiResponse<TaskEveryDayBean> response) {
    if (response.isSucceed()) {
      model.everyDayTask = response.getData();
      model.setIdle(model.getDataList());
    } else {
      // setError gets no message; a reply that arrives but does not succeed is the only way this
      // class reaches the error state.
      model.setError(null);
    }
  }

  /**
   * Left empty, so a failed request leaves the model exactly as it was.
   */
  @Override
  public void onError(ApiException e) {
  }
}
