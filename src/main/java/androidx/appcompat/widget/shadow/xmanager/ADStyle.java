package androidx.appcompat.widget.shadow.xmanager;

/**
 * 广告样式
 */
public enum ADStyle {
    SPLASH, // 开屏
    BANNER, // 横幅
    VIDEO, // 激励视频
    INTERSTITIAL, // 插屏
    BUTTON // 按钮
}
