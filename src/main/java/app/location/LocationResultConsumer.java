/*
 * Normalises and caches the location returned by the server. Failed responses or ones without data
 * are ignored. A response with no location object is also not saved.
 */
package app.location;

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.location.LocationInfo;

import io.reactivex.rxjava3.functions.Consumer;

/** 服务端定位结果处理Consumer */
public class LocationResultConsumer implements Consumer<ApiResponse<LocationInfo>> {

  public final LocationManager manager;

  public LocationResultConsumer(LocationManager manager) {
    this.manager = manager;
  }

  @Override
  public void accept(ApiResponse<LocationInfo> apiResponse) {
    if (!apiResponse.isSucceed() || apiResponse.getData() == null) {
      return;
    }
    LocationInfo data = apiResponse.getData();
    LocationInfo.Location location = data.getLocation();
    if (location != null) {
      // Applies the same province and city trimming as the AMap path, so cached entries look alike
      // whichever source filled them.
      location.setProvince(LocationManager.normalizeProvince(manager, location.getProvince()));
      location.setCity(LocationManager.normalizeCity(manager, location.getCity()));
      LocationManager.storeLocation(manager, data);
    }
  }
}
