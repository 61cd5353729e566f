package com.lanrorex.manage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

public class ActivitiesTest extends AppTestBase {
    /** Every activity of the app in the manifest, started by explicit Intent as the host does, resumes with its layout shown. */
    @Test
    public void everyManifestActivityResumesWithItsLayout() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            if (!info.name.startsWith("com.lanrorex.")) {
                continue; // a library's own screens, opened by the library with its extras
            }
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            try {
                Intent intent = new Intent(app, type);
                // The app cache detail screen is opened with the app list its opener found.
                intent.putParcelableArrayListExtra("applicationInfos", new ArrayList<>());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                idle(500);
                Activity activity = controller.get();
                ViewGroup content = activity.findViewById(android.R.id.content);
                boolean resumed = ((LifecycleOwner) activity).getLifecycle().getCurrentState()
                        .isAtLeast(Lifecycle.State.RESUMED) || activity.isFinishing();
                if (!resumed || content == null || content.getChildCount() == 0 && !activity.isFinishing()) {
                    failed.add(info.name + " (resumed=" + resumed + ")");
                }
                // left as the user leaves it, so that its timers and workers stop before the next screen (and test)
                controller.pause().stop().destroy();
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        assertTrue("not shown: " + failed, failed.isEmpty());
    }
}
