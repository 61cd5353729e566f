/*
 * Whenever an account event arrives while logged out, resets MeFragment's name text to "请登录" and
 * its avatar to the default photo; the event object itself is never read.
 */
package app.my.ui;

import androidx.lifecycle.Observer;

import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.uu.R;

import app.account.AccountManager;

public class MeFragmentLoginObserver implements Observer<UserAccountEvent> {
    public final MeFragment fragment;

    public MeFragmentLoginObserver(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(UserAccountEvent userAccountEvent) {
        // Logged-in events change nothing here; MeFragment's other account observer refreshes the
        // name and avatar for them.
        if (!AccountManager.getInstance().isLoggedIn()) {
            MeFragment.getBinding(fragment).textFirst.setText("请登录" );
            MeFragment.getBinding(fragment).avatarView.setImageResource(R.drawable.icon_my_default_photo);
        }
    }
}
