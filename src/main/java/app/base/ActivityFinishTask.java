/*
 * Runnable that dismisses the held activity's loading dialog when run, used for delayed dismissal.
 */
package app.base;

public class ActivityFinishTask implements Runnable {

    public final BaseActivity activity;

    public ActivityFinishTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissLoading();
    }
}
