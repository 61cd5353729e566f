/*
 * Holds one activity event row: entry id and entry type, visit platform, activity and sub-activity
 * ids, material id, type, batchts and a count. Every field except count is a string, so ids and
 * batchts are kept exactly as received and compare as text. Fields are null until set.
 */
package com.lanrorex.manage.stats.applog.bean;

import java.io.Serializable;

/** One event row of app_act_log, uploaded in the buriedPoint batch. */
public class AppActBean implements Serializable {
    private String actentryid;
    private String entrytype;
    private String visitplatform;
    private String actid;
    private String subactid;
    private String materialid;
    private String type;
    /**
     * batchts is a string, so ordering or comparing batches on it is textual, not numeric.
     */
    private String batchts;
    /**
     * count is the only numeric field and reads 0 when never set.
     */
    private int count;

    public String getActentryid() {
        return actentryid;
    }

    public void setActentryid(String actentryid) {
        this.actentryid = actentryid;
    }

    public String getEntrytype() {
        return entrytype;
    }

    public void setEntrytype(String entrytype) {
        this.entrytype = entrytype;
    }

    public String getVisitplatform() {
        return visitplatform;
    }

    public void setVisitplatform(String visitplatform) {
        this.visitplatform = visitplatform;
    }

    public String getActid() {
        return actid;
    }

    public void setActid(String actid) {
        this.actid = actid;
    }

    public String getSubactid() {
        return subactid;
    }

    public void setSubactid(String subactid) {
        this.subactid = subactid;
    }

    public String getMaterialid() {
        return materialid;
    }

    public void setMaterialid(String materialid) {
        this.materialid = materialid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBatchts() {
        return batchts;
    }

    public void setBatchts(String batchts) {
        this.batchts = batchts;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
