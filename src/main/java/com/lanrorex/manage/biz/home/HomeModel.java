/*
 * View model that HomeActivity gets through ViewModelProvider; doLoadData loads nothing, and the
 * only request is the new-member prize, returned to the caller as LiveData.
 */
package com.lanrorex.manage.biz.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanrorex.basebiz.account.bean.NewPrizeBean;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;

import app.net.AccountService;
import app.home.PrizeResultCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class HomeModel extends BaseViewModel<Object> {

  @Override
  public void doLoadData() {

  }


  public LiveData<ApiResponse<NewPrizeBean>> getNewMemberPrize() {
    // Each call makes a new LiveData and starts a new request, so callers must observe the
    // instance returned; the result arrives on the main thread.
    MutableLiveData<ApiResponse<NewPrizeBean>> result = new MutableLiveData<>();
    AccountService.getNewMemberPrize()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PrizeResultCallback(this,null,result));
    return result;
  }
}
