/*
 * View model for the goal home screen. doLoadData marks loading and requests the user's goals;
 * other calls collect goals or fetch and claim gold bubbles. Responses arrive through callbacks
 * built with this model. Both bubble calls return the shared bubbleData, so any observer sees the
 * latest list. isLoadingBubble keeps getBubbleInfo from starting a second request while one is
 * flagged as pending.
 */
package com.lanrorex.manage.biz.home.goal.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.goal.bean.BubbleInfo;
import com.lanrorex.manage.biz.home.goal.bean.GoalItem;
import com.lanrorex.manage.biz.home.goal.bean.UserGoals;

import app.goal.callback.UserGoalsCallback;
import app.goal.callback.EmptyDataCallback;
import app.goal.callback.BubbleListCallback;
import app.goal.callback.BubbleListSilentCallback;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoalModel extends BaseViewModel<UserGoals> {

    public MutableLiveData<List<BubbleInfo>> bubbleData = new MutableLiveData<>();
    public volatile boolean isLoadingBubble = false;

    public LiveData<ApiResponse> collectGoals(List<GoalItem> currentGoals) {
        // A fresh LiveData on each call, so each caller observes only the response to its own
        // collect request.
        MutableLiveData<ApiResponse> data = new MutableLiveData<>();
        HabityApi.collectGoals(currentGoals).subscribe(new EmptyDataCallback(this, this, data));
        return data;
    }

    @Override
    public void doLoadData() {
        setLoading();
        HabityApi.getUserGoals().subscribe(new UserGoalsCallback(this, this));
    }

    public synchronized LiveData<List<BubbleInfo>> getBubbleInfo() {
        if (isLoadingBubble) return bubbleData;
        this.isLoadingBubble = true;
        // The response is held back 200 ms before it reaches the callback. Callers arriving while
        // the flag is set get the same bubbleData without a new request.
        HabityApi.getHomeBubble()
                .delay(200, TimeUnit.MILLISECONDS)
                .subscribe(new BubbleListCallback(this, this));
        return bubbleData;
    }

    public LiveData<List<BubbleInfo>> receiveGoldBubble(BubbleInfo bubbleInfo, int index) {
        HabityApi.receiveGoldBubble(bubbleInfo.getNo(), index)
                .subscribe(new BubbleListSilentCallback(this, this));
        return bubbleData;
    }
}
