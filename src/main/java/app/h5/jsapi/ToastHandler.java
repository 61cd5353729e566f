/*
 * Shows a centred text toast from a page's JSON argument, using Toasty with the application
 * context. It shows nothing when title is missing or empty.
 */
package app.h5.jsapi;

import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.ObjectUtils;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

import app.core.AppBootstrap;

public class ToastHandler {
  /**
   * Holds the most recently shown toast.
   */
  public Toast toast;

  public void onReady(JSONObject argument) {}

  public ToastHandler() {}

  public void showToast(JSONObject argument) {
    String title = argument.optString("title");
    String icon = argument.optString("icon");
    String image = argument.optString("image");
    int duration = argument.optInt("duration");
    // optInt gives 0 for a missing or unparsable duration, so such input falls back to 1500.
    if (duration == 0) {
      duration = 1500;
    }
    long mask = argument.optLong("mask");
    if (ObjectUtils.isNotEmpty(title)) {
      // No icon is passed, so only the title text appears.
      toast = Toasty.custom(AppBootstrap.getApp(), title, null, duration, false);

      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
    }
  }
}
