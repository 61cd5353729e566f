/*
 * Debounced click handler for the privacy dialog that runs the host's confirm callback, and does
 * nothing when that callback is null.
 */
package app.dialog;

import android.view.View;

import app.ui.DebouncedClickListener;

public class DefaultThemeClickListener extends DebouncedClickListener {

    public final PrivacyAgreementDialog host;

    // 构造器
    public DefaultThemeClickListener(PrivacyAgreementDialog host) {
        this.host = host;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (this.host.confirmCallback != null) {
            this.host.confirmCallback.onConfirm();
        }
    }
}
