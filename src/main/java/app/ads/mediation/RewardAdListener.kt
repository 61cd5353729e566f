/*
 * Relays rewarded-video SDK callbacks into the shared RewardAdManager. It records load and cache
 * state on the manager and forwards load, show, click, completion, close and error events to the
 * manager's optional AdSDKListener. When the ad was requested with showOnLoad, it hands control
 * back to manager.showAd. Exposure and reward events are only logged.
 */
package app.ads.mediation

import android.util.Log

import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

import java.util.Date
import java.util.Locale

class RewardAdListener(private val manager: RewardAdManager) : RewardVideoADListener {
    override fun onADLoad() {
        // The flag is set before the listener is notified, so a callback that checks
        // manager.adLoaded already sees true.
        manager.adLoaded = true
        // 加载成功
        val message = "load ad success ! expireTime = " + Date(manager.ad!!.expireTimestamp)
        if (manager.listener != null) {
            manager.listener!!.loadSuccess(manager.ad)
        }
        // Auto-show path: load(context, posId, true) sets showOnLoad, so the freshly loaded ad
        // goes straight through showAd's shown and expiry checks.
        if (manager.showOnLoad) {
            manager.showAd(manager.ad)
        }
    }

    override fun onVideoCached() {
        manager.videoCached = true
        Log.i(manager.tag, "onVideoCached")
    }

    override fun onADShow() {
        Log.i(manager.tag, "ylhRewardVideoAdCallback-onADShow2 ")
        if (manager.listener != null) {
            manager.listener!!.onADShow()
        }
    }

    override fun onADExpose() {
        Log.i(manager.tag, "ylhRewardVideoAdCallback-onADExpose1")
    }

    override fun onReward() {
        Log.i(manager.tag, "onReward")
    }

    override fun onADClick() {
        Log.i(manager.tag, "onADClick")
        if (manager.listener != null) {
            manager.listener!!.onADClick()
        }
    }

    override fun onVideoComplete() {
        Log.i(manager.tag, "onVideoComplete")
        if (manager.listener != null) {
            // Video completion is reported to the listener as onADEnd, kept apart from onADClose.
            manager.listener!!.onADEnd()
        }
    }

    override fun onADClose() {
        if (manager.listener != null) {
            manager.listener!!.onADClose()
        }
    }

    override fun onError(adError: AdError?) {
        val errorCode = adError?.errorCode
        val errorMsg = adError?.errorMsg
        val error = String.format(
                Locale.getDefault(),
                "onError, error code: %d, error msg: %s",
                errorCode,
                errorMsg
        )
        Log.i(manager.tag, "onError = $error")
        if (manager.listener != null) {
            manager.listener!!.onErr(errorCode!!, if (adError != null) adError.errorMsg else "")
        }
    }
}
