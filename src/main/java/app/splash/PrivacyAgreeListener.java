/*
 * Handles the agree button of the privacy dialog by closing the dialog, recording consent under
 * "PRIVATE" and letting the splash chain continue with true.
 */
package app.splash;

import d.a.a.h.prefs.SpCache;

import app.dialog.PrivacyAgreementDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

public class PrivacyAgreeListener implements PrivacyAgreementDialog.ConfirmCallback {
    public final PrivacyCheckEmitter owner;
    public final ObservableEmitter emitter;

    /**
     * 同意
     */
    public PrivacyAgreeListener(PrivacyCheckEmitter emitter1, ObservableEmitter emitter2) {
        owner = emitter1;
        emitter = emitter2;
    }

    @Override
    public void onConfirm() {
        SplashFragment.getDialog(owner.fragment).dismiss();
        // Storing "ok" makes the stored value non-empty, so PrivacyCheckEmitter skips the dialog
        // on later launches.
        SpCache.sp.put("PRIVATE", "ok");
        //继续流程
        emitter.onNext(true);
    }
}
