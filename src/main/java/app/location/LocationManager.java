/*
 * Finds the device's province, city and district and caches them in shared preferences under one
 * key. checkPermissionAndLocate picks the way in: the AMap SDK when location permissions are
 * granted, otherwise a server lookup that runs only when the cache has expired. Both paths cut
 * province names to their short form and strip the city suffix before saving, so readers see the
 * same format. An AMap fix also posts a LocationEvent, and the client is stopped after the first
 * callback. cachedLocation mirrors the stored JSON and backs the getters.
 */
package app.location;

import android.Manifest;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.location.LocationEvent;
import com.lanrorex.basebiz.location.LocationInfo;
import com.lanrorex.bizlib.R;

import app.core.AppBootstrap;
import app.net.AccountService;
import d.a.a.h.prefs.SpCache;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocationManager implements AMapLocationListener {
    public AMapLocationClient client;

    public static volatile LocationManager instance;

    /**
     * Double-checked locking on the volatile field ensures only one instance is created, even
     * across threads.
     */
    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    public AMapLocationClientOption option = null;
    /**
     * Filled from shared preferences when the instance is built, so the getters work before any
     * new fix arrives.
     */
    public LocationInfo cachedLocation = loadCachedLocation();

    public final String removeAdminSuffix(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // 匹配后缀：省、市、自治州、自治区、地区、林区、自治、特别行政区、新区
        String regex = "省|市|自治州|自治区|地区|林区|自治|特别行政区|新区";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(name);
        // Only the first match anywhere in the name is removed, e.g. "杭州市" becomes "杭州". Within
        // one position the longer alternatives are tried first, so "自治州" is removed whole, not
        // just "自治".
        if (matcher.find()) {
            return matcher.replaceFirst("");
        }
        return name;
    }

    public static String normalizeProvince(LocationManager manager, String province) {
        return manager.truncateProvince(province);
    }

    public static String normalizeCity(LocationManager manager, String city) {
        return manager.removeAdminSuffix(city);
    }

    public static void storeLocation(LocationManager manager, LocationInfo data) {
        manager.saveLocation(data);
    }

    /**
     * 将定位信息存储到本地缓存
     */
    public final void saveLocation(LocationInfo location) {
        // A null location stores an empty string, which loadCachedLocation reads back as null.
        String json = (location != null) ? GsonUtils.toJson(location) : "";
        SpCache.statStore.put("AMap_key_server_location", json);
        cachedLocation = location;
    }

    /**
     * 缓存是否超时
     */
    public final boolean isLocationExpired() {
        // Reads shared preferences rather than cachedLocation, so it reflects what was last
        // stored.
        LocationInfo info = loadCachedLocation();
        if (info == null) {
            return true;
        }
        long elapsed = System.currentTimeMillis() - info.getStartTime();
        // Expired only when elapsed time is strictly above cacheTime: for cacheTime 600000, 600000
        // ms elapsed is still fresh and 600001 ms is expired.
        return elapsed > info.getCacheTime();
    }

    /**
     * 获取定位城市，无缓存时返回空串
     */
    public String getCity2() {
        if (cachedLocation == null || cachedLocation.getLocation() == null) {
            return "";
        }
        return cachedLocation.getLocation().getCity();
    }

    public final String truncateProvince(String name) {
        if (TextUtils.isEmpty(name)) {
            // Unlike removeAdminSuffix, empty input gives null here, not an empty string.
            return null;
        }
        // 内蒙古、黑龙江保留三个字，其余保留两个字
        if (name.startsWith(StringUtils.getString(R.string.neimenggu))
                || name.startsWith(StringUtils.getString(R.string.heilongjiang))) {
            // Names starting with the neimenggu or heilongjiang strings keep three characters.
            return name.substring(0, 3);
        }
        if (name.length() > 2) {
            // Other names keep two characters, e.g. "广东省" becomes "广东"; names of one or two
            // characters are returned as is.
            return name.substring(0, 2);
        }
        return name;
    }

    public String getDistrict2() {
        if (cachedLocation == null || cachedLocation.getLocation() == null) {
            return "";
        }
        return cachedLocation.getLocation().getDistrict();
    }

    public String getProvince2() {
        if (cachedLocation == null || cachedLocation.getLocation() == null) {
            return "";
        }
        return cachedLocation.getLocation().getProvince();
    }

    public final LocationInfo loadCachedLocation() {
        String json = SpCache.statStore.getString("AMap_key_server_location", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Any parse failure falls through to null, so a corrupted entry behaves like an empty
            // cache.
            return GsonUtils.fromJson(json, LocationInfo.class);
        } catch (Exception ignored) {

        }
        return null;
    }

    public final void startAmapLocation() {
        try {
            client = new AMapLocationClient(AppBootstrap.getApp());
            option = new AMapLocationClientOption();
            client.setLocationListener(this);
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 1000 × 60 × 10 = 600000 ms, a 10-minute interval between fixes.
            option.setInterval(1000 * 60 * 10);
            option.setOnceLocation(false);
            option.setGpsFirst(true);

            // The client and option are set up here, and LocationStartTask applies them and starts
            // locating on a cached pool thread.
            ThreadUtils.getCachedPool().execute(new LocationStartTask(this));

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void requestLocationFallback() {
        // Skips the network when the cache is still fresh; results are handled by
        // LocationResultConsumer and errors are discarded.
        if (isLocationExpired()) {
            AccountService.locationByServer()
                    .subscribe(
                            new LocationResultConsumer(this), new LocationErrorConsumer(this));
        }
    }

    public void checkPermissionAndLocate() {
        // Both fine and coarse permission must be granted to use AMap; otherwise the server
        // fallback is used.
        if (PermissionUtils.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startAmapLocation();
        } else {
            requestLocationFallback();
        }
    }

    public final void stopLocation() {
        // The null check makes a repeated call do nothing once the client has been destroyed.
        if (client != null) {
            client.unRegisterLocationListener(this);
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        LogUtils.e("location===" + amapLocation);
        if (amapLocation == null || TextUtils.isEmpty(amapLocation.getProvince())) {
            // A fix with no province is treated as a failure: the server fallback is tried and the
            // client is shut down.
            requestLocationFallback();
            stopLocation();
            return;
        }
        LogUtils.i(amapLocation);
        LocationInfo.Location location = new LocationInfo.Location();
        location.setProvince(truncateProvince(amapLocation.getProvince()));
        location.setCity(removeAdminSuffix(amapLocation.getCity()));
        location.setDistrict(amapLocation.getDistrict());
        location.setCountry(amapLocation.getCountry());
        // Coordinates and time are stored as strings by concatenating with "".
        location.setLongitude(amapLocation.getLongitude() + "");
        location.setLatitude(amapLocation.getLatitude() + "");
        location.setTime(System.currentTimeMillis() + "");
        LocationInfo info = new LocationInfo();
        // startTime is the moment of saving, which isLocationExpired measures against.
        info.setStartTime(System.currentTimeMillis());
        info.setLocation(location);
        saveLocation(info);

        // The event carries the already stripped city plus AMap's area code.
        LocationEvent locationEvent = new LocationEvent(location.getCity(), amapLocation.getAdCode());
        LiveEventBus.get(LocationEvent.class).post(locationEvent);
        // Stopping after the first fix means only one result is used, even though the option asks
        // for repeated locating.
        stopLocation();

    }
}
