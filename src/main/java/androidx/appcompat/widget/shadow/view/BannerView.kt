/*
 * Wraps the openadsdk banner ("express") ad flow: it requests one ad sized to the given width and
 * height, pulls display data out of the returned ad by reflection into a BannerEntity, and
 * forwards SDK events to an AdSDKListener. showExpressAd loads and renders in one go into a
 * container. loadExpressAd only loads and hands the ad back through the listener, and
 * onlyShowBannerView renders such a preloaded ad later. bindAdListener moves the rendered view
 * into mExpressContainer, so that field must be set before render is called. The reflected Field
 * objects are cached on the instance after the first lookup.
 */
package androidx.appcompat.widget.shadow.view

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.appcompat.widget.shadow.dialog.DislikeDialog
import androidx.appcompat.widget.shadow.interfaces.AdSDKListener
import androidx.appcompat.widget.shadow.model.AdvConfigBean
import androidx.appcompat.widget.shadow.model.BannerEntity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

import java.lang.reflect.Field

class BannerView {

    val TAG = "BannerView"
    /**
     * Set to true on the first onDownloadActive event; nothing in this class resets it.
     */
    var mHasShowDownloadActive = false
    /**
     * Holds the first ad of the most recent successful load from either load method; each new load
     * overwrites it.
     */
    var mTTAd: TTNativeExpressAd? = null
    var adBannerCallback: AdSDKListener<TTNativeExpressAd>? = null
    /**
     * Target for the rendered ad view; showExpressAd and onlyShowBannerView set it, loadExpressAd
     * does not.
     */
    var mExpressContainer: FrameLayout? = null
    private var mContext: Context? = null
    /**
     * Stamped just before render() so the render success or fail logs show elapsed milliseconds.
     */
    var startTime: Long = 0
    /**
     * Each Field is looked up once per BannerView instance and reused on later extractions, so all
     * ads handled by one instance must share the same internal class layout.
     */
    private var field_tt_c: Field? = null
    private var field_tt_c_l: Field? = null
    private var field_tt_title: Field? = null
    private var field_tt_c_h: Field? = null
    private var field_tt_a: Field? = null
    private var field_tt_ad: Field? = null
    private var field_tt_ad_f: Field? = null
    private var field_tt_c_c: Field? = null
    private var field_tt_c_c_a: Field? = null

    /**
     * 绑定广告的交互、dislike 及下载监听
     */
    private fun bindAdListener(ad: TTNativeExpressAd?) {
        // Render success clears the container and adds the SDK-built view, so each successful
        // render replaces whatever banner was shown before.
        ad?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                adBannerCallback?.onADClick()
            }

