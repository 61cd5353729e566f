/*
 * Runnable that opens the bind-phone screen through ActivityNavigator; the bridge it holds is not
 * used.
 */
package app.jsbridge.handler;

import app.ad.listeners.ActivityNavigator;

public class ResetSessionTask implements Runnable {

    public final H5JsBridge bridge;

    public ResetSessionTask(H5JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        ActivityNavigator.openBindPhone();
    }
}
