/*
 * Fetches a splash ad without showing it and shows it later in a container the caller supplies.
 * Each fetchAd replaces the stored ad, and its SplashAdListener reports back through listener.
 */
package app.ads.mediation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener

import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener

class SplashAdManager {
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val fetchTimeout = 2000
    private var fetchStartTime: Long = 0
    var ad: SplashAD? = null
    var listener: AdSDKListener<SplashAD>? = null

    var splashListener: SplashADListener = SplashAdListener(this)

    fun fetchAd(context: Context, view: View?, posId: String) {
        fetchStartTime = System.currentTimeMillis()
        ad = SplashAD(
                context,
                view,
                posId,
                splashListener,
                0
        )
        // fetchAdOnly loads without displaying; the loaded ad reaches the caller through
        // loadSuccess and is displayed only through showAd.
        ad!!.fetchAdOnly()
    }

    fun setCallback(callback: AdSDKListener<SplashAD>) {
        listener = callback
    }

    fun showAd(ad: SplashAD?, view: ViewGroup?) {
        // Both the ad and a container are required; a missing ad or a missing container reports
        // the same error code.
        if (ad != null && view != null) {
            ad.showAd(view)
        } else {
            // ad not loaded or no container
            listener?.onErr(-1100004, "")
        }
    }
}
