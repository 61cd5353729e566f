/*
 * Receives the video-ad callbacks for the one-key clean button. Most callbacks pass this listener
 * and their arguments on to AdEventDispatcher, and showOnPelviBex goes to AdCloseDispatcher; only
 * the close and error callbacks act here. Closing the ad opens the one-click cleaning screen and
 * clears the fragment's hasCleaned flag, while an error only clears the flag, so the cleaning
 * screen opens only after the ad closes.
 */
package app.clean.onekey;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;

import adlib.core.shadow.listener.defaults.AdEventDispatcher;
import adlib.core.shadow.listener.defaults.AdCloseDispatcher;

import com.blankj.utilcode.util.LogUtils;

import app.ad.listeners.ActivityNavigator;

public class AdVideoListener implements AdShowListener {

    /**
     * The click listener that showed the ad; its fragment field is where hasCleaned gets reset.
     */
    public final OneKeyCleanClickListener oneKeyCleanClickListener;

    public AdVideoListener(OneKeyCleanClickListener oneKeyCleanClickListener) {
        this.oneKeyCleanClickListener = oneKeyCleanClickListener;
    }

    @Override
    public void getBannerEntity(BannerEntity bannerEntity) {
        AdEventDispatcher.getBannerEntity(this, bannerEntity);
    }

    @Override
    public void loadSuccess(Object o) {
        AdEventDispatcher.loadSuccess(this, o);
    }

    @Override
    public void onADClean() {
        AdEventDispatcher.onADClean(this);
    }

    @Override
    public void onADClick() {
        AdEventDispatcher.onADClick(this);
    }

    @Override
    public void onADClose() {
        LogUtils.e("播放正常结束");
        ActivityNavigator.openOneClickCleaning(false);
        CleanFragment.setHasCleaned(oneKeyCleanClickListener.fragment, false);
    }

    @Override
    public void onADEnd() {
        AdEventDispatcher.onADEnd(this);
    }

    @Override
    public void onADShow() {
        AdEventDispatcher.onADShow(this);
    }

    @Override
    public void showMillisUntilFinished(long l) {
        AdEventDispatcher.showMillisUntilFinished(this, l);
    }

    @Override
    public void showOnPelviBex() {
        AdCloseDispatcher.showOnPelviBex(this);
    }

    @Override
    public void showOnError() {
        LogUtils.e("播放异常");
        CleanFragment.setHasCleaned(oneKeyCleanClickListener.fragment, false);
    }

}
