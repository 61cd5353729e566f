/*
 * Declares one no-argument method, destroy(), which implementing types supply.
 */
package app.core2;

public interface Destroyable {
    void destroy();
}
