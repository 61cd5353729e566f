/*
 * View model for one goal's detail screen. Every request publishes its ApiResponse<GoalDetail>
 * through the inherited mainData, so each public method returns the same LiveData and observers
 * see whichever response lands last. loadGoalDetail sends the goal's progress from the
 * GoalProgressCache singleton with the detail request. refreshGoalProgress writes a computed
 * progress back into that cache after a successful response.
 */
package com.lanrorex.manage.biz.home.goal.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.goal.bean.GoalDetail;
import com.lanrorex.manage.biz.home.goal.bean.GoalItem;
import com.lanrorex.manage.biz.home.goal.bean.GoalTask;

import app.goal.progress.GoalProgressCache;
import app.goal.callback.GoalDetailRefreshCallback;
import app.goal.callback.GoalDetailMainCallback;
import app.goal.callback.GoalDetailMainCopyCallback;
import app.goal.callback.GoalDetailMainAltCallback;

public class GoalTaskModel extends BaseViewModel<ApiResponse<GoalDetail>> {
    public LiveData<ApiResponse<GoalDetail>> loadGoalDetail(@NonNull GoalItem goal) {
        setLoading();
        // Progress is looked up per goal in the shared cache, and the request sends it along with
        // the goal id.
        HabityApi.getTaskDetail(goal.getId(), GoalProgressCache.getInstance().getProgress(goal).getProgress())
                .subscribe(new GoalDetailRefreshCallback(this, this, goal));
        return mainData;
    }

    public LiveData<ApiResponse<GoalDetail>> updateTaskProgress(@NonNull GoalItem goal, GoalTask task) {
        // This issues the same startTask request as startTask below, using the task's cutdown
        // value. Only the callback class differs, and that class decides how the result is
        // handled.
        HabityApi.startTask(goal.getId(), task.getCutdown()).subscribe(new GoalDetailMainCopyCallback(this, this, goal));
        return mainData;
    }

    public LiveData<ApiResponse<GoalDetail>> startTask(@NonNull GoalItem goal, GoalTask task) {
        HabityApi.startTask(goal.getId(), task.getCutdown()).subscribe(new GoalDetailMainCallback(this, this, goal));
        return mainData;
    }

    public LiveData<ApiResponse<GoalDetail>> getTaskBonus(@NonNull GoalItem goal, GoalTask task, int cutdown) {
        HabityApi.getGoalTaskBonus(goal.getId(), task.getId(), cutdown)
                .subscribe(new GoalDetailMainAltCallback(this, this, goal));
        return mainData;
    }

    private int calcCurrent(@NonNull GoalItem goal, GoalDetail data) {
        return -1;
    }

    public final void refreshGoalProgress(@NonNull ApiResponse<GoalDetail> apiResponse, @NonNull GoalItem goal) {
        // A failed response, or one without data, leaves the cached progress untouched. A negative
        // current is also treated as no update.
        if (!apiResponse.isSucceedWithData()) return;
        GoalDetail data = apiResponse.getData();
        int current = calcCurrent(goal, data);
        if (current >= 0) {
            GoalProgressCache.getInstance().getProgress(goal).setProgress(current);
        }
    }

    @Override
    public void doLoadData() {

    }
}
