/*
 * An eagerly created singleton that holds no state; get returns the shared instance.
 */
package androidx.appcompat.widget.shadow.xmanager;

/**
 * <pre>
 *     desc  : 广告缓存管理
 * </pre>
 */
public class AdCacheManager {
    public static AdCacheManager sInstance = new AdCacheManager();

    public static AdCacheManager get() {
        return sInstance;
    }
}
