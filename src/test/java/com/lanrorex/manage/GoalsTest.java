/*
 * Exercises the goal, daily-task and location calls against the test server after home has
 * started. The first test signs in and loads the goal list into GoalModel's LiveData. It then
 * picks two goals, reloads to see them kept, and opens and starts one goal's first step. It also
 * reads the daily tasks and checks that the server refuses an unknown goal. The second test reads
 * the city first from the server, while no location permission is held, and fetches its weather.
 * It then grants permission and sees the device fix replace that city and arrive as a
 * LocationEvent.
 */
package com.lanrorex.manage;

import android.Manifest;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.location.LocationEvent;
import com.lanrorex.manage.biz.home.goal.bean.GoalDetail;
import com.lanrorex.manage.biz.home.goal.bean.GoalItem;
import com.lanrorex.manage.biz.home.goal.bean.UserGoals;
import com.lanrorex.manage.biz.home.goal.bean.WeatherBean;
import com.lanrorex.manage.biz.home.goal.vm.GoalModel;
import com.lanrorex.manage.biz.home.goal.vm.GoalTaskModel;
import com.lanrorex.manage.biz.home.task.TaskSignModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import d.a.a.h.prefs.SpCache;
import app.location.LocationManager;
import cn.torsavex.manage.api.HabityApi;

import static com.lanrorex.manage.CoinsTest.await;
import static com.lanrorex.manage.SettingsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoalsTest extends AppTestBase {

    /** The signed-in account lives in a static; the next test starts signed out, as its cleared storage says. */
    @After
    public void forgetAccount() {
        app.account.AccountManager.instance = null;
    }

    @Test
    public void goalsTasksAndDailyTasksFromTheServer() throws Exception {
        startHome();
        // Signs in through CoinsTest's helper with a test phone number before any goal call is
        // made.
        CoinsTest.login("13800000031");
        GoalModel goals = new GoalModel();
        goals.doLoadData();
        // await returns the value mainData holds once the load has set it.
        UserGoals loaded = await(goals.mainData);
        List<GoalItem> items = loaded.getCultivate();
        assertEquals(6, items.size());
        for (GoalItem item : items) assertNotNull("config for type " + item.getType(), item.getConfig());

        // Picking two goals; the server keeps the choice.
        assertTrue(await(goals.collectGoals(items.subList(0, 2))).isSucceed());
        // Clearing mainData first makes the next await wait for the reloaded value instead of
        // returning the one already held.
        goals.mainData.setValue(null);
        goals.doLoadData();
        List<GoalItem> again = await(goals.mainData).getCultivate();
        // Only the two picked goals come back selected; the third is checked to stay unselected.
        assertTrue(again.get(0).isSelected() && again.get(1).isSelected() && !again.get(2).isSelected());

        // A goal's steps, then starting it.
        GoalTaskModel tasks = new GoalTaskModel();
        GoalItem first = again.get(0);
        ApiResponse<GoalDetail> detail = await(tasks.loadGoalDetail(first));
        assertEquals(first.getId(), detail.getData().getId());
        assertEquals(4, detail.getData().getTasks().size());
        tasks.mainData.setValue(null);
        assertTrue(await(tasks.startTask(first, detail.getData().getTasks().get(0))).isSucceed());

        // Daily tasks: nothing cleaned or signed yet today.
        TaskSignModel sign = new TaskSignModel();
        List<Object> daily = await(sign.getEveryDayList());
        // With nothing cleaned or signed today, the daily list holds a single entry, the model's
        // own everyDayTask.
        assertEquals(1, daily.size());
        assertEquals(sign.everyDayTask, daily.get(0));

        // An unknown goal id is refused by the server.
        GoalItem unknown = new com.google.gson.Gson().fromJson("{\"id\":999,\"type\":1}", GoalItem.class);
        ApiResponse refused = await(goals.collectGoals(Arrays.asList(unknown)));
        assertFalse(refused.isSucceed());
    }

    @Test
    public void locationFromServerThenDeviceAndWeather() throws Exception {
        // No location permission: the idle start task asks the server.
        startHome();
        // The idle start task fills this SpCache entry in the background, so the test polls until
        // it is non-empty.
        waitFor(() -> !SpCache.statStore.getString("AMap_key_server_location", "").isEmpty());
        assertTrue(SpCache.statStore.getString("AMap_key_server_location", "").contains("深圳"));
        assertEquals("深圳", LocationManager.getInstance().getCity2());
        assertEquals("广东", LocationManager.getInstance().getProvince2());

        // blockingFirst waits on the test thread for the weather request's first emission.
        WeatherBean weather = HabityApi.getWeather(LocationManager.getInstance().getCity2()).blockingFirst();
        assertEquals("深圳", weather.getCity());
        assertFalse(weather.getWeather().isEmpty());
        // The temperature arrives as a string and must parse as a positive integer.
        assertTrue(Integer.parseInt(weather.getTemperature()) > 0);

        // With permission the device fix wins and is announced.
        AtomicReference<LocationEvent> event = new AtomicReference<>();
        // observeForever receives events without a lifecycle owner; the reference keeps the latest
        // one for the checks below.
        LiveEventBus.get(LocationEvent.class).observeForever(event::set);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With both location permissions granted, this call takes the device fix, which replaces
        // the city the server gave.
        LocationManager.getInstance().checkPermissionAndLocate();
        waitFor(() -> event.get() != null);
        assertEquals("北京", event.get().getCity());
        assertEquals("110101", event.get().adCode);
        assertEquals("北京", LocationManager.getInstance().getCity2());
        // The stored location is rewritten from the device fix and now names its district.
        assertTrue(SpCache.statStore.getString("AMap_key_server_location", "").contains("东城区"));
    }
}
