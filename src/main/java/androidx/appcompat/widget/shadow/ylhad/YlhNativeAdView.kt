/*
 * Requests one native ad through the SDK's NativeUnifiedAD, reports the result to an
 * AdSDKListener, and later draws a chosen ad into a caller's FrameLayout. The caller sets the
 * callback first and then calls loadNativeAd. The listener's onADLoaded wraps the first ad in a
 * BannerEntity and passes it to getBannerEntity. showNativeAd takes that ad data back, inflates
 * the layout and sets the view fields and mAQuery. renderAdUi and updateAdAction read those
 * fields, so they only work after showNativeAd has set them. Clicks, exposure, errors and status
 * changes from the bound ad go to the same callback.
 */
package androidx.appcompat.widget.shadow.ylhad

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener
import androidx.appcompat.widget.shadow.model.BannerEntity

import com.androidquery.AQuery
import com.androidquery.callback.AjaxStatus
import com.androidquery.callback.BitmapAjaxCallback
import com.bumptech.glide.Glide
import com.lanrorex.bizlib.R
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError

class YlhNativeAdView {

    private val TAG = "gdt_ad"
    /**
     * Passed to loadData, so only one ad is requested, and onADLoaded only reads index 0.
     */
    private val AD_COUNT = 1
    private var mContext: Context? = null
    private var mAdManager: NativeUnifiedAD? = null
    private var mAdData: NativeUnifiedADData? = null
    private var mAQuery: AQuery? = null
    private var MSG_INIT_AD = 0
    private var mImagePoster: ImageView? = null
    private var mADInfoContainer: RelativeLayout? = null
    private var mDownloadButton: Button? = null
    private var mCTAButton: Button? = null
    private var mContainer: NativeAdContainer? = null
    /**
     * Because this is true, the download button goes into customClickableViews rather than
     * clickableViews when the ad is bound.
     */
    private val mBindToCustomView = true
    /**
     * Holds the layout inflated by the most recent showNativeAd call; each call replaces it.
     */
    var view: View? = null

    /**
     * Stays null until setYlhShowNativeAdCallback is called; every use goes through a null-safe
     * call, so events are dropped while it is unset.
     */
    private var ylhShowNativeAdCallback : AdSDKListener<NativeUnifiedADData>? = null
    /**
     * 视图中渲染广告内容
     *
     * @param ad
     */
    private fun renderAdUi(ad: NativeUnifiedADData) {
        // Picks the layout fields by pattern type. Types 1 and 2 show the icon and poster, type 3
        // fills three images, and type 4 puts imgUrl in the logo slot and clears the poster. Any
        // other value leaves the inflated layout unchanged.
        val patternType: Int = ad.getAdPatternType()
        if (patternType == 1 || patternType == 2) {
            mImagePoster!!.visibility = View.VISIBLE
            mAQuery!!.id(R.id.img_logo).image(ad.iconUrl, false, true)
            mAQuery!!.id(R.id.img_poster).image(ad.imgUrl, false, true, 0, 0, object : BitmapAjaxCallback() {
                // If the image library returns no bitmap, Glide loads the same URL into the view
                // instead; a null view skips both.
                override fun callback(url: String, iv: ImageView?, bm: Bitmap?, status: AjaxStatus) {
                    if (iv != null) {
                        iv.visibility = View.VISIBLE
                        if (bm != null) {
                            iv.setImageBitmap(bm)
                        } else {
                            Glide.with(iv).load(url).into(iv)
                        }

                        Log.d(TAG, "onADExposed: 1")
                    }
                }
            })
            mAQuery!!.id(R.id.text_title).text(ad.title)
            mAQuery!!.id(R.id.text_desc).text(ad.desc)
        } else if (patternType == 3) {
            // Needs imgList to hold at least three String entries; with fewer, the index or the
            // cast throws.
            mAQuery!!.id(R.id.img_1).image(ad.imgList[0] as String, false, true)
            mAQuery!!.id(R.id.img_2).image(ad.imgList[1] as String, false, true)
            mAQuery!!.id(R.id.img_3).image(ad.imgList[2] as String, false, true)
            mAQuery!!.id(R.id.native_3img_title).text(ad.title)
            mAQuery!!.id(R.id.native_3img_desc).text(ad.desc)
        } else if (patternType == 4) {
            mAQuery!!.id(R.id.img_logo).image(ad.imgUrl, false, true)
            mAQuery!!.id(R.id.img_poster).clear()
            mAQuery!!.id(R.id.text_title).text(ad.title)
            mAQuery!!.id(R.id.text_desc).text(ad.desc)
        }
    }

