/*
 * Records activity events: each call builds an AppActBean, queues it for storage on the
 * SaveLogHandler thread and also sends the event to MobclickAgent. Stored rows are uploaded in
 * batches by ActUploader. scheduleUpload starts it only while the scheduled flag is clear, and the
 * flag stays set until the uploader or its callback clears it. Before sending, mergeDuplicates
 * folds rows that share entry, material, type and sub-activity into one bean with a count and
 * joined batch timestamps.
 */
package app.stats;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.shadow.utils.ThreadManager;

import app.core.AppBootstrap;
import app.log.config.LogConfig;
import app.stats.util.SaveLogHandler;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.manage.stats.applog.bean.AppActBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatsReporter {
    public static volatile boolean scheduled;

    public static void reportAct(String actentryid, String entrytype, String actid, String subactid, String materialid, String type) {
        reportActInternal(actentryid, entrytype, actid, subactid, materialid, type, false);
    }

    public static void reportEntry(String entryId, String entry, String type, boolean forceUpload) {
        // Show events get an empty material id, and any other type uses the entry as the material
        // id.
        String materialId = "show".equals(type) ? "" : entry;
        reportActInternal(entryId, "", LogConfig.value, "", materialId, type, forceUpload);
    }

    public static void reportActInternal(String actEntryId, String entryType, String actId,
                                         String subActId, String materialId, String type,
                                         boolean forceUpload) {
        // Events without an entry id are dropped, both from storage and from the analytics agent.
        if (TextUtils.isEmpty(actEntryId)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // A click maps click to the material, and a show with a material maps show to it. Anything
        // else, including a show with an empty material, maps type to the type string.
        if ("click".equals(type)) {
            params.put(type, materialId);
        } else if ("show".equals(type) && ObjectUtils.isNotEmpty(materialId)) {
            params.put("show", materialId);
        } else {
            params.put("type", type);
        }

        AppActBean bean = new AppActBean();
        bean.setActentryid(actEntryId);
        bean.setEntrytype(entryType);
        bean.setVisitplatform("null");
        bean.setActid(actId);
        bean.setSubactid(subActId);
        bean.setMaterialid(materialId);
        bean.setType(type);

        // Storing runs on the log-saving thread, while the analytics call below runs on the
        // caller's thread.
        SaveLogHandler.post(new ActUploadTask(bean, forceUpload));
        MobclickAgent.onEventObject(AppBootstrap.getApp(), actEntryId, params);
    }

    public static String emptyIfNull(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    public static List mergeActs(List list) {
        return mergeDuplicates(list);
    }

    public static synchronized void scheduleUpload() {
        if (scheduled) {
            return;
        }
        scheduled = true;
        ThreadManager.execute(new ActUploader());
    }

    public static synchronized boolean setScheduled(boolean scheduled) {
        return StatsReporter.scheduled = scheduled;
    }

    /**
     * Changes the input beans: the first bean seen for each key becomes the merged result, with
     * its count reset to 1.
     */
    public static List<AppActBean> mergeDuplicates(List<AppActBean> items) {
        Map<String, AppActBean> acctBeanMap = new HashMap<>();
        for (AppActBean bean : items) {
            // Null and empty fields both become empty, so they share a key; for example, entry A,
            // material m, type click and no sub id give A#m#click#.
            String key = emptyIfNull(bean.getActentryid())
                    + '#' + emptyIfNull(bean.getMaterialid())
                    + '#' + emptyIfNull(bean.getType())
                    + '#' + emptyIfNull(bean.getSubactid());

            if (acctBeanMap.containsKey(key)) {
                AppActBean current = acctBeanMap.get(key);
                current.setCount(current.getCount() + 1);
                Log.d("stats", "Batcht1 " + current.getBatchts() + " Batcht2 " + bean.getBatchts());
                String t1 = current.getBatchts();
                String t2 = bean.getBatchts();
                // For three matching rows with stamps t1, t2 and t3, the result has count 3 and
                // batch stamps t1&t2&t3.
                current.setBatchts(t1 + '&' + t2);
                Log.d("stats", "Batchts " + current.getBatchts());
            } else {
                bean.setCount(1);
                acctBeanMap.put(key, bean);
            }
        }

        // The output order follows HashMap iteration, not input order.
        List<AppActBean> itemList = new ArrayList<>();

        for (Map.Entry<String, AppActBean> entry : acctBeanMap.entrySet()) {
            itemList.add(entry.getValue());
        }
        return itemList;
    }
}
