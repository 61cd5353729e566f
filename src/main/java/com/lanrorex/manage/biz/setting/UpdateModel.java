/*
 * Checks the server for an app update and shows an update dialog. checkUpdateAuto can first show a
 * progress dialog the user cannot cancel, then observes getUpdateInfo forever through
 * UpdateObserver. getUpdateInfo starts a request whose result UpdateCallback receives on the main
 * thread, and it returns the shared updateResponseData. handleUpdateInfo picks the dialog from
 * upType and attaches it to the top activity, and dismissDialog closes the progress dialog kept in
 * mProgressDialog.
 */
package com.lanrorex.manage.biz.setting;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torsavex.manage.api.HabityApi;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.update.UpdateBean;

import app.settings.UpdateObserver;
import app.settings.UpdateCallback;
import app.settings.UpdateDownloadListener;
import app.settings.UpdateDismissListener;
import app.settings.UpdateDownloadAltListener;
import app.settings.UpdateDismissAltListener;
import app.dialog.UpdateDialog;
import app.dialog.ToastDialogFactory;
import app.dialog.ProgressDialogNoBg;
import app.log.config.LogConfig;
import app.stats.StatsReporter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UpdateModel extends BaseViewModel<UpdateBean> {

    /**
     * A single LiveData is reused, so each getUpdateInfo call returns this same object and each
     * checkUpdateAuto call adds one more observer to it.
     */
    public MutableLiveData<ApiResponse<UpdateBean>> updateResponseData = new MutableLiveData<>();
    public ProgressDialogNoBg mProgressDialog;

    @Override
    public void doLoadData() {

    }

    /**
     * 升级
     *
     * @return 升级信息
     */
    public LiveData<ApiResponse<UpdateBean>> getUpdateInfo() {
        setLoading();
        HabityApi.getUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateCallback(this,this));
        return updateResponseData;
    }

    public final void dismissDialog() {
        // The dialog is dismissed and the reference cleared only while it is showing; a dialog
        // that is not showing keeps its reference.
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }
    }

    public void checkUpdateAuto(boolean isShow) {
        // Any earlier progress dialog is closed before a new one may be created.
        dismissDialog();
        if (isShow) {
            mProgressDialog = ToastDialogFactory.create(ActivityUtils.getTopActivity());
            // Not cancelable, so back cannot close it; only a dismiss call removes it.
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }
        UpdateModel updateModel = this;
        updateModel.getUpdateInfo().observeForever(new UpdateObserver(updateModel, isShow));

    }

    public final void handleUpdateInfo(UpdateBean info) {
        Activity activity = ActivityUtils.getTopActivity();
        // With no top activity there is nowhere to attach a dialog, so nothing is shown.
        if (activity != null) {
            handleUpdateInfo(activity, info);
        }
    }

    private void handleUpdateInfo(Activity activity, UpdateBean info) {
        if (info == null) {
            return;
        }
        if (!info.hasUpdate()) {
            return;
        }
        // upType 1 builds the dialog with the last argument true and stats id 20000022; upType 2
        // builds it with false, the Alt listeners and id 20000023; any other value, such as 3,
        // shows nothing.
        if (info.getUpType() == 1) {
            UpdateDialog dialog = new UpdateDialog(activity, R.style.dialog, info.getDesc(),
                    info.getUpVersion(), true);
            dialog.show();
            StatsReporter.reportAct("20000022", "", LogConfig.value, "", "", "show");
            dialog.setConfirmButton("立即更新", new UpdateDownloadListener(this, activity, info, dialog));
            // The cancel button gets empty text and a listener that closes the dialog.
            dialog.setCancelButton("", new UpdateDismissListener(this, dialog));
        } else if (info.getUpType() == 2) {

            UpdateDialog dialog = new UpdateDialog(activity, R.style.dialog, info.getDesc(),
                    info.getUpVersion(), false);
            dialog.show();
            StatsReporter.reportAct("20000023", "", LogConfig.value, "", "", "show");
            dialog.setConfirmButton("立即更新", new UpdateDownloadAltListener(this, activity, info,dialog));
            dialog.setCancelButton("", new UpdateDismissAltListener(this, dialog));

        }

    }
}
