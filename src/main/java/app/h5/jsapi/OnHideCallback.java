/*
 * Receives the value the H5 page returns from its onHide handler and only logs it under the
 * h5js_api tag.
 */
package app.h5.jsapi;

import com.blankj.utilcode.util.LogUtils;

import app.hybrid.webview.CompletionCallback;

/** 处理页面隐藏回调 */
public class OnHideCallback implements CompletionCallback<Object> {

  /**
   * The notifier that made the call; onResult does not read it.
   */
  public final PageVisibilityNotifier notifier;

  public OnHideCallback(PageVisibilityNotifier notifier) {
    this.notifier = notifier;
  }

  @Override
  public void onResult(Object retVal) {
    LogUtils.dTag("h5js_api", "onHide返回", retVal);
  }
}
