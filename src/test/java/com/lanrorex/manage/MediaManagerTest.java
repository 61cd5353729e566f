/*
 * Creates files under faked external storage, opens each cleaning screen from the home tab after
 * its reward video, and deletes files through that screen. waitFor alternates real sleeps with
 * main-looper idles, so the app's worker threads and posted UI updates can both progress.
 * afterVideo takes queued activity starts until the wanted screen's intent appears, then builds
 * that screen from it. rows lays a RecyclerView out and joins the texts of the given views per
 * row. freshState resets Glide and the event bus before each test.
 */
package com.lanrorex.manage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.lanrorex.manage.biz.home.HomeActivity;
import com.lanrorex.manage.biz.home.activity.environment.EnvironmentManagerActivity;
import com.lanrorex.manage.biz.home.activity.environment.audio.AudioEMIManagerActivity;
import com.lanrorex.manage.biz.home.activity.environment.bean.EnvFileBean;
import com.lanrorex.manage.biz.home.activity.environment.file.FileEMIManagerActivity;
import com.lanrorex.manage.biz.home.activity.pellania.WechatCleanActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.clean.onekey.CleanFragment;
import app.storage.JunkScanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15 media manager and J16 WeChat clean, both reached from the home tab after a reward video. */
public class MediaManagerTest extends AppTestBase {

