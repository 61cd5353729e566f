/*
 * Clickable, underline-free text span in the privacy dialog that opens the user agreement screen,
 * throttled by a time stamp stored on the dialog.
 */
package app.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import app.ad.listeners.ActivityNavigator;
import app.ui.timer.span.NoUnderlineClickableSpan;

import java.util.Calendar;

// 防重复点击工具类
public class UserAgreementSpan extends NoUnderlineClickableSpan {
    public final PrivacyAgreementDialog host;

    // 构造器
    public UserAgreementSpan(PrivacyAgreementDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(@NonNull View widget) {
        //和上次关闭的时间间隔大于1s，才能进入此次操作，有效防止重复点击
        long dismissTime = Calendar.getInstance().getTimeInMillis();
        long dismissTimeLast = this.host.dismissTime;
        // Only a gap of more than 1000 ms passes: with a stored 4500, a click at 5000 is dropped,
        // while a click at 5600 opens the screen and stores 5600.
        if ((dismissTime - dismissTimeLast) > 1000) {
            this.host.dismissTime = dismissTime;
            ActivityNavigator.openUserAgreement();
        }
    }
}
