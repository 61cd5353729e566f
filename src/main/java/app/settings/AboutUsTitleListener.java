/*
 * Title bar listener for the about page in which only the left button acts, leaving the page
 * through the activity's back handling.
 */
package app.settings;

import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.manage.biz.setting.AboutUsActivity;

/**
 * 监听器：标题栏左侧按钮点击后返回
 */
public class AboutUsTitleListener implements OnTitleBarListener {
    public final AboutUsActivity activity;

    public AboutUsTitleListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        // Unlike finish, onBackPressed runs any back handling the activity overrides before the
        // page closes.
        activity.onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {
        // 标题无额外交互
    }

    @Override
    public void onRightClick(View v) {
        // 右侧区域无操作
    }
}
