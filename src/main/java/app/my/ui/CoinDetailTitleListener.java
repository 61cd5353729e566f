/*
 * Title-bar handler for CoinDetailActivity. A left-button click finishes the activity, and clicks
 * on the title or the right button do nothing.
 */
package app.my.ui;

import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.manage.biz.home.my.CoinDetailActivity;

public class CoinDetailTitleListener implements OnTitleBarListener {
    public final CoinDetailActivity activity;

    public CoinDetailTitleListener(CoinDetailActivity activity) {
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
