package androidx.appcompat.widget.shadow.utils;

/**
 * Decides which SDK error codes are worth a "fail" log. A plain "no ad to fill" answer is routine
 * and is left out; every other code is logged.
 */
public class ErrLogFilterUtils {

    /**
     * 穿山甲：没有广告
     */
    public static final int CSJ_NO_AD = 20001;
    /**
     * 广点通：没有广告
     */
    public static final int GDT_NO_AD = 5004;

    public static boolean filterCSJErrCode(int code) {
        return code != CSJ_NO_AD;
    }

    public static boolean filterGDTErrCode(int code) {
        return code != GDT_NO_AD;
    }
}
