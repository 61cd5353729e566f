/*
 * Holds one batch of wallet coin records together with the pagekey string that comes with it.
 * detail is null when it is missing, which differs from an empty list.
 */
package com.lanrorex.manage.biz.setting.bean;

import java.io.Serializable;
import java.util.List;

/** Coin records of the wallet (getWalletCoinDetail). */
public class WalletCoinDetailBean implements Serializable {
    private List<WalletCoinDetailItemBean> detail;
    private String pagekey;

    public List<WalletCoinDetailItemBean> getDetail() {
        return detail;
    }

    public void setDetail(List<WalletCoinDetailItemBean> detail) {
        this.detail = detail;
    }

    public String getPagekey() {
        return pagekey;
    }

    public void setPagekey(String pagekey) {
        this.pagekey = pagekey;
    }
}
