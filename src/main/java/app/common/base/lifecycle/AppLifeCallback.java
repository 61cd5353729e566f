package app.common.base.lifecycle;

/**
 * Told when the app as a whole comes to the foreground or goes to the background.
 */
public interface AppLifeCallback {

    void onAppForeground();

    void onAppBackground();
}