    /**
     * As in a new process: earlier tests in this JVM leave a Glide with stopped executors, and their
     * never-destroyed activities still observe the event bus (a second HomeActivity would run a second
     * media scan into the same lists).
     */
    @Before
    public void freshState() throws Exception {
        // Drops the shared Glide instance, so the next use builds one with working executors.
        Glide.tearDown();
        // LiveEventBusCore keeps its observers in a private map field named bus; clearing it by
        // reflection detaches observers left by earlier activities.
        Field bus = LiveEventBusCore.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveEventBusCore.get())).clear();
    }

    /**
     * Writes size zero bytes at the path under external storage, creating missing parent folders
     * first.
     */
    static File file(String rel, int size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), rel);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    /** Idles the main looper (and lets the app's worker threads run) until the condition holds. */
    static void waitFor(String what, BooleanSupplier done) throws Exception {
        // At most 200 rounds of a 50 ms sleep plus a 100 ms idle; the condition is checked once
        // more after the loop, so a timeout fails with its name.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(100);
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    static CleanFragment homeTab() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = startHome().get();
        // A one-element array carries the found fragment out of the lambda, which can capture only
        // effectively final locals.
        CleanFragment[] tab = new CleanFragment[1];
        waitFor("home tab", () -> {
            for (Object f : home.getSupportFragmentManager().getFragments()) {
                // Only a CleanFragment with its binding set counts, since callers read binding at
                // once.
                if (f instanceof CleanFragment && ((CleanFragment) f).binding != null) tab[0] = (CleanFragment) f;
            }
            return tab[0] != null;
        });
        return tab[0];
    }

    /** Waits out the reward video and opens the screen its close starts. */
    static <T extends Activity> T afterVideo(Class<T> screen) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            // getNextStartedActivity removes each queued intent, so starts of other screens are
            // dropped while waiting for the wanted one.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(screen.getName())) next[0] = i;
            return next[0] != null;
        });
        // The screen is built from the captured intent, so it gets the extras the app put there.
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    static List<String> rows(RecyclerView list, int... ids) {
        // Measuring and laying out at 1080 by 4000 makes the RecyclerView create its child rows
        // before they are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            // The texts of the given ids are joined with single spaces, e.g. a title and its size.
            for (int id : ids) row.append(row.length() > 0 ? " " : "").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            out.add(row.toString());
        }
        return out;
    }

    @Test
    public void mediaManagerListsCategoriesAndDeletesSelectedFiles() throws Exception {
        // Sizes as listed below: (3000 + 2000) / 1024 ≈ 4.88KB for photos, 50000 bytes ≈ 48.83KB,
        // 7000 ≈ 6.84KB and 9000 ≈ 8.79KB.
        File[] photos = {file("DCIM/a.jpg", 3000), file("DCIM/b.png", 2000)};
        File video = file("Movies/m.mp4", 50000);
        File audio = file("Music/s.mp3", 7000);
        File doc = file("Documents/d.pdf", 9000);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1000, Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888));
        // 1000 blocks with 200 free, at the shadow's 4096-byte block size: the total is 4,096,000
        // bytes ≈ 3.91MB; the 800 used blocks are 3,276,800 bytes = 3.125MB, shown as 3.12MB; 800
        // / 1000 is 80%.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 200, 200);

        tap(homeTab().binding.layoutBottom);
        EnvironmentManagerActivity env = afterVideo(EnvironmentManagerActivity.class);
        assertEquals("3.12MB/3.91MB", env.binding.tvNumber.getText().toString());
        assertEquals("已使用80%储存空间急需清理！", env.binding.tvHint.getText().toString());
        RecyclerView categories = env.binding.rvList;
        // The category rows fill in after a background scan, so the test waits for the photo row
        // first.
        waitFor("scan result", () -> rows(categories, R.id.tv_title).contains("2张照片待处理"));
        List<String> shown = rows(categories, R.id.tv_title, R.id.tv_number);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(
                "2张照片待处理 4.88KB", "1个视频待清理 48.83KB", "1个音频待清理 6.84KB", "1个文件待清理 8.79KB")));
        // the video keeps a thumbnail, not its full-size frame
        assertEquals(512, JunkScanner.getInstance().getLongVideoFiles().get(0).image.getWidth());

        // Each category row opens its screen; picking the first file and confirming the dialog deletes it.
        for (int r = 0; r < 4; r++) {
            categories.getChildAt(r).performClick();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(open);
            ActivityController<? extends Activity> screen =
                    Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
            Activity a = screen.get();
            // The screens name their file list either rv_list or recycler_list; their delete
            // buttons likewise use one of two ids.
            RecyclerView files = a.findViewById(a.findViewById(R.id.rv_list) != null ? R.id.rv_list : R.id.recycler_list);
            // Called only to lay out the list, so its rows exist; the texts are not used.
            rows(files);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) files.getAdapter();
            String path = null;
            // Skips rows whose item is not an EnvFileBean and clicks the first file row, which
            // selects it.
            for (int i = 0; i < files.getChildCount() && path == null; i++) {
                Object item = adapter.getItem(files.getChildAdapterPosition(files.getChildAt(i)));
                if (item instanceof EnvFileBean) {
                    files.getChildAt(i).performClick();
                    path = ((EnvFileBean) item).path;
                }
            }
            assertNotNull(a.getClass().getSimpleName() + " shows no file", path);
            View delete = a.findViewById(a.findViewById(R.id.tv_del) != null ? R.id.tv_del : R.id.text_delete);
            assertEquals("删除", ((TextView) delete).getText().toString());
            delete.performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            // In this dialog tv_negative is the button that confirms the delete.
            confirm.findViewById(R.id.tv_negative).performClick();
            String deleted = path;
            if (a instanceof FileEMIManagerActivity || a instanceof AudioEMIManagerActivity) {
                // the worker deletes the file but leaves the shown list to the main thread
                for (int i = 0; i < 100 && new File(deleted).exists(); i++) Thread.sleep(20);
                Thread.sleep(100);
                assertEquals(a.getClass().getSimpleName(), 1, adapter.getData().size());
            }
            waitFor("delete in " + a.getClass().getSimpleName(), () -> !new File(deleted).exists());
            // Each screen is torn down before the next category row is opened.
            screen.pause().stop().destroy();
        }
        // Exactly one of the two photos is gone, the one selected in the photo screen.
        assertTrue(photos[0].exists() != photos[1].exists());
        assertFalse(video.exists() || audio.exists() || doc.exists());
    }

    @Test
    public void wechatCleanSizesFoldersAndDeletesSelected() throws Exception {
        // 4096, 2048 and 1024 bytes show as 4KB, 2KB and 1KB, which sum to the 7KB cleanable.
        File cache = file("Android/data/com.tencent.mm/cache/c1.dat", 4096);
        File mini = file("Android/data/com.tencent.mm/MicroMsg/wxafiles/p.dat", 2048);
        File emoji = file("Android/data/com.tencent.mm/MicroMsg/0123456789abcdef0123456789abcdef/emoji/e.gif", 1024);

        tap(homeTab().binding.layoutStep);
        WechatCleanActivity wx = afterVideo(WechatCleanActivity.class);
        // The adapter is set only once the scan has ended.
        waitFor("WeChat scan", () -> wx.adapter != null);
        RecyclerView list = wx.binding.recyclerView;
        assertEquals(Arrays.asList("微信无用文件 4KB", "小程序缓存 2KB", "表情包缓存 1KB"), rows(list, R.id.tv_title, R.id.tv_size));
        assertEquals("7KB 可清理", wx.binding.tvCleanableSize.getText().toString());

        list.getChildAt(1).performClick();   // keep the mini-program cache
        // Unselecting the 2KB row leaves 4KB + 1KB = 5KB selected.
        assertEquals("清理已选择 5KB", wx.binding.tvCleanSelected.getText().toString());
        tap(wx.binding.ivClean);
        // After cleaning, the cleanable total reads 0B, while the kept row still shows its 2KB.
        waitFor("WeChat delete", () -> "0B 可清理".equals(wx.binding.tvCleanableSize.getText().toString()));
        assertEquals(Arrays.asList("微信无用文件 0B", "小程序缓存 2KB", "表情包缓存 0B"), rows(list, R.id.tv_title, R.id.tv_size));
        assertFalse(cache.exists() || emoji.exists());
        assertTrue(mini.exists());
    }
}
