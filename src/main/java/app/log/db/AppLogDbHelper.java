/*
 * SQLite open helper for the app_log.db file, shared as one instance by the log DAOs. It creates
 * three log tables on first open, and an upgrade from a version below 2 adds the activity table.
 * Access goes through acquire and release, which keep a reference count: the first borrower opens
 * the single writable connection and the last one to hand it back closes it.
 */
package app.log.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class AppLogDbHelper extends SQLiteOpenHelper {

    public static volatile AppLogDbHelper instance = null;

    /**
     * Number of current borrowers of database; it changes only inside the synchronized acquire and
     * release.
     */
    public AtomicInteger openCount = new AtomicInteger();

    public SQLiteDatabase database;

    /**
     * Defaults to the file app_log.db, schema version 1 and no cursor factory.
     */
    public AppLogDbHelper(Context context) {
        this(context, "app_log.db");
    }

    public AppLogDbHelper(Context context, String name) {
        this(context, name, 1);
    }

    public AppLogDbHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public AppLogDbHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static AppLogDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLogDbHelper.class) {
                if (instance == null) {
                    instance = new AppLogDbHelper(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * Closes the connection when the count drops to zero; each acquire needs exactly one release,
     * which callers put in a finally block.
     */
    public synchronized void release() {
        if (openCount.decrementAndGet() == 0) {
            if (database != null) {
                database.close();
            }
        }
    }

    /**
     * Opens the writable database only when the count goes from 0 to 1; later callers get the same
     * handle, so a nested call sees count 2 and nothing is reopened.
     */
    public synchronized SQLiteDatabase acquire() {
        if (openCount.incrementAndGet() == 1) {
            database = getWritableDatabase();
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs when the database file is first created; each table has an autoincrement id, a text
        // date and an integer timestamp.
        String sql = "create table page_online_log("
                + "id  integer primary key autoincrement not null,"
                + "date text,"
                + "timestamp integer,"
                + "object text"
                + ")";

        db.execSQL(sql);

        sql = "create table btn_click_log("
                + "id  integer primary key autoincrement not null,"
                + "date text,"
                + "timestamp integer,"
                + "object text"
                + ")";

        db.execSQL(sql);

        sql = "create table app_act_log("
                + "id  integer primary key autoincrement not null,"
                + "date text,"
                + "timestamp integer,"
                + "actentryid text,"
                + "entrytype text,"
                + "visitplatform text,"
                + "actid text,"
                + "subactid text,"
                + "materialid text,"
                + "type text"
                + ")";

        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Creates app_act_log when upgrading from a version below 2; page_online_log and
        // btn_click_log are left untouched.
        if (oldVersion < 2) {
            String sql = "create table app_act_log("
                    + "id  integer primary key autoincrement not null,"
                    + "date text,"
                    + "timestamp integer,"
                    + "actentryid text,"
                    + "entrytype text,"
                    + "visitplatform text,"
                    + "actid text,"
                    + "subactid text,"
                    + "materialid text,"
                    + "type text"
                    + ")";

            db.execSQL(sql);
        }
    }
}
