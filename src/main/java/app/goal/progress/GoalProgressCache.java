/*
 * Hands out one GoalProgress per GoalItem from a lazily created WeakHashMap. On the first request
 * for an item it creates a progress with a fresh GoalInfoData and no listener. Both methods are
 * synchronized on the shared instance, so concurrent callers for the same item get the same
 * object.
 */
package app.goal.progress;

import com.lanrorex.manage.biz.home.goal.bean.GoalItem;
import com.lanrorex.manage.biz.home.goal.bean.GoalInfoData;

import java.util.WeakHashMap;

/** 进度管理对象缓存工厂. */
public class GoalProgressCache {
  public static GoalProgressCache instance = new GoalProgressCache();

  /**
   * Weak keys: an entry is dropped once its GoalItem is no longer strongly reachable, and a later
   * request then creates a new progress starting at 0.
   */
  public WeakHashMap<GoalItem, GoalProgress> cacheMap;

  public static GoalProgressCache getInstance() {
    return instance;
  }
  
  public synchronized GoalProgress getProgress(GoalItem goalItem) {
    if (cacheMap == null) {
      cacheMap = new WeakHashMap<GoalItem, GoalProgress>();
    }
    GoalProgress goalProgress = cacheMap.get(goalItem);
    if (goalProgress == null) {
      goalProgress = createProgress(goalItem);
      cacheMap.put(goalItem, goalProgress);
    }
    return goalProgress;
  }

  public final synchronized GoalProgress createProgress(GoalItem goalItem) {
    GoalProgress progress = new GoalProgress() {};
    progress.goalInfo = new GoalInfoData();
    return progress;
  }
}
