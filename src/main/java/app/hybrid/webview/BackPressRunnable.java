package app.hybrid.webview;

import android.app.Activity;
import android.content.Context;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;
import com.lanrorex.basebiz.hybird.dsbridge.H5WebView$2;

public class BackPressRunnable implements Runnable {

    public final H5WebView$2 owner;

    public BackPressRunnable(H5WebView$2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Goes back when no close listener is set or the listener returns true; nothing happens
        // outside an Activity context.
        if (H5WebView.getCloseWindowListener(owner.this$0) == null || H5WebView.getCloseWindowListener(owner.this$0).onClose()){
            Context ctx = owner.this$0.getContext();
            if (ctx instanceof Activity){
                Activity a = (Activity) ctx;
                a.onBackPressed();
            }
        }
    }
}
