/*
 * Handles the disagree button by emitting false, which AgreementFunction turns into a "disagree"
 * error that finishes the activity; the dialog is not dismissed here.
 */
package app.splash;

import app.dialog.PrivacyAgreementDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

public class PrivacyDisagreeListener implements PrivacyAgreementDialog.CancelCallback {
    public final PrivacyCheckEmitter owner;
    public final ObservableEmitter emitter;

    /**
     * 不同意
     */
    public PrivacyDisagreeListener(PrivacyCheckEmitter emitter1, ObservableEmitter emitter2) {
        owner = emitter1;
        emitter = emitter2;
    }

    @Override
    public void onCancel() {
        emitter.onNext(false);
    }
}
