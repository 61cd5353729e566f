/*
 * Tells the H5 page in the wrapped WebView when the native page becomes visible or hidden. It
 * calls the page's onShow or onHide handler with one empty map as argument, and the matching
 * callback logs the reply. After release, both notify methods only log.
 */
package app.h5.jsapi;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;

import java.util.HashMap;
import java.util.Map;

/** 通知H5页面显示/隐藏状态 */
public class PageVisibilityNotifier {
  public H5WebView webView;

  public PageVisibilityNotifier(H5WebView webView) {
    this.webView = webView;
  }

  /** 通知H5：页面显示 */
  public void notifyPageShow() {
    LogUtils.dTag("h5js_api", "callOnPageShow");
    if (webView != null) {
      Map<String, Object> arg = new HashMap<>();
      // The empty map is sent as the single handler argument; the page gets the event but no data.
      webView.callHandler("onShow", new Object[] {arg}, new OnShowCallback(this));
    }
  }

  /** 通知H5：页面隐藏 */
  public void notifyPageHide() {
    LogUtils.dTag("h5js_api", "callOnPageHide");
    if (webView != null) {
      Map<String, Object> arg = new HashMap<>();
      webView.callHandler("onHide", new Object[] {arg}, new OnHideCallback(this));
    }
  }

  /** 释放WebView引用 */
  public void release() {
    // Later notifyPageShow and notifyPageHide calls see null and skip the WebView call.
    webView = null;
  }
}
