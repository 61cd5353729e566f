package com.lanrorex.manage.biz.user;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.cloud.bean.PelviBexBean;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.R;
import com.lanrorex.sharelib.ShareManager;
import com.lanrorex.sharelib.bean.OAuthUserInfo;

import app.core.share.platform.ThirdPartyPlatform;
import app.dialog.CommonDialog;
import app.dialog.DialogResult;
import app.net.AccountService;
import app.user.listener.AccountAlertMapper;
import app.user.listener.AccountExistenceMapper;
import app.user.listener.PelviBexConsumer;
import app.user.listener.PelviBexLiveDataObserver;
import app.user.listener.PhoneLoginObserver;
import app.user.listener.ThirdPartyBindListener;
import app.user.listener.ThirdPartyLoginListener;
import app.user.listener.UserInfoLiveDataObserver;
import app.user.listener.UserInfoResponseObserver;
import app.user.listener.UserModelCodeObserver;
import app.user.listener.UserModelInfoObserver;
import app.user.listener.UserModelLoginObserver;
import cn.torsavex.manage.api.HabityApi;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * Sign-in and binding: phone + SMS code, one-key, WeChat, binding a phone or WeChat to the
 * current account, and the cloud config read at start. Results of the main flows arrive on
 * mainData with the model idle (success) or in error.
 */
public class UserModel extends BaseViewModel<UserInfoData> {

    /**
     * Account type of a phone number in the account-exists check.
     */
    public static final int USER_TYPE_MOBILE = 1;
    /**
     * The app has no visitor sessions, so sign-ins never come from one.
     */
    public static final String NOT_FROM_VISITOR = "0";

    /**
     * 手机号+验证码登录
     *
     * @param reRegisterConfirm 1 when the user agreed to give up the current account
     */
    public LiveData<UserInfoData> phoneLogin(String phone, String code, int reRegisterConfirm) {
        setLoading();
        AccountService.loginByPhone(phone, code, NOT_FROM_VISITOR, reRegisterConfirm)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserModelCodeObserver(this, this, true));
        return mainData;
    }

    /**
     * 一键登录
     */
    public LiveData<ApiResponse<UserInfoData>> oneKeyLogin(String loginToken, String fromVisitor, String reRegisterConfirm) {
        MutableLiveData<ApiResponse<UserInfoData>> liveData = new MutableLiveData<>();
        AccountService.loginOneKey(loginToken, fromVisitor, reRegisterConfirm)
                .subscribe(new UserInfoResponseObserver(this, this, false, liveData));
        return liveData;
    }

    /**
     * 三方登录: signs in with the platform, then with the server.
     */
    public LiveData<UserInfoData> thirdLogin(ThirdPartyPlatform platform) {
        setLoading();
        ShareManager.authorize(ActivityUtils.getTopActivity(), platform.platform, new ThirdPartyLoginListener(this));
        return mainData;
    }

    /**
     * 绑定三方账号 to the current account.
     */
    public LiveData<UserInfoData> bindThird(ThirdPartyPlatform platform) {
        setLoading();
        ShareManager.authorize(ActivityUtils.getTopActivity(), platform.platform, new ThirdPartyBindListener(this));
        return mainData;
    }

    public void doThirdLogin(OAuthUserInfo userInfo) {
        AccountService.loginThird(userInfo, NOT_FROM_VISITOR, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserModelLoginObserver(this, this));
    }

    public void doThirdBind(OAuthUserInfo userInfo) {
        AccountService.bindThirdAccount(userInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserModelInfoObserver(this, this));
    }

    /**
     * 绑定手机号. A phone that already has an account asks the user first whether to sign in with
     * it instead; the returned data is the user after binding.
     */
    public LiveData<UserInfoData> bindPhone(String phone, String code) {
        MutableLiveData<UserInfoData> liveData = new MutableLiveData<>();
        AccountService.checkAccountExist(phone, USER_TYPE_MOBILE)
                .map(new AccountExistenceMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new AccountAlertMapper(this))
                .subscribe(new PhoneLoginObserver(this, this, phone, code, liveData));
        return liveData;
    }

    public void doBindPhone(String phone, String code, MutableLiveData liveData) {
        AccountService.bindPhone(phone, code, NOT_FROM_VISITOR)
                .subscribe(new UserInfoLiveDataObserver(this, this, liveData));
    }

    /**
     * Asks whether to switch to the account the phone or WeChat already belongs to. Confirm (2)
     * switches; cancel (3) and close (4) keep the current account.
     */
    public Observable<DialogResult> showAccountAlert() {
        return new CommonDialog(ActivityUtils.getTopActivity())
                .initView()
                .setTitle(StringUtils.getString(R.string.account_alert_title))
                .setContent(StringUtils.getString(R.string.account_alert_content))
                .toObservable()
                .take(1);
    }

    /**
     * 云控配置: applied and announced as it arrives; the returned data is the config.
     */
    public MutableLiveData<PelviBexBean> pelviBex() {
        MutableLiveData<PelviBexBean> liveData = new MutableLiveData<>();
        HabityApi.pelviBex()
                .doOnNext(new PelviBexConsumer(this))
                .subscribe(new PelviBexLiveDataObserver(this, this, false, liveData));
        return liveData;
    }
}
