/*
 * Title-bar handler for MessageActivity. A left-button click finishes the activity; title and
 * right-button clicks have no effect.
 */
package app.my.ui;

import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.manage.biz.home.my.MessageActivity;

public class MessageTitleListener implements OnTitleBarListener {
    public final MessageActivity activity;

    public MessageTitleListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }
}
