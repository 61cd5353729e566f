/*
 * Wraps the ad SDK's rewarded-video request: it builds an AdSlot from the plan's tagid, asks the
 * SDK for a rewarded video, and relays load, show, click, close, completion and error events to
 * the one AdSDKListener given to setShowAdCallback. loadAndPlayVideoAd attaches interaction and
 * download listeners and shows the ad on the top activity as soon as the video is cached.
 * rewardedVideoAd only stores the ad and hands it to loadSuccess, so the caller decides when to
 * show it. Both paths write the same mttRewardVideoAd and mIsLoaded, so each load replaces the
 * previous ad. The callback should be set before loading, because events that arrive while it is
 * null are only logged.
 */
package androidx.appcompat.widget.shadow.view

import android.util.Log

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener
import androidx.appcompat.widget.shadow.model.AdvConfigBean

import app.core.util.CommonParams

import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * 激励视频广告view 封装
 */
class RewardedVideoAdView {

    val TAG = "RewardedVideoAdView"

    /**
     * Set to false when a new ad object arrives and to true once the SDK reports its video cached,
     * so it only describes the ad currently held in mttRewardVideoAd.
     */
    private var mIsLoaded = false  //视频是否缓存完成

    /**
     * One listener shared by both load paths; each setShowAdCallback call replaces it, and while
     * it is null every relayed event is dropped.
     */
    private var showAdCallback: AdSDKListener<TTRewardVideoAd>? = null

    /**
     * 获取广告类型描述
     * 0-普通激励视频
     * 1-Playable激励视频
     * 2-纯Playable
     * 其他为未知类型
     */
    fun getAdType(type: Int): String {
        // Only feeds log lines: for example, 1 gives "Playable激励视频，type=1", and any value outside
        // 0..2, such as 5, falls to the unknown label.
        when (type) {
            0 -> return "普通激励视频，type=$type"
            1 -> return "Playable激励视频，type=$type"
            2 -> return "纯Playable，type=$type"
            else -> return "未知类型+type=$type"
        }
    }

