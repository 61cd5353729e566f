/*
 * Drives the phone-cooling flow end to end under Robolectric. A sticky battery broadcast sets the
 * temperature, and the home grid row opens the cooling screen. Main-looper time is then advanced
 * through its count-up, video and count-down until the result screen opens. From there the
 * continued entry runs a second pass, whose result closes back to home with a changed row
 * description. The broadcast has to be sent before the cooling screen registers its receiver, and
 * each screen is followed from the one that started it.
 */
package com.lanrorex.manage;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.activity.cooling.PhoneCoolingActivity;
import com.lanrorex.manage.biz.home.activity.cooling.PhoneCoolingResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.cache.CacheManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CoolingTest extends AppTestBase {
    /** J12: battery temperature 38.5 °C; cooling counts down to 38, then (after the video) the result; continued cooling. */
    @Test
    public void coolingFromHomeCountsDownToBatteryTemperatureAndShowsResult() throws Exception {
        // Clears any cooling record an earlier test left in the cache, so the home row starts in
        // the state asserted below.
        CacheManager.getInstance().remove(CacheManager.coolingKey);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // BatteryManager reports temperature in tenths of a degree, so 385 means 38.5 °C.
        battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, 385);
        // Sent sticky so the cooling screen's receiver, registered later, still receives this last
        // battery intent when it registers.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);

        ActivityController<HomeActivity> home = startHome();
        assertEquals("当前需要降温", HomeGrid.desc(home.get(), R.string.phonecooling));
        HomeGrid.click(home.get(), R.string.phonecooling);
        // Opening the feature must leave home alive beneath it, because the flow returns to it at
        // the end.
        assertFalse("home stays under the feature", home.get().isFinishing());
        ActivityController<PhoneCoolingActivity> cooling = follow(home.get(), PhoneCoolingActivity.class);
        TextView temperature = cooling.get().findViewById(R.id.tv_cool);
        // The three idles advance the looper 3000 + 5000 + 7000 = 15000 ms in all, so every
        // animation and the video end before the shown value is read.
        idle(3000); // count-up, then the video between the passes
        idle(5000);
        idle(7000); // count-down
        assertEquals("38", temperature.getText().toString());
        ActivityController<PhoneCoolingResultActivity> result = follow(cooling.get(), PhoneCoolingResultActivity.class);
        assertEquals("手机降温", result.get().binding.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, result.get().binding.continuedEntry.getVisibility());
        // Destroying the cooling screen must unregister its battery receiver; the shadow
        // application's receivers for the same intent are checked next.
        cooling.pause().stop().destroy();
        assertFalse("receiver released", shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(battery).contains(cooling.get().mBatteryReceiver));

        // continued cooling: video, then the cooling screen again without a video, then its result
        idle(2000);
        result.get().binding.btnNext.performClick();
        idle(5000);
        ActivityController<PhoneCoolingActivity> again = follow(result.get(), PhoneCoolingActivity.class);
        // The second cooling screen is flagged as a continued pass.
        assertEquals(true, again.get().isContinued);
        idle(3000);
        idle(7000);
        ActivityController<PhoneCoolingResultActivity> result2 = follow(again.get(), PhoneCoolingResultActivity.class);
        assertEquals("持续降温", result2.get().binding.tvTitle.getText().toString());
        // The continued result offers no further pass, so its entry is hidden.
        assertEquals(View.GONE, result2.get().binding.continuedEntry.getVisibility());
        result2.get().binding.ivClose.performClick();
        assertEquals(true, result2.get().isFinishing());

        // Pausing and resuming home runs its resume path again, so the row description is read
        // after the cooling was recorded.
        home.pause().resume();
        assertEquals("手机温度正常", HomeGrid.desc(home.get(), R.string.phonecooling));
    }
}