    var nativeADUnifiedListener: NativeADUnifiedListener = object : NativeADUnifiedListener {
        override fun onADLoaded(list: List<NativeUnifiedADData?>?) {
            // A null or empty result reports error code -1100004 with an empty message.
            if (null != list && !list.isEmpty()) {
                mAdData = list.get(0)

                // With no callback set, the ad is still kept in mAdData but no one is told about
                // it.
                if (ylhShowNativeAdCallback != null){
                    val bannerEntity = BannerEntity()
                    bannerEntity.bannerTitle = mAdData?.title
                    bannerEntity.bannerContent = mAdData?.desc
                    bannerEntity.bannerImageUrl = mAdData?.imgUrl
                    // The raw ad object goes into the entity along with the copied text and image
                    // fields, tagged with a fixed type string.
                    bannerEntity.gdtBean = mAdData
                    bannerEntity.type = "gdtsdk-sdk"
                    bannerEntity.isAppAd = mAdData?.isAppAd
                    ylhShowNativeAdCallback?.getBannerEntity(bannerEntity)
                }
            } else {
                ylhShowNativeAdCallback?.onErr(-1100004, "")
            }
        }

        override fun onNoAD(adError: AdError?) {
            Log.d(TAG, "onNoAd error code: " + adError!!.errorCode + ", error msg: " + adError.errorMsg)
            if (ylhShowNativeAdCallback != null) {
                ylhShowNativeAdCallback?.onErr(adError.errorCode, adError.errorMsg)
            }
        }
    }

    fun setYlhShowNativeAdCallback(callback: AdSDKListener<NativeUnifiedADData>) {
        ylhShowNativeAdCallback = callback
    }

    /**
     * load adview, where adId is ad unitID
     *
     * @param context
     */
    fun loadNativeAd(context: Context, adId : String?) {
        mContext = context
        // A new manager is built on every call, and all of them share the one listener above.
        mAdManager = NativeUnifiedAD(mContext, adId, nativeADUnifiedListener)
        // Destroys the previously held ad before the new request; onADLoaded then replaces
        // mAdData.
        if (mAdData != null) {
            mAdData!!.destroy()
            mAdData = null
        }
        if (mAdManager != null) {
            mAdManager!!.loadData(AD_COUNT)
        }
    }

