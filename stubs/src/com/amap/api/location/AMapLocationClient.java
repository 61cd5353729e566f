// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient. There is no AMap service here:
// the fix comes from a setting, the app's string resource "amap_location_fix"
// ("latitude,longitude,country,province,city,district,adCode"). Without location permission, or with the setting
// empty or malformed, the client reports the SDK's error codes (12, 13) with no address, as the SDK does when it
// cannot locate. Results arrive on the main thread, once or every interval until stopLocation.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps registered listeners and an option, and while started posts a runnable on the main looper
 * that builds a fix with readFix, keeps it as the last known location only on success, hands it to
 * a copy of the listener list, and reposts itself after the option's interval unless the option
 * asks for a single fix.
 */
public class AMapLocationClient {

    /** Name of the string resource that holds the fix. */
    public static final String FIX_SETTING = "amap_location_fix";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private AMapLocation lastKnown;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = readFix();
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                lastKnown = location;
            }
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(location);
            }
            if (option.isOnceLocation()) {
                started = false;
            } else if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        return lastKnown;
    }

    public void onDestroy() {
        stopLocation();
        synchronized (this) {
            listeners.clear();
        }
    }

    private AMapLocation readFix() {
        AMapLocation location = new AMapLocation("lbs");
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("no location permission");
            return location;
        }
        String setting = null;
        int id = context.getResources().getIdentifier(FIX_SETTING, "string", context.getPackageName());
        if (id != 0) {
            setting = context.getString(id);
        }
        String[] parts = TextUtils.isEmpty(setting) ? new String[0] : setting.split(",", -1);
        try {
            if (parts.length != 7) {
                throw new IllegalArgumentException("setting " + FIX_SETTING + " is empty or not 7 fields");
            }
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (IllegalArgumentException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
            location.setErrorInfo(e.getMessage());
            return location;
        }
        location.setCountry(parts[2].trim());
        location.setProvince(parts[3].trim());
        location.setCity(parts[4].trim());
        location.setDistrict(parts[5].trim());
        location.setAdCode(parts[6].trim());
        location.setTime(System.currentTimeMillis());
        location.setLocationType(option.isGpsFirst() ? 1 : 5);
        return location;
    }
}
