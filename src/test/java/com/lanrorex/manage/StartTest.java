package com.lanrorex.manage;

import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {
    @Test
    public void launcherOpensHome() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(splash.get().isFinishing());
        ActivityController<HomeActivity> home = follow(splash.get(), HomeActivity.class);
        idle(6000);
        System.out.println("HOME fragments: " + home.get().getSupportFragmentManager().getFragments());
    }
}
