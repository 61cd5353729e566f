/*
 * Dispatches scan messages on the looper of the thread that created it. Codes 1001 and 1002 set
 * the page's data-ready and ad-shown flags, 1003 animates a comma-separated list of numbers, and
 * 1004 shows a status text. The done screen follows 1002 every time, but follows 1001 only when
 * the ad flag is already set.
 */
package app.clean.onekey;

import android.os.Handler;
import android.os.Message;

/**
 * 消息处理Handler
 */
public class ScanMessageHandler extends Handler {
    public final CleanFragment page;
    
    public ScanMessageHandler(CleanFragment p) {
        this.page = p;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                CleanFragment.setDataReady(page, true);
                // If the ad has not been shown yet, only the data flag is recorded; a later 1002
                // then triggers the done screen.
                if (!CleanFragment.isAdShown(page)) {
                    return;
                }
                break;
            case 1002:
                CleanFragment.setAdShown(page, true);
                break;
            case 1003:
                // For 1003 and 1004, msg.obj must be a String; for example, "12,34" becomes
                // ["12","34"] before being passed to runAnimateNumbers.
                String numbers = (String) msg.obj;
                String[] numArr = numbers.split(",");
                CleanFragment.runAnimateNumbers(page, numArr);
                return;
            case 1004:
                String text = (String) msg.obj;
                page.binding.scanStatusText.setText(text);
                return;
            default:
                return;
        }
        CleanFragment.runShowCleanDone(page);
    }
}
