/*
 * Debounced click handler for the privacy dialog that runs the host's cancel callback, and does
 * nothing when that callback is null.
 */
package app.dialog;

import android.view.View;

import app.ui.DebouncedClickListener;

public class NightThemeClickListener extends DebouncedClickListener {
    public final PrivacyAgreementDialog host;

    // 构造器
    public NightThemeClickListener(PrivacyAgreementDialog host) {
        this.host = host;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (this.host.cancelCallback != null) {
            this.host.cancelCallback.onCancel();
        }
    }
}
