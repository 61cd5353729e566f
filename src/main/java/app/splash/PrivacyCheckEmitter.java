/*
 * Source of the splash chain that decides whether the privacy dialog must be shown. A dialog is
 * built only when ChannelChecker reports one of its two checked channels and no consent is stored.
 * That dialog is kept on the fragment and wired to PrivacyAgreeListener or
 * PrivacyDisagreeListener, which emit true or false later. Every other case emits true at once.
 */
package app.splash;

import androidx.annotation.NonNull;

import com.lanrorex.uu.R;

import d.a.a.h.prefs.SpCache;
import app.core.util.ChannelChecker;
import app.dialog.PrivacyAgreementDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class PrivacyCheckEmitter implements ObservableOnSubscribe<Boolean> {
    public final SplashFragment fragment;

    public PrivacyCheckEmitter(SplashFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) {
        //隐私协议
        if (ChannelChecker.isYingyongbao() || ChannelChecker.isAlifenfa()) {
            // Consent is stored as "ok" by PrivacyAgreeListener, so an empty value here means the
            // dialog has not been agreed to.
            if (SpCache.sp.getString("PRIVATE").equals("")) {
                SplashFragment.setDialog(fragment, new PrivacyAgreementDialog(fragment.getActivity(), R.style.dialog, "用户协议及隐私政策"));
                SplashFragment.getDialog(fragment).show();
                // Buttons are attached after show(). Both listeners get this emitter, so the
                // user's choice becomes the chain's single value.
                SplashFragment.getDialog(fragment).setYesButton("同意", new PrivacyAgreeListener(this, emitter));
                SplashFragment.getDialog(fragment).setNoButton("不同意", new PrivacyDisagreeListener(this, emitter));
            } else {
                emitter.onNext(true);
            }
        } else {
            emitter.onNext(true);
        }
    }

}
