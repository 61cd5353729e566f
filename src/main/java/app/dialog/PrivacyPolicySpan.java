/*
 * Opens the privacy page when the linked span is tapped. It ignores repeated taps within one
 * second by using a timestamp field it shares with the owning dialog.
 */
package app.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import app.ad.listeners.ActivityNavigator;
import app.ui.timer.span.NoUnderlineClickableSpan;

import java.util.Calendar;

public class PrivacyPolicySpan extends NoUnderlineClickableSpan {

    public final PrivacyAgreementDialog owner;

    public PrivacyPolicySpan(PrivacyAgreementDialog dialog) {
        super();

        this.owner = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        long now = Calendar.getInstance().getTimeInMillis();
        // Example: a tap 600 ms after the stored time is ignored. A tap 1200 ms after it opens the
        // page and becomes the new stored time.
        if (now - owner.dismissTime > 1000L) {
            owner.dismissTime = now;
            ActivityNavigator.openPrivacy();
        }
    }
}
