package app.stats;

import androidx.appcompat.widget.shadow.utils.ThreadManager;
import androidx.annotation.NonNull;

import app.core.AppBootstrap;
import app.log.db.AppActLogDao;
import app.net.ApiObserver;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;

public class ActUploadCallback extends ApiObserver<ApiResponse<Object>> {
    public final ActUploader  uploader;

    public ActUploadCallback(ActUploader uploader, BaseViewModel model, boolean isShowDialog) {
        super(model, isShowDialog);
        this.uploader = uploader;
    }

    @Override
    public void onResult(@NonNull ApiResponse<Object> value) {
        // Rows are deleted only after a successful response, and the uploader runs again for the
        // next batch. An error or a failed result leaves them stored and ends the cycle, so a later
        // event starts a new upload.
        if (value.isSucceed()) {
            //业务上报数据成功后，需要把数据库中的缓存的日志删除
            AppActLogDao.getInstance(AppBootstrap.getApp()).deleteOldest(uploader.sentCount);
            ThreadManager.execute(uploader);
        } else {
            StatsReporter.setScheduled(false);
        }
    }

    @Override
    public void onError(@NonNull ApiException e) {
        StatsReporter.setScheduled(false);

    }
}
