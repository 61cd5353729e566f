package com.lanrorex.manage;

import android.view.View;

import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.activity.virus.CleanVirusActivity;
import com.lanrorex.manage.biz.home.activity.virus.VirusKillingActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import app.cache.CacheManager;
import d.a.a.h.prefs.SpCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VirusTest extends AppTestBase {
    /**
     * J13: the scan counts to 100 on a worker thread (40 ms ticks), then the full-screen banner shows; its close
     * button appears after a 3 s countdown on another worker thread (real time) and closing it opens the result.
     */
    @Test
    public void virusScanFromHomeOpensResultWhenBannerCloses() throws Exception {
        CacheManager.getInstance().remove(CacheManager.virusKey);
        long before = SpCache.virusStore.getLong("virus_killing_time", 0);
        ActivityController<HomeActivity> home = startHome();
        HomeGrid.click(home.get(), R.string.viruskilling);
        VirusKillingActivity scan = follow(home.get(), VirusKillingActivity.class).get();
        for (int i = 0; i < 300 && !scan.finished; i++) {
            idle(100);
            Thread.sleep(30);
        }
        assertEquals("杀毒完成", scan.statusText.getText().toString());
        View close = scan.bannerAdv.binding.closeButton;
        for (int i = 0; i < 300 && close.getVisibility() != View.VISIBLE; i++) {
            idle(100);
            Thread.sleep(30);
        }
        assertEquals(View.VISIBLE, scan.bannerAdv.binding.rootLayout.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(scan.isFinishing());
        follow(scan, CleanVirusActivity.class);
        long added = SpCache.virusStore.getLong("virus_killing_time", 0) - before;
        assertTrue("protection days " + added, added >= 3 * 86400 && added <= 6 * 86400);

        // once killed, the home entry opens the result directly
        idle(1000);
        home.pause().resume();
        HomeGrid.click(home.get(), R.string.viruskilling);
        follow(home.get(), CleanVirusActivity.class);
    }
}
