/*
 * Holds one goal's progress value and its GoalInfoData, and notifies one optional listener on the
 * main thread. setProgress records the old and new values in goalInfo. Off the main thread, the
 * notification goes through ProgressNotifier back into dispatchNotify.
 */
package app.goal.progress;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.manage.biz.home.goal.bean.GoalInfoData;

/** 所有类型目标进度管理对象抽象类. */
public abstract class GoalProgress {
  public volatile int progress;
  public GoalInfoData goalInfo;
  public GoalInfoListener listener;

  public static void dispatchNotify(GoalProgress goalProgress) {
    goalProgress.notifyListener();
  }

  public final void notifyListener() {
    GoalInfoListener listener = this.listener;
    if (listener != null) {
      listener.onGoalInfoUpdated(goalInfo);
    }
  }

  public void setProgress(int progress) {
    // Example: with progress 30, setProgress(45) sets last to 30 and current to 45, stores 45 and
    // notifies. A repeat setProgress(45) only sets last to 45, without a notification.
    if (progress != this.progress) {
      goalInfo.setLast(this.progress);
      goalInfo.setCurrent(progress);
      this.progress = progress;
      notifyOnUiThread();
      return;
    }
    goalInfo.setLast(this.progress);
  }

  public int getProgress() {
    return this.progress;
  }

  public void notifyOnUiThread() {
    if (ThreadUtils.isMainThread()) {
      notifyListener();
    } else {
      ThreadUtils.runOnUiThread(new ProgressNotifier(this));
    }
  }
}
