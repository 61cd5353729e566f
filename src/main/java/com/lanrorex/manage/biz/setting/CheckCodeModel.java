/*
 * Sends an SMS verification code for a phone number and reports the result through the inherited
 * mainData, which CheckCodeCallback is given this model to update.
 */
package com.lanrorex.manage.biz.setting;

import androidx.lifecycle.MutableLiveData;

import com.lanrorex.basebiz.verify.bean.SmsInfo;
import com.lanrorex.basebiz.vm.BaseViewModel;

import app.net.AccountService;
import app.settings.CheckCodeCallback;

public class CheckCodeModel extends BaseViewModel<SmsInfo> {


    @Override
    public void doLoadData() {

    }

    public MutableLiveData<SmsInfo> sendCheckCode(String phone,String validateCode) {
        // While a request is in flight, a second call returns the same mainData without sending
        // another SMS.
        if (isLoading()) return mainData;
        setLoading();
        AccountService.sendSms(phone,validateCode).subscribe(new CheckCodeCallback(this,this));
        return mainData;
    }
}
