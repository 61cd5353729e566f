/*
 * Stores activity-event records in the app_act_log table of the shared log database, and reads,
 * counts and trims them. Every method borrows the database through the helper's acquire and
 * returns it with release in a finally block, so the helper's reference count decides when the
 * connection closes. Rows are ordered by their autoincrement id, so lower ids are older: insert
 * adds at the high end, and deleteOldest and queryRecent both work from the low end. Failures are
 * printed and swallowed, which leaves callers with 0, an empty or partial list, or no change.
 */
package app.log.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanrorex.manage.stats.applog.bean.AppActBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppActLogDao {

    /**
     * Lazily created instance shared across the process; volatile so the double-checked lock in
     * getInstance publishes it fully built.
     */
    public static volatile AppActLogDao instance = null;

    public AppLogDbHelper dbHelper;

    /**
     * Formats the readable date column; SimpleDateFormat is not thread-safe, and only the
     * synchronized insert uses it.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

    /**
     * Keeps the application context so the singleton holds no activity; the context passed on
     * later calls is ignored.
     */
    public static AppActLogDao getInstance(Context context) {
        if (instance == null) {
            synchronized (AppActLogDao.class) {
                if (instance == null) {
                    instance = new AppActLogDao(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    public AppActLogDao(Context context) {
        this.dbHelper = AppLogDbHelper.getInstance(context);
    }

    /**
     * Stamps the row with the current time twice, as a formatted local date and as whole seconds
     * (12345 ms is stored as 12), then copies the seven bean fields into their columns.
     */
    public synchronized void insert(AppActBean appActBean) {
        try {
            SQLiteDatabase db = dbHelper.acquire();
            long currentTimeMillis = System.currentTimeMillis();
            ContentValues values = new ContentValues();
            values.put("date", dateFormat.format(new Date(currentTimeMillis)));
            values.put("timestamp", currentTimeMillis / 1000);
            values.put("actentryid", appActBean.getActentryid());
            values.put("entrytype", appActBean.getEntrytype());
            values.put("visitplatform", appActBean.getVisitplatform());
            values.put("actid", appActBean.getActid());
            values.put("subactid", appActBean.getSubactid());
            values.put("materialid", appActBean.getMaterialid());
            values.put("type", appActBean.getType());
            db.insert("app_act_log", null, values);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (dbHelper != null) {
                dbHelper.release();
            }
        }
    }

    /**
     * Returns the row count; the return inside try still runs the finally block, and any exception
     * yields 0.
     */
    public int count2() {
        Cursor cursor = null;
        int count = 0;

        try {
            SQLiteDatabase db = dbHelper.acquire();
            cursor = db.rawQuery("select count(*) from " + "app_act_log", null);
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            return count;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (dbHelper != null) {
                dbHelper.release();
            }
        }

        return 0;
    }

    /**
     * 删除最前面的number条数据
     */
    public synchronized void deleteOldest(int number) {
        // A count of 0 deletes nothing, and SQLite treats a negative LIMIT as unbounded, so it
        // would clear the table. The count2 calls nest a second acquire, which lifts the helper
        // count from 1 to 2 and back, so the connection stays open for execSQL.
        try {
            SQLiteDatabase db = dbHelper.acquire();
            String sql = "delete from app_act_log where id in (select id from app_act_log order by id asc limit " + number + ")";
            Log.d("zcf", "act deleteLog num1 " + count2());
            db.execSQL(sql);
            Log.d("zcf", "act deleteLog num2 " + count2());
        } catch (Exception ex) {
            Log.d("zcf", "act deleteLog " + ex.getMessage());
            ex.printStackTrace();
        } finally {
            if (dbHelper != null) {
                dbHelper.release();
            }
        }
    }

    /**
     * Despite the name, returns up to number rows with the lowest ids, oldest first; id and date
     * are not copied, and the timestamp in seconds goes into batchts as a decimal string.
     */
    public List<AppActBean> queryRecent(int number) {
        Cursor cursor = null;

        List<AppActBean> list = new ArrayList<>();

        try {
            SQLiteDatabase db = dbHelper.acquire();

            String[] args = {String.valueOf(number)};

            cursor = db.rawQuery("select * from " + "app_act_log" + " order by id asc limit  ? ", args);

            while (cursor.moveToNext()) {
                AppActBean actBean = new AppActBean();
                actBean.setActentryid(cursor.getString(cursor.getColumnIndex("actentryid")));
                actBean.setEntrytype(cursor.getString(cursor.getColumnIndex("entrytype")));
                actBean.setVisitplatform(cursor.getString(cursor.getColumnIndex("visitplatform")));
                actBean.setActid(cursor.getString(cursor.getColumnIndex("actid")));
                actBean.setSubactid(cursor.getString(cursor.getColumnIndex("subactid")));
                actBean.setMaterialid(cursor.getString(cursor.getColumnIndex("materialid")));
                actBean.setType(cursor.getString(cursor.getColumnIndex("type")));
                String timestamp = Long.toString(cursor.getLong(cursor.getColumnIndex("timestamp")));
                actBean.setBatchts(timestamp);
                list.add(actBean);
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (dbHelper != null) {
                dbHelper.release();
            }
        }

        return list;
    }

}
