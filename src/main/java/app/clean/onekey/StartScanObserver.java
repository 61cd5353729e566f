/*
 * Restarts the page's scan view whenever the observed event fires, ignoring the event's value.
 */
package app.clean.onekey;

import androidx.lifecycle.Observer;

/**
 * 开始扫描观察者
 */
public class StartScanObserver implements Observer<Object> {
    public final CleanFragment page;
    
    public StartScanObserver(CleanFragment p) {
        this.page = p;
    }
    
    @Override
    public void onChanged(Object event) {
        CleanFragment.runResetScanView(page);
    }
}
