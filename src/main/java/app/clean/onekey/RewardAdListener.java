/*
 * Receives the rewarded video's outcome for a one-key clean tap. The page's cleaned flag is
 * cleared whether the video closes or fails, but only a normal close also opens the one-click
 * cleaning screen.
 */
package app.clean.onekey;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;

import com.blankj.utilcode.util.LogUtils;

import app.ad.listeners.ActivityNavigator;

/**
 * 激励广告监听器
 */
public class RewardAdListener implements AdShowListener {
    public final OneKeyCleanClick parent;
    
    public RewardAdListener(OneKeyCleanClick p) {
        this.parent = p;
    }
    
    // 其余回调使用接口的默认实现
    
    @Override
    public void onADClose() {
        LogUtils.e("播放正常结束");
        ActivityNavigator.openOneClickCleaning(true);
        // The page is reached through the click handler's observer. Clearing the flag here ends
        // the cleaned state that OneKeyCleanClick set before showing the video.
        CleanFragment.setHasCleaned(parent.observer.page, false);
    }
    
    @Override
    public void showOnError() {
        LogUtils.e("播放异常");
        CleanFragment.setHasCleaned(parent.observer.page, false);
    }
}