    /**
     * param ad  .AD data
     * param frameLayout . parent view
     */
    fun showNativeAd(context: Context, ad: NativeUnifiedADData, frameLayout: FrameLayout) {
        view = View.inflate(context, R.layout.item_native, null)
        mImagePoster = view!!.findViewById(R.id.img_poster)
        mADInfoContainer = view!!.findViewById(R.id.ad_info_container)
        mDownloadButton = view!!.findViewById(R.id.btn_download)
        mCTAButton = view!!.findViewById(R.id.btn_cta)
        mContainer = view!!.findViewById(R.id.native_ad_container)
        // Roots AQuery at R.id.root of this inflated layout, so the id lookups in renderAdUi
        // resolve inside it.
        mAQuery = AQuery(view!!.findViewById<View>(R.id.root))

        frameLayout.addView(view)
        // Runs only after the fields above are set, because renderAdUi dereferences mImagePoster
        // and mAQuery.
        renderAdUi(ad)

        val clickableViews: MutableList<View?> = java.util.ArrayList()
        val customClickableViews: MutableList<View?> = java.util.ArrayList()
        if (mBindToCustomView) {
            customClickableViews.add(mDownloadButton)
        } else {
            clickableViews.add(mDownloadButton)
        }

        var mediaView : View? = null
        // Chooses the media view by type: 1 and 4 use the poster, 2 adds none, and any other type
        // uses the three-image container. For a type 2 ad, clickableViews stays empty, since the
        // download button went into the custom list.
        if (ad.getAdPatternType() == 1
            || ad.getAdPatternType() == 4
        ) {
           mediaView = mImagePoster
            clickableViews.add(mediaView)
        } else if (ad.getAdPatternType() != 2) {
            mediaView = view!!.findViewById(R.id.native_3img_ad_container)
            clickableViews.add(mediaView)
        }
        // Falls back to the inflated view's context when loadNativeAd was never called on this
        // instance.
        mContext = if (mContext == null) view!!.context else mContext
        ad.bindAdToView(mContext, mContainer, null, clickableViews, customClickableViews)
        if (ad.getAdPatternType() == 1
            || ad.getAdPatternType() == 4
        ) {
            mediaView = mImagePoster
        } else {
            mediaView = view!!.findViewById(R.id.native_3img_ad_container)
        }
        clickableViews.add(mediaView)
        // The status-change event redraws the download button label, so its text follows the ad's
        // app status.
        ad.setNativeAdEventListener(object : NativeADEventListener {
            override fun onADClicked() {
                Log.d(TAG, "onADClicked:  clickUrl: " + NativeUnifiedADData.ext["clickUrl"])
                ylhShowNativeAdCallback?.onADClick()
            }

            override fun onADError(error: AdError) {
                val code = error.errorCode
                Log.d(TAG, "onADError error code :" + code + "  error msg: " + error.errorMsg)
                ylhShowNativeAdCallback?.onErr(code, error.errorMsg)
            }

            override fun onADExposed() {
                Log.d(TAG, "onADExposed: 2")
                ylhShowNativeAdCallback?.onADShow()
            }

            override fun onADStatusChanged() {
                Log.d(TAG, "onADStatusChanged: ")
                updateAdAction(mDownloadButton, ad)
            }
        })
        // Sets the first label before any status event arrives.
        updateAdAction(mDownloadButton, ad)
        val clickViews: MutableList<View?> = java.util.ArrayList()
        clickViews.add(mCTAButton)
        ad.bindCTAViews(clickViews)
        val ctaStr = ad.getCTAText()
        // When the SDK gives CTA text, the CTA button takes over. The download button is set to
        // INVISIBLE, so it keeps its layout space.
        if (!TextUtils.isEmpty(ctaStr)) {
            mCTAButton!!.setText(ctaStr)
            mCTAButton!!.visibility = View.VISIBLE
            mDownloadButton!!.visibility = View.INVISIBLE
        }
    }

    /**
     * A non-app ad always gets the default label. An app ad is labeled by getAppStatus, and status
     * 4 shows the progress, so a progress of 37 gives "37%". Unlisted statuses fall back to the
     * same label as non-app ads.
     */
    fun updateAdAction(button: Button?, ad: NativeUnifiedADData) {
        if (!ad.isAppAd()) {
            button!!.text = "浏览"
            return
        }
        when (ad.getAppStatus()) {
            0 -> button!!.text = "下载"
            2 -> button!!.text = "更新"
            4 -> {
                val progressStr = ad.getProgress().toString()
                val progress = "$progressStr%"
                button!!.text = progress
            }
            8 -> button!!.text = "安装"
            16 -> button!!.setText("下载失败，重新下载")
            1 -> button!!.setText("启动")
            else -> button!!.setText("浏览")
        }
    }
}
