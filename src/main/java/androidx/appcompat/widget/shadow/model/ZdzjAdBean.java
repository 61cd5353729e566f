/*
 * Read-only item of an own ad. It has no setters, and materialUrl is a list, so one item can carry
 * several material URLs.
 */
package androidx.appcompat.widget.shadow.model;

import java.util.List;

/**
 * 自有广告（zdzj）详情，服务器按广告位返回
 */
public class ZdzjAdBean {

    private String materialid;
    private String title;
    private String content;
    private String targetUrl;
    private List<String> materialUrl;

    public String getMaterialid() {
        return materialid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public List<String> getMaterialUrl() {
        return materialUrl;
    }
}
