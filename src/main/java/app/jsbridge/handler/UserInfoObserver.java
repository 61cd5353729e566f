/*
 * Answers the bind request's callback from the user model's state each time the bind data changes.
 */
package app.jsbridge.handler;

import androidx.lifecycle.Observer;

import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiResponse;

public class UserInfoObserver implements Observer<UserInfoData> {

    public final LoginCheckTask task;

    public UserInfoObserver(LoginCheckTask task) {
        this.task = task;
    }

    @Override
    public void onChanged(UserInfoData data) {
        ApiResponse response = new ApiResponse();
        // An idle model means success and sends code 0. An error sends the response without
        // setting a code. Any other state returns without answering, so a later change can still
        // answer.
        if (H5JsBridge.getUserModel(task.bridge).isIdle()) {
            response.setCode(0);
        } else if (!H5JsBridge.getUserModel(task.bridge).isError()) {
            return;
        }
        task.callback.onResult(response);
    }
}
