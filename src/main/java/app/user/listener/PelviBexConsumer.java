package app.user.listener;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.cloud.bean.PelviBexBean;
import com.lanrorex.manage.biz.user.UserModel;

import app.pelvibex.PelviBexConfig;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Handles a config response. Data from a response that succeeded with data is loaded into
 * PelviBexConfig. Then the data is posted on the "CLOUD_CONTROL_GETTED" event bus key.
 */
public class PelviBexConsumer implements Consumer<ApiResponse<PelviBexBean>> {
    public final UserModel userModel;

    public PelviBexConsumer(UserModel userModel) {
        this.userModel = userModel;
    }

    @Override
    public void accept(ApiResponse<PelviBexBean> response) {
        if (response.isSucceedWithData()) {
            PelviBexConfig.loadFromCache(response.getData());
        }
        // This runs on failure as well, posting null data, so subscribers are told the request
        // ended either way.
        LiveEventBus.get("CLOUD_CONTROL_GETTED").post(response.getData());
    }
}
