/*
 * Holds one page's id, url and online time, all as strings. onlinetime is text, so code that adds
 * up times must parse it first. Each field is null until set.
 */
package com.lanrorex.manage.stats.applog.bean;

import java.io.Serializable;

/** Time spent on one page, stored as JSON in page_online_log. */
public class OnlineLogBean implements Serializable {
    private String pageid;
    private String pageurl;
    private String onlinetime;

    public String getPageid() {
        return pageid;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public String getPageurl() {
        return pageurl;
    }

    public void setPageurl(String pageurl) {
        this.pageurl = pageurl;
    }

    public String getOnlinetime() {
        return onlinetime;
    }

    public void setOnlinetime(String onlinetime) {
        this.onlinetime = onlinetime;
    }
}
