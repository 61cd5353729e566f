/*
 * When the queue goes idle, runs one automatic update check with argument false; returning false
 * unregisters the handler afterwards.
 */
package app.startup;

import android.os.MessageQueue;

import com.lanrorex.manage.biz.setting.UpdateModel;

/**
 * 空闲阶段触发的更新检查入口。
 */
public final class UpdateIdleHandler implements MessageQueue.IdleHandler {
    @Override
    public boolean queueIdle() {
        new UpdateModel().checkUpdateAuto(false);
        return false;
    }
}
