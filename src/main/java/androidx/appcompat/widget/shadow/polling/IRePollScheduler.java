package androidx.appcompat.widget.shadow.polling;

/**
 * Takes a new polling interval from the server and reschedules polling with it.
 */
public interface IRePollScheduler {

    /**
     * @param nextTime 下次轮询间隔，单位秒
     */
    void processToRePoll(long nextTime);
}
