/*
 * Adds two no-show outcomes to the base callbacks; only showOnError has no default.
 */
package androidx.appcompat.widget.shadow.interfaces;

import adlib.core.shadow.listener.defaults.AdCloseDispatcher;

public interface AdShowListener<T> extends ADBaseListener<T> {

    /**
     * 因为云控而不显示广告
     */
    default void showOnPelviBex() {
        AdCloseDispatcher.showOnPelviBex(this);
    }

    /**
     * 显示广告时出错，不显示
     */
    void showOnError();
}
