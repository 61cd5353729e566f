// Stand-in for the Bianxianmao ad SDK's com.bianxianmao.sdk.manager.BDAdvanceConfig: global settings.
package com.bianxianmao.sdk.manager;

/**
 * One shared instance holds the app name and the debug and audit flags behind chained setters.
 */
public class BDAdvanceConfig {
    private static final BDAdvanceConfig INSTANCE = new BDAdvanceConfig();

    private volatile String appName;
    private volatile boolean debug;
    private volatile boolean audit;

    public static BDAdvanceConfig getInstance() {
        return INSTANCE;
    }

    public BDAdvanceConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public BDAdvanceConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public BDAdvanceConfig enableAudit(boolean audit) {
        this.audit = audit;
        return this;
    }

    public boolean isAudit() {
        return audit;
    }
}
