/*
 * Relays each ad lifecycle callback to the wrapped AdShowListener and does nothing when that field
 * is null. Errors take another path: they go to AdErrorDispatcher and not to the listener. The
 * forwarding methods are @CallSuper, so a subclass that overrides one must call super or the event
 * never reaches adShowListener.
 */
package androidx.appcompat.widget.shadow.interfaces;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.shadow.model.BannerEntity;

import ad.sdk.callback.AdErrorDispatcher;

/**
 * 这个listener作用是做个中转，把回调转发给adShowListener
 */

public class AdSDKWrappedListener<T> implements AdSDKListener<T> {
    /**
     * Public and read anew at every callback, so replacing or nulling it after construction
     * redirects or silences later events.
     */
    public AdShowListener<T> adShowListener;

    public AdSDKWrappedListener(AdShowListener<T> adShowListener) {
        this.adShowListener = adShowListener;
    }

    @CallSuper
    @Override
    public void getBannerEntity(BannerEntity mEntity) {
        if (adShowListener != null) {
            adShowListener.getBannerEntity(mEntity);
        }
    }

    @CallSuper
    @Override
    public void onADShow() {
        if (adShowListener != null) {
            adShowListener.onADShow();
        }
    }

    @CallSuper
    @Override
    public void onADClean() {
        if (adShowListener != null) {
            adShowListener.onADClean();
        }
    }

    @CallSuper
    @Override
    public void onADClick() {
        if (adShowListener != null) {
            adShowListener.onADClick();
        }
    }

    @CallSuper
    @Override
    public void loadSuccess(T obj) {
        if (adShowListener != null) {
            adShowListener.loadSuccess(obj);
        }
    }

    @CallSuper
    @Override
    public void onADClose() {
        if (adShowListener != null) {
            adShowListener.onADClose();
        }
    }


    @CallSuper
    @Override
    public void showMillisUntilFinished(long millisUntilFinished) {
        if (adShowListener != null) {
            adShowListener.showMillisUntilFinished(millisUntilFinished);
        }
    }

    @CallSuper
    @Override
    public void onADEnd() {
        if (adShowListener != null) {
            adShowListener.onADEnd();
        }
    }


    @Override
    public void onErr(int errCode, String errMessage) {
        AdErrorDispatcher.dispatchError(this, errCode, errMessage);
    }

}
