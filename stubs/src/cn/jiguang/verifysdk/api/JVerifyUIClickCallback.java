// Stand-in for the JVerification (Jiguang one-key login) SDK's cn.jiguang.verifysdk.api.JVerifyUIClickCallback:
// click callback of a view the app adds to the auth page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
