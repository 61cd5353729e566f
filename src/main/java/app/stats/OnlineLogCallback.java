package app.stats;

import android.util.Log;

import androidx.annotation.NonNull;

import app.core.AppBootstrap;
import app.stats.util.PigExecutor;
import app.log.db.PageOnlineLogDao;
import app.net.ApiObserver;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.vm.BaseViewModel;

public class OnlineLogCallback extends ApiObserver<ApiResponse<Object>> {
    public final OnlineLogUploader uploader;

    public OnlineLogCallback(OnlineLogUploader uploader, BaseViewModel model, boolean isShowDialog) {
        super(model, isShowDialog);
        this.uploader = uploader;
    }

    @Override
    public void onResult(@NonNull ApiResponse<Object> value) {
        Log.d("stats", "online response" + value.toString());
        // The rows just sent (the oldest) are deleted only when the server reports success, and the uploader
        // runs again for the next batch. Errors keep them stored and end the cycle, so the next
        // report starts a new upload that sends them again.
        if (value.isSucceed()) {
            PageOnlineLogDao dao = PageOnlineLogDao.getInstance(AppBootstrap.getApp());
            dao.deleteOldest(uploader.sentCount);
            PigExecutor.execute(uploader);
        } else {
            OnlineTimeReporter.setScheduled(false);
        }
    }

    @Override
    public void onError(@NonNull ApiException e) {
        OnlineTimeReporter.setScheduled(false);
    }

}
