/*
 * Holds the sign-in record, new-member task and daily task that network callbacks fill in, and
 * flattens them into one list for the inherited mainData LiveData. getEveryDayList and
 * getNewMemberTasks each start a request whose callback is handed this model, then return mainData
 * at once, so observers see data only after a callback posts it. signIn returns a new LiveData
 * that this file never sets.
 */
package com.lanrorex.manage.biz.home.task;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.task.bean.SignInData;
import com.lanrorex.manage.biz.home.task.bean.SignInResult;
import com.lanrorex.manage.biz.home.task.bean.TaskEveryDayBean;
import com.lanrorex.manage.biz.home.task.bean.TaskNewMemberBean;

import app.main.manage.biz.home.task.NewMemberTaskCallback;
import app.main.manage.biz.home.task.EveryDayTaskCallback;

import java.util.ArrayList;
import java.util.List;

public class TaskSignModel extends BaseViewModel<List<Object>> {
    /**
     * volatile so a write from any thread is seen by the next getDataList read.
     */
    public volatile TaskEveryDayBean everyDayTask;
    public volatile TaskNewMemberBean newMemberTask;
    public volatile SignInData signInData;


    @Override
    public void doLoadData() {

    }



    /**
     * Order is fixed as sign-in, new-member, daily, and null fields are skipped; with only
     * everyDayTask set the list has one element, and with none set it is empty.
     */
    public final synchronized List<Object> getDataList() {
        List<Object> data = new ArrayList<>();
        if (signInData != null) {
            data.add(signInData);
        }
        if (newMemberTask != null) {
            data.add(newMemberTask);
        }
        if (everyDayTask != null) {
            data.add(everyDayTask);
        }

        return data;
    }

    public LiveData<List<Object>> getEveryDayList() {
        HabityApi.getEveryDayTask().subscribe(new EveryDayTaskCallback(this, this));
        return mainData;
    }

    /**
     * 获取新手任务列表
     */
    public LiveData<List<Object>> getNewMemberTasks() {
        HabityApi.getNewMemberTask().subscribe(new NewMemberTaskCallback(this, this));
        return mainData;
    }
    public LiveData<SignInResult> signIn(int date, int type) {
        MutableLiveData<SignInResult> data = new MutableLiveData<>();
        return data;
    }
}
