/*
 * Runnable posted to the UI thread that delivers a GoalProgress notification there through
 * dispatchNotify.
 */
package app.goal.progress;

public class ProgressNotifier implements Runnable {
  public final GoalProgress goalProgress;

  public ProgressNotifier(GoalProgress goalProgress) {
    this.goalProgress = goalProgress;
  }

  @Override
  public void run() {
    GoalProgress.dispatchNotify(goalProgress);
  }
}
