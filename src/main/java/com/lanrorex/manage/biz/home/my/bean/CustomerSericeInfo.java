/*
 * Holds a customer service QQ group contact. The outer object only wraps qq_group, so getQq_group
 * returns null when that part is absent. The nested group holds uin and android_key as plain
 * strings.
 */
package com.lanrorex.manage.biz.home.my.bean;

import java.io.Serializable;

/** Customer service contact (getCustomerSericeInfo). */
public class CustomerSericeInfo implements Serializable {
    private QqGroup qq_group;

    public QqGroup getQq_group() {
        return qq_group;
    }

    public void setQq_group(QqGroup qq_group) {
        this.qq_group = qq_group;
    }

    /**
     * Serializable like its outer class, so the whole contact object can be serialized together.
     */
    public static class QqGroup implements Serializable {
        private String uin;
        private String android_key;

        public String getUin() {
            return uin;
        }

        public void setUin(String uin) {
            this.uin = uin;
        }

        public String getAndroid_key() {
            return android_key;
        }

        public void setAndroid_key(String android_key) {
            this.android_key = android_key;
        }
    }
}
