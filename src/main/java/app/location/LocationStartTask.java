/*
 * Applies the prepared option to the manager's AMap client and starts locating on a worker thread.
 */
package app.location;

public class LocationStartTask implements Runnable {

  public final LocationManager manager;

  public LocationStartTask(LocationManager manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    // The client may have been stopped and set to null before this task runs.
    if (manager.client != null && manager.client != null) {
      manager.client.setLocationOption(manager.option);
      manager.client.startLocation();
    }
  }
}
