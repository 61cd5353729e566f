/*
 * Wraps two network requests. Each method creates a new LiveData, passes it with this model to its
 * callback and returns it before any result arrives. Every call therefore starts a fresh request,
 * and callers must observe the object returned, not a shared field.
 */
package com.lanrorex.manage.biz.setting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.biz.home.bean.MeInfo;
import com.lanrorex.manage.biz.home.my.bean.CustomerSericeInfo;

import app.settings.SettingCustomerServiceCallback;
import app.settings.SettingMeCallback;

public class SettingModel extends BaseViewModel {
    public LiveData<ApiResponse<MeInfo>> getCleanData() {
        MutableLiveData<ApiResponse<MeInfo>> data = new MutableLiveData<>();
        HabityApi.getCleanData().subscribe(new SettingMeCallback(this,this,data));
        return data;
    }

    /**
     * AboutUsActivity calls this once per tap on its customer-service row.
     */
    public LiveData<ApiResponse<CustomerSericeInfo>> getCustomerSericeInfo() {
        MutableLiveData<ApiResponse<CustomerSericeInfo>> data = new MutableLiveData<>();
        HabityApi.getCustomerSericeInfo().subscribe(new SettingCustomerServiceCallback(this,this,data));
        return data;
    }
}
