/*
 * Forwards a click on one sign-in record to the record view's item listener, with the item bound
 * at construction. If no listener is set, the click is ignored.
 */
package app.ui.listener;

import android.view.View;

import com.lanrorex.manage.biz.home.task.bean.SignInItemBean;
import com.lanrorex.manage.view.SignInRecordView;

public class SignInRecordClickListener implements View.OnClickListener {
    public final SignInRecordView recordView;
    public final SignInItemBean item;

    public SignInRecordClickListener(SignInRecordView recordView, SignInItemBean item) {
        this.recordView = recordView;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The listener is looked up on every click, so one set after this object was created is
        // still used.
        if (SignInRecordView.getClickListener(recordView) != null) {
            SignInRecordView.getClickListener(recordView).onItemClick(item);
        }
    }
}
