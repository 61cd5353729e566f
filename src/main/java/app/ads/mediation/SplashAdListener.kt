/*
 * Translates splash-ad SDK callbacks for SplashAdManager, logging each under the AD_DEMO tag and
 * passing them to the manager's optional AdSDKListener. Dismissal becomes onADClose, a failed
 * fetch becomes onErr, exposure becomes onADShow and clicks become onADClick. Each countdown tick
 * is forwarded as remaining milliseconds. A successful fetch reports manager.ad through
 * loadSuccess, so the caller can later pass it to SplashAdManager.showAd.
 */
package app.ads.mediation

import android.util.Log

import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class SplashAdListener(private val manager: SplashAdManager) : SplashADListener {
    override fun onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed")
        manager.listener?.onADClose()
    }

    override fun onNoAD(adError: AdError?) {
        Log.i(
                "AD_DEMO", String.format(
                "LoadSplashADFail, eCode=%d, errorMsg=%s",
                adError?.errorCode,
                adError?.errorMsg
        )
        )
        if (manager.listener != null) {
            manager.listener?.onErr(
                adError?.errorCode!!,
                if (adError == null) "" else adError.errorMsg
            )
        }
    }

    override fun onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent")
    }

    override fun onADClicked() {
        Log.i(
                "AD_DEMO", "SplashADClicked clickUrl: " +
                if (manager.ad!!.ext != null) manager.ad!!.ext.get("clickUrl") else ""
        )
        manager.listener?.onADClick()
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     *
     * @param millisUntilFinished 剩余的毫秒数
     */
    override fun onADTick(millisUntilFinished: Long) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms")
        manager.listener?.showMillisUntilFinished(millisUntilFinished)
    }

    override fun onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure")
        manager.listener?.onADShow()
    }

    override fun onADLoaded(expireTimestamp: Long) {
        Log.i(
                "AD_DEMO", ("SplashADFetch expireTimestamp: " + expireTimestamp +
                ", eCPMLevel = " + manager.ad!!.ecpmLevel)
        )
        manager.listener?.loadSuccess(manager.ad)
    }

}
