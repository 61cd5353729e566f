/*
 * Stores page-online log entries as JSON text in the page_online_log table and parses them back
 * into beans on read. It shares the single AppLogDbHelper with the other log DAOs, and each method
 * borrows the connection with acquire and returns it with release in a finally block. Rows keep
 * insertion order by autoincrement id, and both the reader and deleteOldest start from the lowest
 * id, so a caller can read a batch and then drop the same count. Errors are printed and swallowed.
 */
package app.log.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrorex.manage.stats.applog.bean.OnlineLogBean;

import app.stats.util.StatsGsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PageOnlineLogDao {

    public static volatile PageOnlineLogDao instance = null;

    public AppLogDbHelper dbHelper;

    /**
     * Formats the date column; only the synchronized insert uses it.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

    public static PageOnlineLogDao getInstance(Context context) {
        if (instance == null) {
            synchronized (PageOnlineLogDao.class) {
                if (instance == null) {
                    instance = new PageOnlineLogDao(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    public PageOnlineLogDao(Context context) {
        this.dbHelper = AppLogDbHelper.getInstance(context);
    }

    /**
     * Unlike the activity log, timestamp is stored here in milliseconds, and log goes into the
     * object column unchanged.
     */
    public synchronized void insert(String log) {
        try {
            SQLiteDatabase db = dbHelper.acquire();
            long currentTimeMillis = System.currentTimeMillis();
            ContentValues values = new ContentValues();
            values.put("date", dateFormat.format(new Date(currentTimeMillis)));
            values.put("timestamp", currentTimeMillis);
            values.put("object", log);
            db.insert("page_online_log", null, values);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (dbHelper != null) {
                dbHelper.release();
            }
        }
    }

    /**
     * Counts all rows and returns 0 when the query fails.
     */
    public int count3() {
        Cursor cursor = null;
        int count = 0;

        try {
            SQLiteDatabase db = dbHelper.acquire();
            cursor = db.rawQuery("select count(*) from " + "page_online_log", null);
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
        // A count of 0 removes nothing, and SQLite reads a negative LIMIT as unbounded, which
        // would empty the table.
        try {
            SQLiteDatabase db = dbHelper.acquire();
            String sql = "delete from page_online_log where id in (select id from page_online_log order by id asc limit " + number + ")";
            db.execSQL(sql);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (dbHelper != null) {
                dbHelper.release();
            }
        }
    }

    /**
     * Despite the name, reads up to number rows with the lowest ids, oldest first, and turns each
     * object column into an OnlineLogBean through StatsGsonUtils.
     */
    public List<OnlineLogBean> queryRecent(int number) {
        Cursor cursor = null;

        List<OnlineLogBean> list = new ArrayList<>();

        try {
            SQLiteDatabase db = dbHelper.acquire();

            String[] args = {String.valueOf(number)};

            cursor = db.rawQuery("select object from " + "page_online_log" + " order by id asc limit  ? ", args);

            while (cursor.moveToNext()) {
                String logJson = cursor.getString(cursor.getColumnIndex("object"));
                OnlineLogBean onlineLogBean = StatsGsonUtils.fromJson(logJson, OnlineLogBean.class);
                list.add(onlineLogBean);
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
