/*
 * Receives the value the H5 page returns from its onShow handler and only logs it under the
 * h5js_api tag.
 */
package app.h5.jsapi;

import com.blankj.utilcode.util.LogUtils;

import app.hybrid.webview.CompletionCallback;

public class OnShowCallback implements CompletionCallback<Object> {
  public final PageVisibilityNotifier notifier;

  public OnShowCallback(PageVisibilityNotifier notifier) {
    this.notifier = notifier;
  }

  @Override
  public void onResult(Object retVal) {
    LogUtils.dTag("h5js_api", "onShow返回", retVal);
  }
}
