/*
 * Handler for speed readings that arrive as string messages with what code 101010 and are shown on
 * the green-wifi screen. Each non-empty reading is parsed and stored as a long in the activity's
 * speed samples. A reading above 10240 is also multiplied by 1024 and split by FileSizeUtils into
 * a number and a unit. The unit labels are then updated and the number is animated through
 * WifiRefreshAnimator.
 */
package app.wifi.listener;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanrorex.manage.biz.home.activity.wifi.GreenWifiActivity;

import app.core.util.FileSizeUtils;
import app.device.AnimationHelper;

public class WifiSpeedHandler extends Handler {

    public final GreenWifiActivity activity;

    public WifiSpeedHandler(GreenWifiActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what code, and null or empty readings, are ignored.
        if (msg.what == 101010) {
            String netSpeed = (String) msg.obj;
            if (netSpeed != null && !netSpeed.equals("")) {

                Log.i("GreenWifiActivity", "current net speed  = " + netSpeed);

                double unit = Double.parseDouble(netSpeed);
                GreenWifiActivity.getSpeedSamples(activity).add(Long.parseLong(netSpeed));
                // A reading of 10240 or less is only kept as a sample and leaves the views
                // unchanged.
                if (unit > 10240) {
                    unit = unit * 1024.0;
                    String[] details = FileSizeUtils.formatSizeParts(unit);
                    GreenWifiActivity.getBinding(activity).speedUnitText.setText(details[1] + "/s");
                    GreenWifiActivity.getBinding(activity).secondSpeedUnitText.setText(details[1] + "/s");
                    AnimationHelper.animateFloatUp(Float.parseFloat(details[0]), new WifiRefreshAnimator(WifiSpeedHandler.this));
                }
            }
        }
    }
}
