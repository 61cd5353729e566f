package androidx.appcompat.widget.shadow.xmanager.platform;

/**
 * 广告指导者工厂
 */
public class AdDirectorFactory {

    /**
     * Each call gives a new director for the position, so settings never leak between requests.
     */
    public static AdDirector getAdDirector(String position) {
        return new AdDirector().setPosition(position);
    }
}
