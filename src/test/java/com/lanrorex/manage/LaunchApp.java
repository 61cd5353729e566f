package com.lanrorex.manage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): launches the app from its launcher activity, or the activity named by
 * -Dactivity=<class> by explicit Intent, with the backend replacement running, then writes the resumed
 * activity, the visible texts of its view tree and a PNG of the screen (target/screen.png).
 * Not a test of its own: surefire runs it only when asked with -Dtest=LaunchApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTestBase {
    @Test
    public void launch() throws Exception {
        String name = System.getProperty("activity", "");
        Activity shown;
        if (name.isEmpty()) {
            shown = startHome().get();
            idle(10000);
        } else {
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle(3000);
            shown = controller.get();
        }
        View root = shown.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("Resumed activity: " + shown.getClass().getName() + "\nVisible texts:\n");
        collectTexts(root, out);
        System.out.println(out);
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
