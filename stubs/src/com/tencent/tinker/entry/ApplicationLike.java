// Stand-in for Tinker's com.tencent.tinker.entry.ApplicationLike, present only so Bugly's TinkerManager (served
// crashreport_upgrade) links. The stand-in has no patch engine, so the stand-in DefaultApplicationLike does not
// extend this class: Beta.installTinker then logs "NOT tinker ApplicationLike object" and leaves hot-fix off.
package com.tencent.tinker.entry;

import android.app.Application;

public abstract class ApplicationLike {
    public abstract Application getApplication();
}