    /**
     * 加载并播放视频
     * mTTAdNative 广告加载实例
     * planBean 广告配置
     * mIsExpress 是否设置模板广告尺寸
     */
    fun loadAndPlayVideoAd(
        mTTAdNative: TTAdNative?,
        planBean: AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean,
        mIsExpress: Boolean
    ) {
        // A null native instance returns silently, so the caller's listener receives no error or
        // other callback.
        if (mTTAdNative == null) {
            return
        }
        //创建广告请求参数AdSlot
        var adSlot: AdSlot.Builder? = null
        Log.d("Callback ", "APPID = ${planBean.tagid.toString()}")
        // The express branch accepts a 0x0 express size, while rewardedVideoAd uses 500x500;
        // otherwise both branches set the same code id, deep-link support, reward name and amount
        // 3.
        if (mIsExpress) {
            adSlot = AdSlot.Builder()
                .setCodeId(planBean.tagid.toString())
                .setSupportDeepLink(true)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setExpressViewAcceptedSize(0f, 0f)
        } else {
            adSlot = AdSlot.Builder()
                .setCodeId(planBean.tagid.toString())
                .setSupportDeepLink(true)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3) //奖励的数量
        }
        adSlot?.let {
            // The request adds the device id as user id, a fixed media extra and vertical
            // orientation; the listener below drives the rest of the flow up to playback.
            mTTAdNative.loadRewardVideoAd(
                it.setUserID(CommonParams.getDeviceId())//用户id
                    .setMediaExtra("media_extra") //附加参数
                    .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向：竖屏
                    .build()
                , object : TTAdNative.RewardVideoAdListener {
                    // A load failure is passed on with the SDK's own code and message.
                    override fun onError(code: Int, message: String) {
                        Log.e(TAG, "Callback --> onError: $code, $message")
                        showAdCallback?.onErr(code, message)
                    }

                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                        Log.e(TAG, "Callback --> onRewardVideoAdLoad")
                        Log.e(
                            TAG,
                            "rewardVideoAd loaded 广告类型：" + getAdType(ad.getRewardVideoAdType())
                        )
                        // The cached flag is reset before the new ad is stored, so a cached state
                        // from an earlier ad does not carry over.
                        mIsLoaded = false
                        mttRewardVideoAd = ad
                        // The `!!` holds because the ad was assigned on the line above; listeners
                        // are attached here, before start is called from onRewardVideoCached, so
                        // show and close events reach showAdCallback.
                        mttRewardVideoAd!!.setRewardAdInteractionListener(object :
                            TTRewardVideoAd.RewardAdInteractionListener {
                            override fun onAdShow() {
                                Log.d(TAG, "Callback --> rewardVideoAd show")
                                showAdCallback?.onADShow()
                            }

                            override fun onAdVideoBarClick() {
                                Log.d(TAG, "Callback --> rewardVideoAd bar click")
                                showAdCallback?.onADClick()
                            }

                            override fun onAdClose() {
                                Log.d(TAG, "Callback --> rewardVideoAd close")
                                showAdCallback?.onADClose()
                            }

                            override fun onVideoComplete() {
                                Log.d(TAG, "Callback --> rewardVideoAd complete")
                                showAdCallback?.onADEnd()
                            }

                            override fun onVideoError() {
                                Log.e(TAG, "Callback --> rewardVideoAd error")
                                // A playback error is reported with the fixed code -1100007 and an
                                // empty message, which keeps it apart from load errors that carry
                                // SDK codes.
                                showAdCallback?.onErr(-1100007, "")
                            }

                            // Reward verification is only logged; the second amount and name pair
                            // is ignored, and showAdCallback is not told whether the reward was
                            // granted.
                            override fun onRewardVerify(
                                rewardVerify: Boolean, rewardAmount: Int, rewardName: String,
                                rewardAmount2: Int, rewardName2: String
                            ) {
                                val log = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                        " name:" + rewardName
                                Log.e(TAG, "Callback --> $log")
                            }

                            // A skip is only logged; the caller still learns the ad ended through
                            // onAdClose.
                            override fun onSkippedVideo() {
                                Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo")
                            }
                        })
                        //设置下载相关的监听器
                        mttRewardVideoAd!!.setDownloadListener(object : TTAppDownloadListener {
                            override fun onIdle() {
                                // Clearing the flag on idle lets the next active download log its
                                // hint again.
                                mHasShowDownloadActive = false
                            }

                            override fun onDownloadActive(
                                totalBytes: Long,
                                currBytes: Long,
                                fileName: String?,
                                appName: String
                            ) {
                                Log.d(
                                    "DML",
                                    "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName
                                )
                                // Progress is logged on every callback, but the hint is logged
                                // once per active stretch until onIdle resets the flag.
                                if (!mHasShowDownloadActive) {
                                    mHasShowDownloadActive = true
                                    Log.d(TAG, "下载中，点击下载区域暂停")
                                }
                            }

                            override fun onDownloadPaused(
                                totalBytes: Long,
                                currBytes: Long,
                                fileName: String?,
                                appName: String
                            ) {
                                Log.d(
                                    "DML",
                                    "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName
                                )
                                Log.d(TAG, "下载暂停，点击下载区域继续")
                            }

                            override fun onDownloadFailed(
                                totalBytes: Long,
                                currBytes: Long,
                                fileName: String?,
                                appName: String
                            ) {
                                Log.d(
                                    "DML",
                                    "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName
                                )
                                Log.d(TAG, "下载失败，点击下载区域重新下载")
                            }

                            override fun onDownloadFinished(
                                totalBytes: Long,
                                fileName: String?,
                                appName: String
                            ) {
                                Log.d(
                                    "DML",
                                    "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName
                                )
                                Log.d(TAG, "下载完成，点击下载区域重新下载")
                            }

                            override fun onInstalled(fileName: String?, appName: String) {
                                Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName)
                                Log.d(TAG, "安装完成，点击下载区域打开")
                            }
                        })

                    }

                    // The SDK calls this after onRewardVideoAdLoad, which has already stored the
                    // ad, so the `!!` refers to the ad just loaded.
                    override fun onRewardVideoCached() {
                        Log.e(TAG, "Callback --> onRewardVideoCached")
                        mIsLoaded = true
                        //缓存完成后直接展示广告
                        start(mttRewardVideoAd!!)
                    }
                })
        }

    }

    /**
     * Load-only path: no interaction or download listener is attached to this ad, so its show,
     * click, close and completion events are not relayed unless the caller attaches its own; the
     * ad goes to loadSuccess for the caller to play, for example with start. It uses the fixed
     * user id "user123" rather than the device id.
     */
    fun rewardedVideoAd(
        mTTAdNative: TTAdNative,
        planBean: AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean,
        mIsExpress: Boolean
    ) {
        val adSlot: AdSlot.Builder = if (mIsExpress) {
            AdSlot.Builder()
                .setCodeId(planBean.tagid.toString())
                .setSupportDeepLink(true)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setExpressViewAcceptedSize(500f, 500f)
        } else {
            AdSlot.Builder()
                .setCodeId(planBean.tagid.toString())
                .setSupportDeepLink(true)
                .setRewardName("金币")
                .setRewardAmount(3)
        }
        mTTAdNative.loadRewardVideoAd(
            adSlot.setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(TTAdConstant.VERTICAL)
                .build(), object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    Log.e(TAG, "Callback --> onError: " + code + ", " + message)
                    showAdCallback?.onErr(code, message)
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    Log.e(TAG, "Callback --> onRewardVideoAdLoad")
                    Log.e(
                        TAG,
                        "rewardVideoAd loaded 广告类型：" + getAdType(ad.rewardVideoAdType)
                    )
                    mIsLoaded = false
                    mttRewardVideoAd = ad
                    // loadSuccess fires before caching finishes, so mIsLoaded is still false when
                    // the caller receives the ad.
                    showAdCallback?.loadSuccess(ad)

                }

                override fun onRewardVideoCached() {
                    Log.e(TAG, "Callback --> onRewardVideoCached")
                    // Only the flag changes here; unlike loadAndPlayVideoAd, nothing is shown
                    // automatically.
                    mIsLoaded = true
                }
            })
    }

    /**
     * Must be called before either load method to receive that load's callbacks.
     */
    fun setShowAdCallback(callback: AdSDKListener<TTRewardVideoAd>) {
        showAdCallback = callback
    }

    /**
     * Shared by the download listener callbacks of the ad loaded by loadAndPlayVideoAd; it is set
     * on the first active progress and cleared on idle.
     */
    var mHasShowDownloadActive = false

    /**
     * Holds the most recent ad from either load path; each onRewardVideoAdLoad overwrites it.
     */
    var mttRewardVideoAd: TTRewardVideoAd? = null

    /**
     * The ad is shown on whichever activity ActivityUtils reports as topmost at call time, under
     * the SDK's custom scene with the label "scenes_test"; the parameter shadows the field of the
     * same name.
     */
    fun start(mttRewardVideoAd: TTRewardVideoAd) {
        mttRewardVideoAd.showRewardVideoAd(
            ActivityUtils.getTopActivity(),
            TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
            "scenes_test"
        )
    }
}
