// Stand-in for Tinker's com.tencent.tinker.lib.reporter.LoadReporter, present only so Bugly's TinkerManager (served
// crashreport_upgrade) links. The stand-in has no patch engine: nothing here is ever run.
package com.tencent.tinker.lib.reporter;

public interface LoadReporter {
}
