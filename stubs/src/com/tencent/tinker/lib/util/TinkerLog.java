// Stand-in for Tinker's com.tencent.tinker.lib.util.TinkerLog, the log hook that Bugly's Beta.installTinker
// (served crashreport_upgrade) calls. Messages go to the installed TinkerLogImp, else to android.util.Log.
package com.tencent.tinker.lib.util;

import android.util.Log;

public class TinkerLog {

    public interface TinkerLogImp {
        void v(String tag, String msg, Object... obj);

        void i(String tag, String msg, Object... obj);

        void w(String tag, String msg, Object... obj);

        void d(String tag, String msg, Object... obj);

        void e(String tag, String msg, Object... obj);

        void printErrStackTrace(String tag, Throwable tr, String format, Object... obj);
    }

    private static final TinkerLogImp DEFAULT = new TinkerLogImp() {
        @Override
        public void v(String tag, String msg, Object... obj) {
            Log.v(tag, format(msg, obj));
        }

        @Override
        public void i(String tag, String msg, Object... obj) {
            Log.i(tag, format(msg, obj));
        }

        @Override
        public void w(String tag, String msg, Object... obj) {
            Log.w(tag, format(msg, obj));
        }

        @Override
        public void d(String tag, String msg, Object... obj) {
            Log.d(tag, format(msg, obj));
        }

        @Override
        public void e(String tag, String msg, Object... obj) {
            Log.e(tag, format(msg, obj));
        }

        @Override
        public void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
            Log.e(tag, format(format, obj), tr);
        }
    };

    private static volatile TinkerLogImp impl = DEFAULT;

    private static String format(String msg, Object... obj) {
        return obj == null || obj.length == 0 ? msg : String.format(msg, obj);
    }

    public static void setTinkerLogImp(TinkerLogImp imp) {
        impl = imp == null ? DEFAULT : imp;
    }

    public static TinkerLogImp getImpl() {
        return impl;
    }

    public static void v(String tag, String msg, Object... obj) {
        impl.v(tag, msg, obj);
    }

    public static void i(String tag, String msg, Object... obj) {
        impl.i(tag, msg, obj);
    }

    public static void w(String tag, String msg, Object... obj) {
        impl.w(tag, msg, obj);
    }

    public static void d(String tag, String msg, Object... obj) {
        impl.d(tag, msg, obj);
    }

    public static void e(String tag, String msg, Object... obj) {
        impl.e(tag, msg, obj);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        impl.printErrStackTrace(tag, tr, format, obj);
    }
}
