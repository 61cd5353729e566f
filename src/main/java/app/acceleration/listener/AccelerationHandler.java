/*
 * Handler that decides what PhoneAccelerationActivity shows once scanning ends. It acts only on
 * message 1, and only after both the timeout and scan flags are set. With selected items it allows
 * exit, sets up the list and shows the result; otherwise it calls finishWithStats.
 */
package app.acceleration.listener;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.manage.biz.home.activity.acceler.PhoneAccelerationActivity;

/**
 * 加速处理Handler
 * 
 * 功能：处理加速动画结束后发送的消息
 */
public class AccelerationHandler extends Handler {

    public final PhoneAccelerationActivity activity;

    public AccelerationHandler(PhoneAccelerationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // If either flag is still false, the message is dropped and nothing here retries it.
        if (msg.what == 1 && PhoneAccelerationActivity.isScanTimeout(activity) && PhoneAccelerationActivity.isScan(activity)) {
            // A selected count of zero or less takes the finishWithStats path.
            if (PhoneAccelerationActivity.getSelectedCount(activity) > 0) {
                PhoneAccelerationActivity.setCanExit(activity, true);
                PhoneAccelerationActivity.setupRecyclerView(activity);
                PhoneAccelerationActivity.showScanResult(activity);
            } else {
                PhoneAccelerationActivity.finishWithStats(activity);
            }
        }
    }
}
