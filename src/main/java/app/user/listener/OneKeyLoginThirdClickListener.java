package app.user.listener;

import android.view.View;

import com.lanrorex.manage.biz.user.OneKeyLoginActivity;

/**
 * Click listener bound to a one-key login activity; its click handler does nothing.
 */
public class OneKeyLoginThirdClickListener implements View.OnClickListener {
    public final OneKeyLoginActivity activity;

    public OneKeyLoginThirdClickListener(OneKeyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
