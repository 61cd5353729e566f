package com.lanrorex.basebiz.account.bean;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * Posted on LiveEventBus when the account changes. Event types used by the app: 1 and 6 phone
 * login, 4 logout, 6 to 9 third-party and session updates, 7 auto login.
 */
public class UserAccountEvent implements LiveEvent {

    public AccountInfo accountInfo;
    public Integer eventType;

    public UserAccountEvent(AccountInfo accountInfo, int eventType) {
        this.accountInfo = accountInfo;
        this.eventType = eventType;
    }
}
