/*
 * Applies a title-bar description sent by a web page to the web activity's native bar. The JSON
 * payload sets visibility, the title text and colours, the right-hand subtitle, the back-icon
 * tint, the status-bar mode and the subtitle's link. It is a Runnable because it changes views, so
 * it must run on the main thread.
 */
package app.jsbridge;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.manage.biz.h5.WebPageActivity;

import org.json.JSONObject;

public class TitleBarUpdateTask implements Runnable {

    public final WebPageActivity.AppWebApi api;
    public final Object data;

    public TitleBarUpdateTask(WebPageActivity.AppWebApi api, Object data) {
        this.api = api;
        this.data = data;
    }

    /**
     * Reports whether Color.parseColor accepts the string, so a bad value is skipped instead of
     * throwing.
     */
    private static boolean isColor(String value) {
        try {
            Color.parseColor(value);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void run() {
        // data must be a JSONObject, otherwise the cast throws.
        JSONObject object = (JSONObject) this.data;
        // A missing display key counts as true, so the bar stays shown unless the page sends
        // false.
        boolean display = object.optBoolean("display", true);

        api.activity.binding.nbBar.setVisibility(display ? View.VISIBLE : View.GONE);
        if (display) {
            // When no title style comes back, the current title, colour and background are left as
            // they are.
            WebPageActivity.AppWebApi.TitleBarStyle title = this.api.parseTitleBarStyle(object, "title");
            if (title != null) {
                api.activity.binding.nbBar.setTitle(title.text);
                // An empty or malformed colour leaves the current one.
                if (ObjectUtils.isNotEmpty(title.color) && isColor(title.color)) {
                    api.activity.binding.nbBar.setTitleColor(Color.parseColor(title.color));
                }
                // The background colour follows the same rule: empty or unparsable values leave
                // the current background.
                if (ObjectUtils.isNotEmpty(title.backgroundColor) && isColor(title.backgroundColor)) {
                    api.activity.binding.nbBar.setBackgroundColor(Color.parseColor(title.backgroundColor));
                }
            }

            WebPageActivity.AppWebApi.TitleBarStyle subTitle = this.api.parseTitleBarStyle(object, "subTitle");
            if (subTitle != null) {
                api.activity.binding.nbBar.setRightTitle(subTitle.text);
                if (ObjectUtils.isNotEmpty(subTitle.color) && isColor(subTitle.color)) {
                    api.activity.binding.nbBar.setRightColor(Color.parseColor(subTitle.color));
                }
                // The arrow colour tints the activity's left icon rather than anything on the
                // right side.
                if (ObjectUtils.isNotEmpty(subTitle.arrowColor) && isColor(subTitle.arrowColor)){
                    api.activity.setLeftIconTint(Color.parseColor(subTitle.arrowColor));
                }
                if (ObjectUtils.isNotEmpty(subTitle.theme)) {
                    // Only the exact value dark passes true to setStatusBarLightMode; any other
                    // non-empty theme passes false.
                    boolean darkTheme = "dark".equals(subTitle.theme);
                    BarUtils.setStatusBarLightMode(api.activity, darkTheme);
                }
                // The subtitle url is stored on the api so that WebTitleBarListener can load it on
                // a right-click.
                api.setSubUrl(subTitle.url);
            } else {
                // Without a subtitle the right title is cleared, but the stored sub-url is left
                // unchanged.
                api.activity.binding.nbBar.setRightTitle("");
            }
        }
    }
}
