/*
 * Swallows errors from the server location request so a failed fallback neither crashes nor
 * changes the cache.
 */
package app.location;

import io.reactivex.rxjava3.functions.Consumer;

/** 忽略服务端定位失败 */
public class LocationErrorConsumer implements Consumer<Throwable> {

  public final LocationManager manager;

  public LocationErrorConsumer(LocationManager manager) {
    this.manager = manager;
  }

  @Override
  public void accept(Throwable throwable) {}
}