            override fun onAdShow(view: View, type: Int) {
                adBannerCallback?.onADShow()
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime))
                adBannerCallback?.onErr(code, msg)
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime))
                // The listener's onADEnd is what signals a successful render here, not the end of
                // display.
                adBannerCallback?.onADEnd()
                if (mExpressContainer != null) {
                    mExpressContainer?.removeAllViews()
                    mExpressContainer?.addView(view)
                }
            }
        })
        // Only the default SDK dislike popup is used from this path; the custom DislikeDialog
        // branch is never reached from here.
        bindDislike(ad, false)
        // 交互类型 4 为下载类广告
        if (ad == null || ad.interactionType != 4) {
            return
        }
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {}
            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true
                }
            }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String) {
            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String) {
            }

            override fun onInstalled(fileName: String?, appName: String) {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String) {
            }
        })
    }

    /**
     * 广告关闭回调
     */
    private fun bindDislike(ad: TTNativeExpressAd?, customStyle: Boolean) {
        if (customStyle) {
            //使用自定义样式
            val filterWords: List<FilterWord> = ad?.filterWords ?: return
            if (filterWords.isNullOrEmpty()) {
                return
            }
            val dislikeDialog = DislikeDialog(mContext, filterWords)
            // Picking any reason only empties the container; unlike the default branch it does not
            // call onADClean.
            dislikeDialog.setOnDislikeItemClick { filterWord -> mExpressContainer?.removeAllViews() }
            ad.setDislikeDialog(dislikeDialog)
            return
        }
        //使用默认模板中默认dislike弹出样式
        ad?.setDislikeCallback(ActivityUtils.getTopActivity(), object : TTAdDislike.DislikeInteractionCallback {
            // Removes the banner and tells the listener it was cleared; cancel and refuse leave
            // the banner in place.
            override fun onSelected(position: Int, value: String) {
                //用户选择不喜欢原因后，移除广告展示
                if (mExpressContainer != null) {
                    mExpressContainer?.removeAllViews()
                }
                adBannerCallback?.onADClean()
            }

            override fun onCancel() {
            }

            override fun onRefuse() {
            }
        })
    }

    /**
     * Loads one banner, reports its BannerEntity, then renders it. The container is emptied up
     * front so a failed load leaves it blank. Does nothing if the SDK native handle is null.
     */
    fun showExpressAd(
            mTTAdNative: TTAdNative?,
            planBean: AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean,
            expressViewWidth: Int,
            expressViewHeight: Int,
            mExpressContainer: FrameLayout) {
        if (mTTAdNative == null) {
            return
        }
        mContext = ActivityUtils.getTopActivity()
        this.mExpressContainer = mExpressContainer
        mExpressContainer.removeAllViews()
        //创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
                .setCodeId(planBean.tagid)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth.toFloat(), expressViewHeight.toFloat()) //期望模板广告view的size
                .build()
        //请求广告，对请求回调的广告作渲染处理
        LogUtils.d("devlog", "请求穿山甲ing")
        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.d(TAG, "load error : $code, $message")
                mExpressContainer.removeAllViews()
                adBannerCallback?.onErr(code, message)
            }

            // An empty result is reported as error -1100004 with an empty message, the same way a
            // null ad is handled below.
            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                if (ads.isNullOrEmpty()) {
                    adBannerCallback?.onErr(-1100004, "")
                    return
                }
                mTTAd = ads[0]
                val entity: BannerEntity = extractTopicAndLandingPageUrl(mTTAd)
                // Interaction type 4 marks the ad as an app-download ad, matching the
                // download-listener check in bindAdListener.
                entity.appAd = (mTTAd?.interactionType == 4)
                entity.type = "toutiaosdk-sdk"
                adBannerCallback?.getBannerEntity(entity)
                // The layout listener only unregisters itself on the first layout pass and does no
                // other work.
                mExpressContainer.viewTreeObserver
                        .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                mExpressContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        })
                if (mTTAd != null) {
                    bindAdListener(mTTAd)
                    startTime = System.currentTimeMillis()
                    mTTAd?.render()
                } else {
                    adBannerCallback?.onErr(-1100004, "")
                }
            }
        })
    }

    /**
     * Renders an ad that was already loaded, for example one passed to the listener by
     * loadExpressAd. The entity sent here gets neither appAd nor type set.
     */
    fun onlyShowBannerView(ttNativeExpressAd: TTNativeExpressAd, frameLayout: FrameLayout) {
        mExpressContainer = frameLayout
        var entity: BannerEntity = extractTopicAndLandingPageUrl(ttNativeExpressAd)
        adBannerCallback?.getBannerEntity(entity)
        bindAdListener(ttNativeExpressAd)
        startTime = System.currentTimeMillis()
        ttNativeExpressAd.render()
    }

    fun setAdCallback(callback: AdSDKListener<TTNativeExpressAd>) {
        this.adBannerCallback = callback
    }

    /**
     * Only loads the ad: no container is touched and nothing is rendered. The caller gets the ad
     * through loadSuccess and an entity carrying it through setCsjBean, and can render it later
     * with onlyShowBannerView.
     */
    fun loadExpressAd(
            mTTAdNative: TTAdNative,
            planBean: AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean,
            expressViewWidth: Int,
            expressViewHeight: Int,
    ) {
        mContext = ActivityUtils.getTopActivity()
        //创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
                .setCodeId(planBean.tagid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setIsAutoPlay(false)
                .setExpressViewAcceptedSize(expressViewWidth.toFloat(), expressViewHeight.toFloat()) //期望模板广告view的size
                .build()
        //请求广告
        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.d(TAG, "load error : $code, $message")
                if (adBannerCallback != null) {
                    adBannerCallback?.onErr(code, message)
                }
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                if (ads.isNullOrEmpty()) {
                    if (adBannerCallback != null) {
                        adBannerCallback?.onErr(-1100004, "")
                    }
                    return
                }
                mTTAd = ads[0]
                var entity: BannerEntity = extractTopicAndLandingPageUrl(mTTAd)
                adBannerCallback?.loadSuccess(mTTAd)
                entity.setCsjBean(mTTAd)
                entity.type = "toutiaosdk-sdk"
                adBannerCallback?.getBannerEntity(entity)
            }
        })
    }


    /**
     * 利用反射获取穿山甲信息
     */
    private fun extractTopicAndLandingPageUrl(nativeAd: TTNativeExpressAd?): BannerEntity {
        val entity = BannerEntity()
        try {
            val adData: Any
            if (field_tt_c == null) {
                // A null ad throws here and is caught, giving an empty entity.
                field_tt_c = findField(nativeAd!!, "c")
            }
            val tt_c_ = field_tt_c ?: return entity
            tt_c_.isAccessible = true
            adData = tt_c_[nativeAd] ?: return entity

            //App信息
            if (field_tt_ad == null) {
                field_tt_ad = findField(adData, "ad")
                field_tt_ad?.isAccessible = true
            }
            // A missing field or null value makes the cast throw, ending extraction through the
            // catch block.
            val tt_ad_ = field_tt_ad?.get(adData) as Any
            if (field_tt_ad_f == null) {
                field_tt_ad_f = findField(tt_ad_, "f")
                field_tt_ad_f?.isAccessible = true
            }
            val appEntity = BannerEntity.AppEntity()
            appEntity.appName = field_tt_ad_f?.get(tt_ad_) as String
            if (field_tt_c_c == null) {
                field_tt_c_c = findField(adData, "c")
                field_tt_c_c?.isAccessible = true
            }
            val c_c_ = field_tt_c_c?.get(adData) as Any
            if (field_tt_c_c_a == null) {
                field_tt_c_c_a = findField(c_c_, "a")
                field_tt_c_c_a?.isAccessible = true
            }
            appEntity.appLogoUrl = field_tt_c_c_a?.get(c_c_) as String
            entity.appEntity = appEntity
            if (field_tt_c_h == null) {
                field_tt_c_h = findField(adData, "h")
                field_tt_c_h?.isAccessible = true
            }

            //Banner Image
            val tt_c_h_ = field_tt_c_h?.get(adData)
            val list: List<*> = tt_c_h_ as List<*>
            // An empty list throws IndexOutOfBounds, which is also caught; a null first element
            // returns the entity early.
            val imageData = list[0] ?: return entity
            if (field_tt_a == null) {
                field_tt_a = findField(imageData, "a")
                field_tt_a?.isAccessible = true
            }
            val tt_a_ = field_tt_a?.get(imageData) as String
            entity.bannerImageUrl = tt_a_

            //Banner Content
            if (field_tt_c_l == null) {
                field_tt_c_l = findField(adData, "l")
            }
            val tt_c_l_ = field_tt_c_l ?: return entity
            tt_c_l_.isAccessible = true
            // If the field holds null, toString yields the text "null" instead of leaving
            // bannerContent unset.
            entity.bannerContent = tt_c_l_[adData].toString()

            //Banner Title
            if (field_tt_title == null) {
                field_tt_title = findField(adData, "n")
            }
            val tt_title_ = field_tt_title ?: return entity
            tt_title_.isAccessible = true
            entity.bannerTitle = tt_title_[adData].toString()
        } catch (e: Exception) {
        }
        return entity
    }

    /**
     * Searches the object's class and then each superclass for a declared field of that name,
     * stopping before Object. It returns null when no class has the field, and also when fieldName
     * is null, because that exception is caught by the outer try.
     */
    fun findField(`object`: Any, fieldName: String?): Field? {
        try {
            var cls: Class<*> = `object`.javaClass
            while (cls != Any::class.java) {
                try {
                    return cls.getDeclaredField(fieldName)
                } catch (e: NoSuchFieldException) {
                    // Moves up to the parent class because getDeclaredField only sees fields
                    // declared on that exact class, not inherited ones.
                    cls = cls.superclass
                }
            }
        } catch (e: java.lang.Exception) {
        }
        return null
    }
}
