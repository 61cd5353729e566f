/*
 * Timer callback that sets the skin for the current hour each time it fires, then arms the next
 * timer on the same scheduler.
 */
package app.skin.scheduler;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 皮肤定时刷新定时器
 */
public class SkinRefreshConsumer implements Consumer<Long> {
    public final SkinScheduler scheduler;

    public SkinRefreshConsumer(SkinScheduler skinScheduler) {
        scheduler = skinScheduler;
    }

    @Override
    public void accept(Long aLong) {
        // 更新当前应该显示的皮肤
        scheduler.updateSkinByTime();

        // 重新安排下一个刷新周期
        SkinScheduler.rescheduleFor(scheduler);
    }
}
