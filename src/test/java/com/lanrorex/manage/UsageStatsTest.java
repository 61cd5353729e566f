package com.lanrorex.manage;

import com.google.gson.JsonObject;
import com.lanrorex.manage.biz.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.lanrorex.manage.biz.home.activity.cache.CleanCacheResultActivity;
import com.lanrorex.manage.stats.applog.bean.AppActBean;
import com.lanrorex.manage.stats.applog.bean.OnlineLogBean;

import app.log.db.AppActLogDao;
import app.log.db.AppLogDbHelper;
import app.log.db.PageOnlineLogDao;
import app.stats.OnlineTimeReporter;
import app.stats.StatsReporter;
import stubs.backend.Backend;

import static com.lanrorex.manage.MediaManagerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J32 event log and J33 page online time: rows in app_log.db, sent to the backend ten at a time. */
public class UsageStatsTest extends AppTestBase {

    @Before
    public void freshState() throws Exception {
        new MediaManagerTest().freshState();
        // an earlier test's upload still running would, when its answer comes, delete the oldest rows of this test's
        // database: let it end on its own database first
        for (int i = 0; i < 100 && (StatsReporter.scheduled || OnlineTimeReporter.scheduled); i++) {
            Thread.sleep(50);
            idle(0);
        }
        // as in a new process: the log database of this test's app, no upload of an earlier test pending
        AppLogDbHelper.instance = null;
        AppActLogDao.instance = null;
        PageOnlineLogDao.instance = null;
        StatsReporter.setScheduled(false);
        OnlineTimeReporter.setScheduled(false);
    }

    static List<JsonObject> received(String field) throws Exception {
        Field f = Backend.class.getDeclaredField(field);
        f.setAccessible(true);
        synchronized (backend) {
            return new ArrayList<>((List<JsonObject>) f.get(backend));
        }
    }

    static ActivityController<HomeActivity> home() throws Exception {
        ActivityController<HomeActivity> home = startHome();
        waitFor("home tabs", () -> home.get().navigationView.getVisibility() == android.view.View.VISIBLE);
        return home;
    }

    @Test
    public void eventsAreLoggedThenSentMergedInBatchesOfTen() throws Exception {
        ActivityController<HomeActivity> home = home();
        AppActLogDao rows = AppActLogDao.getInstance(RuntimeEnvironment.getApplication());
        int sentBefore = received("actLogs").size();
        // each return to the app shows the clean tab again: one "show" event per return
        for (int i = 0; i < 12; i++) {
            home.pause().resume();
            idle(100);
        }
        // rows stored while a batch is out wait for the next ten
        waitFor("batch upload", () -> !StatsReporter.scheduled && backend.actLogCount() > sentBefore
                && cleanTabShows(sentBefore) + cleanTabShows(rows.queryRecent(10)) >= 12);
        assertTrue("rows left " + rows.count2(), rows.count2() < 10);
    }

    static int cleanTabShows(int sentBefore) {
        try {
            List<JsonObject> sent = received("actLogs");
            int shows = 0;
            for (JsonObject e : sent.subList(sentBefore, sent.size())) {
                if ("20000001".equals(e.get("actentryid").getAsString()) && "show".equals(e.get("type").getAsString())) {
                    int count = e.get("count").getAsInt();   // merged: one entry per kind with its count and times
                    assertEquals(count, e.get("batchts").getAsString().split("&").length);
                    shows += count;
                }
            }
            return shows;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static int cleanTabShows(List<AppActBean> stored) {
        int shows = 0;
        for (AppActBean e : stored) {
            if ("20000001".equals(e.getActentryid()) && "show".equals(e.getType())) shows++;
        }
        return shows;
    }

    @Test
    public void pageStaysOfASecondOrMoreAreLoggedThenSentInBatchesOfTen() throws Exception {
        ActivityController<HomeActivity> home = home();
        PageOnlineLogDao rows = PageOnlineLogDao.getInstance(RuntimeEnvironment.getApplication());
        int sentBefore = backend.onlineLogCount();
        int before = rows.count3();
        BooleanSupplier logged11 = () -> rows.count3() - before + backend.onlineLogCount() - sentBefore == 11;
        // BaseActivity times a stay on the wall clock, not the looper's: a stay is made by moving its start back
        home.get().pageStartTime -= 1000;
        home.pause().resume();              // first stay: logged
        home.get().pageStartTime -= 500;
        home.pause().resume();              // under a second: not logged
        for (int i = 0; i < 10; i++) {     // ten stays of 1.5 s
            home.get().pageStartTime -= 1500;
            home.pause().resume();
        }
        waitFor("online upload", () -> !OnlineTimeReporter.scheduled && logged11.getAsBoolean());
        idle(500);
        assertTrue(logged11.getAsBoolean());
        assertTrue("rows left " + rows.count3(), rows.count3() < 10);
        List<JsonObject> sent = received("onlineLogs");
        JsonObject last = sent.get(sent.size() - 1);
        long stay = Long.parseLong(last.get("onlinetime").getAsString());
        assertTrue("stay " + stay, stay >= 1500 && stay < 3000);
        // the home screen sets no page name: "other"; a screen that sets one is logged under it
        assertEquals("other", last.get("pageid").getAsString());
        ActivityController<CleanCacheResultActivity> result = Robolectric.buildActivity(CleanCacheResultActivity.class).setup();
        result.get().pageStartTime -= 2000;
        result.pause();
        waitFor("result page stay", () -> {
            List<OnlineLogBean> stored = rows.queryRecent(20);
            return !stored.isEmpty() && "20000009".equals(stored.get(stored.size() - 1).getPageid());
        });
    }
}
