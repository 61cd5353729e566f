/*
 * Receives the one-key verify callback, logs the code and operator without the token, and posts a
 * OneKeyResultRunnable to the activity's UI thread so the result is handled there.
 */
package app.user.listener;

import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.manage.biz.user.OneKeyLoginActivity;

public class OneKeyVerifyListener implements VerifyListener {

    public final OneKeyLoginActivity activity;

    public OneKeyVerifyListener(OneKeyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String token, String operator) {
        String result = "operator=" + operator + ",code=" + code + "\ncontent=" + token;
        LogUtils.aTag("kzm", "onResult: code=" + code + ",operator=" + operator);
        activity.runOnUiThread(new OneKeyResultRunnable(this, code, token));
    }


}
