// Part of the stand-in for the Umeng analytics SDK (com.umeng.analytics / com.umeng.commonsdk): where the events
// go instead of Umeng's server. Each event is one JSON line in <files>/umeng/events.log. Events sent before
// UMConfigure.init are kept in memory and written once init gives the store its context.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EventStore {

    private static final String TAG = "UMEventStore";

    private static File file;
    private static String appKey;
    private static String channel;
    private static final List<String> pending = new ArrayList<>();

    private EventStore() {
    }

    public static synchronized void init(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        File dir = new File(context.getApplicationContext().getFilesDir(), "umeng");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
            return;
        }
        file = new File(dir, "events.log");
        List<String> lines = new ArrayList<>(pending);
        pending.clear();
        for (String line : lines) {
            write(line);
        }
    }

    public static synchronized boolean isInit() {
        return file != null;
    }

    public static synchronized File getFile() {
        return file;
    }

    /** Records one event: its kind ("event", "page"), its id or page name, and its values. */
    public static synchronized void record(String kind, String id, Map<String, ?> values) {
        try {
            JSONObject json = new JSONObject();
            json.put("kind", kind);
            json.put("id", id);
            json.put("time", System.currentTimeMillis());
            json.put("appkey", appKey);
            json.put("channel", channel);
            JSONObject params = new JSONObject();
            if (values != null) {
                for (Map.Entry<String, ?> entry : values.entrySet()) {
                    params.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
                }
            }
            json.put("params", params);
            if (file == null) {
                pending.add(json.toString());
            } else {
                write(json.toString());
            }
        } catch (Exception e) {
            Log.w(TAG, "record " + id + " failed", e);
        }
    }

    private static void write(String line) {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(line);
            writer.write('\n');
        } catch (IOException e) {
            Log.w(TAG, "write " + file + " failed", e);
        }
    }
}
