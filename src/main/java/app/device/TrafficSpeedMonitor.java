/*
 * Samples received network traffic on a Timer thread and posts the speed to a Handler as a decimal
 * string in KB per second. start() cancels any earlier Timer and task, then schedules a new
 * SpeedTask that calls TrafficSampler.sampleSpeed once per period. The sampler keeps the previous
 * total and time between calls. The delay and period setters take effect only at the next start().
 */
package app.device;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TrafficSpeedMonitor {
    public Context context;

    public TrafficSampler sampler;

    public Handler handler;

    public long delayMillis = 1000;

    public long periodMillis = 1000;

    // 默认标记值；SpeedTask 遇到该值时以 101010 作为消息 what
    public int noUidSentinel = -101011010;

    public SpeedTask task;

    private Timer timer;

    public TrafficSpeedMonitor(Context context, TrafficSampler sampler, Handler handler) {
        this.context = context;
        this.sampler = sampler;
        this.handler = handler;
    }

    public TrafficSpeedMonitor setDelay(long delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }

    public TrafficSpeedMonitor setPeriod(long periodMillis) {
        this.periodMillis = periodMillis;
        return this;
    }

    /**
     * Calling start twice is allowed, because stop() runs first and cancels the earlier timer
     * before a new one is scheduled.
     */
    public void start() {
        stop();
        timer = new Timer();
        task = new TrafficSpeedMonitor.SpeedTask(context, sampler, handler, noUidSentinel);
        timer.schedule(task, delayMillis, periodMillis);
    }

    /**
     * A cancelled Timer cannot be rescheduled, so start() always creates a fresh one rather than
     * reusing this one.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
    }

    public static class TrafficSampler {
        public long lastRxKb = 0;
        public long lastTimeMillis = 0;

        /**
         * Speed = (current KB − previous KB) × 1000 / elapsed ms; for example, 512 KB more over
         * 2000 ms gives 256. The current reading then becomes the baseline for the next call.
         */
        public String sampleSpeed(int uid) {
            long nowTotalRx = getTotalRxKb(uid);
            long nowTime = System.currentTimeMillis();
            long speed = ((nowTotalRx - lastRxKb) * 1000 / (nowTime - lastTimeMillis));
            lastTimeMillis = nowTime;
            lastRxKb = nowTotalRx;
            return String.valueOf(speed);
        }

        public long getTotalRxKb(int uid) {
            long total = 0;
            // The uid only decides support here: if the per-uid counter is unsupported the result
            // is 0, and otherwise it is the device-wide received bytes divided by 1024.
            if (TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED) {
                total = 0;
            } else {
                total = (TrafficStats.getTotalRxBytes()) / 1024;
            }
            return total;
        }
    }

    private static class SpeedTask extends TimerTask {
        public int uid;

        public Context context;

        public Handler handler;

        public TrafficSampler sampler;

        public SpeedTask(Context context, TrafficSampler sampler,Handler handler, int uid) {
            this.context = context;
            this.handler = handler;
            this.sampler = sampler;
            this.uid = uid;
        }

        @Override
        public void run() {
            if (sampler != null && handler != null) {
                Message message = handler.obtainMessage();
                // The task's uid field holds the marker passed in by the monitor and only sets
                // what; the uid actually sampled comes from the context's ApplicationInfo.
                message.what = uid == -101011010 ? 101010 : uid;
                message.obj = sampler.sampleSpeed(context.getApplicationInfo().uid);
                // This runs on the Timer thread, and the result reaches whichever thread owns the
                // Handler's Looper.
                handler.sendMessage(message);
            }
        }
    }
}
