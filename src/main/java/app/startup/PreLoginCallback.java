/*
 * Logs the verification SDK's pre-login result code and message under the jverify tag, and does
 * nothing more.
 */
package app.startup;

import cn.jiguang.verifysdk.api.PreLoginListener;

import com.blankj.utilcode.util.LogUtils;

/**
 * 极光预登录回调，只负责输出调试日志。
 */
public final class PreLoginCallback implements PreLoginListener {
    @Override
    public void onResult(int code, String message) {
        LogUtils.d("jverify", "[" + code + "]message=" + message);
    }
}
