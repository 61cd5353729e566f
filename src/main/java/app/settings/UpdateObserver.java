/*
 * One-shot observer of UpdateModel.updateResponseData. On the first value it unregisters itself
 * and closes the progress dialog. It then either passes a found update to the model or, if asked,
 * tells the user the app is up to date.
 */
package app.settings;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.manage.biz.setting.UpdateModel;
import com.lanrorex.manage.biz.update.UpdateBean;

/**
 * 版本更新结果监听，收到结果后立即反注册
 */
public class UpdateObserver implements Observer<ApiResponse<UpdateBean>> {

    public final UpdateModel model;
    public final boolean showToastWhenLatest;

    public UpdateObserver(UpdateModel model, boolean showToast) {
        this.model = model;
        showToastWhenLatest = showToast;
    }

    @Override
    public void onChanged(ApiResponse<UpdateBean> updateResponse) {
        // Because it removes itself first, later posts to updateResponseData are not handled by
        // this observer.
        model.updateResponseData.removeObserver(this);
        model.dismissDialog();
        // Both checks must hold. A failed response, an empty body or hasUpdate false all fall to
        // the else branch, so when showToastWhenLatest is true a failed check also shows the
        // up-to-date toast.
        if (updateResponse.isSucceedWithData() && updateResponse.getData().hasUpdate()) {
            model.handleUpdateInfo(updateResponse.getData());
        } else if (showToastWhenLatest) {
            ToastUtils.showLong("已是最新版本,快去体验吧!");
        }
    }
}
