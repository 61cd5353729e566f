package com.lanrorex.manage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubs.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement on the port the domain settings name (once per test JVM) and helps to
 * follow the app from its launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = new Backend();
            backend.start(18080);
        }
    }

    /**
     * The app's crash reporter (Bugly, installed by the Application of each test) ends the process on an uncaught
     * exception; a late answer of an earlier test's request (posted to the main looper as the next test sets up)
     * would end the whole test JVM. Uncaught exceptions go back to the JVM's default (printed) between and during tests.
     */
    @org.junit.Before
    @org.junit.After
    public void keepCrashReporterFromEndingTheJvm() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** Runs the main looper's due tasks, then moves the clock on by the given time. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Starts the app as its user does: the launcher's SplashActivity forwards to HomeActivity, whose splash
     * fragment ends (ad or timeout) and shows the tabs.
     */
    protected static ActivityController<com.lanrorex.manage.biz.home.HomeActivity> startHome() {
        ActivityController<com.lanrorex.manage.biz.splash.SplashActivity> splash =
                Robolectric.buildActivity(com.lanrorex.manage.biz.splash.SplashActivity.class).setup();
        ActivityController<com.lanrorex.manage.biz.home.HomeActivity> home =
                follow(splash.get(), com.lanrorex.manage.biz.home.HomeActivity.class);
        idle(6000);
        return home;
    }

    /**
     * Taps a view as its user does: scrolled into sight where it sits in a scrolling view, it must be shown, have
     * a size and lie (at least in part) inside the visible window.
     */
    protected static void tap(View view) {
        inSight(view);
        view.performClick();
        idle(100);
    }

    /**
     * Touches the window where the view is drawn (the centre of its visible part), as a finger does: whichever
     * view lies under that point takes the touch.
     */
    protected static void touch(View view) {
        Rect onScreen = inSight(view);
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, onScreen.exactCenterX(), onScreen.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, onScreen.exactCenterX(), onScreen.exactCenterY(), 0));
        idle(100);
    }

    /** Scrolls the view into sight and returns its visible part in window coordinates. */
    private static Rect inSight(View view) {
        idle(0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(0);
        Rect onScreen = new Rect();
        org.junit.Assert.assertTrue(view + " is not shown", view.isShown());
        org.junit.Assert.assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        org.junit.Assert.assertTrue(view + " is off the screen", view.getGlobalVisibleRect(onScreen) && !onScreen.isEmpty());
        return onScreen;
    }

    /** Builds, creates and resumes the activity the given one started last. */
    protected static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup();
    }
}
