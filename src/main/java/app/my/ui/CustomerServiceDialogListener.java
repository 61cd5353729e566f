/*
 * Handles both buttons of the customer-service InfoDialog that MeFragment builds, using the reply
 * it was created with. Each button first reports a click event and then a close event under the
 * same stats code. Confirm opens openQqScan with the group's android key. Close copies the group's
 * uin to the clipboard and shows a toast.
 */
package app.my.ui;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.manage.biz.home.my.bean.CustomerSericeInfo;

import app.dialog.InfoDialog;
import app.device.DeviceUtils2;
import app.log.config.LogConfig;
import app.stats.StatsReporter;
import app.ui.ClipboardUtils;

/**
 * Callback for the customer service dialog.
 */
public class CustomerServiceDialogListener implements InfoDialog.InfoDialogCallback {
    public final MeFragment fragment;
    public final ApiResponse response;

    public CustomerServiceDialogListener(MeFragment fragment, ApiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onConfirm() {
        StatsReporter.reportAct("20000024", "", LogConfig.value, "", "点击", "click");
        // 关闭
        StatsReporter.reportAct("20000024", "", LogConfig.value, "", "", "close");
        // Nothing opens when the reply is null; the key comes from the reply's qq_group.
        if (response != null) {
            DeviceUtils2.openQqScan(fragment.getActivity(),
                    ((CustomerSericeInfo) response.getData()).getQq_group().getAndroid_key());
        }
    }

    @Override
    public void onClose() {
        StatsReporter.reportAct("20000024", "", LogConfig.value, "", "点击", "click");
        // 关闭
        StatsReporter.reportAct("20000024", "", LogConfig.value, "", "", "close");
        // getData() is cast and dereferenced without checks; this relies on MeFragment creating
        // the listener only for a non-null reply with data.
        ClipboardUtils.copyToClipboard(((CustomerSericeInfo) response.getData()).getQq_group().getUin(), fragment.getContext());
        ToastUtils.showLong("已复制");
    }
}
