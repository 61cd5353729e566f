/*
 * The contract a sign-in flow reports through: success with the user info, an error with its
 * platform and cause, a cancel and a completion.
 */
package app.share;

import androidx.annotation.NonNull;

import com.lanrorex.sharelib.bean.OAuthUserInfo;
import com.lanrorex.sharelib.bean.TPlatform;

/**
 * Result of a third-party sign-in.
 */
public interface ShareAuthListener {

    void onAuthSuccess(@NonNull OAuthUserInfo userInfo);

    void onAuthError(TPlatform platform, Throwable throwable);

    void onCancel();

    void onComplete();
}
