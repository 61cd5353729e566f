/*
 * Title bar listener for the authority management page. The left button closes the page; the title
 * and the right side do nothing.
 */
package app.settings;

import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.manage.biz.setting.AuthorityManagementActivity;

/**
 * 权限管理 - 标题栏点击监听器。
 */
public class AuthorityTitleListener implements OnTitleBarListener {
    public final AuthorityManagementActivity activity;

    public AuthorityTitleListener(AuthorityManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick(View v) {
        // finish closes the page directly, without going through any onBackPressed handling the
        // activity defines.
        activity.finish();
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
