/*
 * Creates and owns one rewarded-video ad at a time. load builds a new RewardVideoAD wired to a
 * RewardAdListener that points back here, resets the loaded and cached flags, and starts loading.
 * Call setCallback before load so the load result reaches the caller. showAd guards display with
 * shown and expiry checks.
 */
package app.ads.mediation

import android.content.Context
import android.os.SystemClock

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener

import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener

class RewardAdManager {
    val tag = RewardAdManager::class.java.simpleName
    val volumeOn = true
    /**
     * Created once per manager and passed to every ad that load builds.
     */
    var adListener: RewardVideoADListener? = RewardAdListener(this)
    var ad: RewardVideoAD? = null
    var context: Context? = null
    var showOnLoad = false
    var adLoaded = false
    var videoCached = false
    var listener: AdSDKListener<RewardVideoAD>? = null
    fun load(context: Context?, posId: String?, showOnLoad: Boolean) {
        this.context = context
        this.showOnLoad = showOnLoad
        ad = RewardVideoAD(context, posId, adListener, volumeOn)
        adLoaded = false
        videoCached = false
        ad!!.loadAD()
    }

    fun setCallback(callback: AdSDKListener<RewardVideoAD>) {
        listener = callback
    }

    fun showAd(ad: RewardVideoAD?) {
        if (ad != null) {
            if (!ad.hasShown()) {
                val curTime: Long = SystemClock.elapsedRealtime()
                // Shows only while more than one second remains: with expireTimestamp 60000 and
                // curTime 59500 the check fails, since 59500 is not below 59000.
                if (curTime < ad.expireTimestamp - 1000) {
                    ad.showAD()
                } else {
                    // ad expired
                    listener?.onErr(-1100002, "")
                }
            } else {
                // ad already shown
                listener?.onErr(-1100003, "")
            }
        } else {
            // ad not loaded
            listener?.onErr(-1100004, "")
        }
    }

}
