package androidx.appcompat.widget.shadow.interfaces;

/**
 * Adds the two ways an ad is not shown: cloud control or a display error.
 */
public interface AdShowListener<T> extends ADBaseListener<T> {

    /**
     * 因为云控而不显示广告
     */
    void showOnPelviBex();

    /**
     * 显示广告时出错，不显示
     */
    void showOnError();
}
