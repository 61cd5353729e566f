/*
 * Fetches an ad for an ad spot from the advert repository, draws its first image into a
 * FrameLayout and reports load, click and failure through a listener. showBanner wraps the
 * director's listener so that each event is logged with the material id, then calls
 * getBnnerAdvDetail, which stores that listener in the static bannerCallback before getAdDetail
 * copies it for the request. When the response arrives on the main thread, initFrameLayoout
 * replaces the container's children with an ImageView, saves the bean in lequBean and wires a
 * click handler. Splash, interstitial, video and the showBanner overload taking a FrameLayout do
 * nothing.
 */
package androidx.appcompat.widget.shadow.xmanager.platform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.interfaces.AdSDKListener;
import androidx.appcompat.widget.shadow.interfaces.AdSDKWrappedListener;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.model.ZdzjAdBean;
import androidx.appcompat.widget.shadow.xmanager.AdvLogManager;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;

import app.advert.api.AdvRepository;
import app.net.ApiObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LequAdManager extends AbsAdPlatformManager {
    /**
     * LiveEventBus channel key that a banner click posts its BannerEntity to.
     */
    public static String TYPE_BANNER = "lequ_type_banner";
    public static String TYPE_VIDEO = "lequ_type_video";
    /**
     * This is static and holds whichever listener getBnnerAdvDetail set last; each request keeps
     * the listener that was set when it started.
     */
    public static AdSDKListener<ZdzjAdBean> bannerCallback;
    /**
     * Set only by initFrameLayoout when a callback is present; the showBanner wrapper reads it for
     * the material id and logs an empty string while it is null.
     */
    public ZdzjAdBean lequBean;

    @Override
    public void init() {

    }

    @Override
    public void showSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener splashListener) {

    }

    @Override
    public void showInterstitial(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener adSDKListener) {

    }

    /**
     * With a null callback the container is still cleared and given an empty ImageView, but no
     * image loads, no bean is stored and no click handler is set.
     */
    private void initFrameLayoout(ZdzjAdBean lequBean, FrameLayout frameLayout, AdSDKListener<ZdzjAdBean> callback) {
        ImageView imageView = new ImageView(frameLayout.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Clearing first keeps repeated loads into the same container from stacking image views.
        frameLayout.removeAllViews();
        frameLayout.addView(imageView);
        if (callback != null) {
            BannerEntity bannerEntity = new BannerEntity();
            bannerEntity.setType("zdzj");
            bannerEntity.setBannerTitle(lequBean.getTitle());
            bannerEntity.setBannerContent(lequBean.getContent());
            bannerEntity.setWebUrl(lequBean.getTargetUrl());
            List<String> materialUrl = lequBean.getMaterialUrl();
            // Stored before any callback fires, so the wrapper's "show" log in showBanner already
            // sees this bean's material id.
            this.lequBean = lequBean;
            // Only the first material URL is used; with an empty list the listener gets
            // getBannerEntity(null) and the image stays blank, yet a click still posts the entity.
            if (materialUrl.size() > 0) {
                String url = materialUrl.get(0);
                bannerEntity.setBannerImageUrl(url);
                Glide.with(frameLayout.getContext()).load(url).into(imageView);
                callback.getBannerEntity(bannerEntity);
            } else {
                callback.getBannerEntity(null);
            }
            frameLayout.setOnClickListener(v -> {
                // The click first posts the entity on TYPE_BANNER, then onADClick lets the
                // showBanner wrapper log "click" before passing it on.
                LiveEventBus.get(TYPE_BANNER).post(bannerEntity);
                if (callback != null) {
                    callback.onADClick();
                }
            });

        }
    }

    /**
     * Expects bannerCallback to be set already, which getBnnerAdvDetail does.
     */
    public void getAdDetail(String adSpot, String appId, FrameLayout frameLayout) {
        // Copied into a local so that a later request overwriting the static field cannot redirect
        // this response.
        AdSDKListener<ZdzjAdBean> requestCallback = bannerCallback;
        Map<String, Object> params = new HashMap<>();
        params.put("adverid", adSpot);
        params.put("appid", appId);
        params.put("packname", frameLayout.getContext().getPackageName());
        // Results are moved to the main thread because onResult changes views.
        AdvRepository.fetchZdzjAdDetail(params).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ApiResponse<ZdzjAdBean>>(null, false) {

            @Override
            public void onError(@NonNull ApiException error) {
                if (requestCallback != null) {
                    requestCallback.onErr(-1100004, error.getMessage());
                }
            }

            @Override
            public void onResult(@NonNull ApiResponse<ZdzjAdBean> apiResponse) {
                // If the container's activity is gone, the response is dropped: neither success
                // nor error reaches the listener.
                if (!ActivityUtils.isActivityAlive(frameLayout.getContext())) {
                    return;
                }
                // Success needs both the success flag and non-null data; otherwise the server's
                // code and message go to onErr.
                if (apiResponse.isSucceed() && apiResponse.getData() != null) {
                    if (requestCallback != null) {
                        // loadSuccess fires before the view is built, so it comes before
                        // getBannerEntity.
                        requestCallback.loadSuccess(apiResponse.getData());
                    }
                    ZdzjAdBean gdtZdzjAd = apiResponse.getData();
                    initFrameLayoout(gdtZdzjAd, frameLayout, requestCallback);
                } else {
                    if (requestCallback != null) {
                        requestCallback.onErr(apiResponse.getCode(), apiResponse.getMessage());
                    }

                }

            }
        });
    }


    public void getBnnerAdvDetail(String adSpot, String appId, FrameLayout frameLayout, AdSDKListener<ZdzjAdBean> listener) {
        LequAdManager.bannerCallback = listener;
        getAdDetail(adSpot, appId, frameLayout);
    }

    public void showBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean bean, FrameLayout bannerContainer, AdSDKWrappedListener wrappedListener) {

    }

    @Override
    public void showVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean bean, AdDirector adDirector, AdShowListener adSDKListener) {

    }

    @Override
    public void showBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener adShowListener) {
        // The close view is shown only while AdvManager.isBannerIconClose is true.
        View close = adDirector.close;
        if (close != null) {
            close.setVisibility(AdvManager.isBannerIconClose ? View.VISIBLE : View.GONE);
        }
        // Hiding lequAdContainerGdt leaves lequAdContainer as the only container this platform
        // fills.
        if (adDirector.lequAdContainerGdt != null) {
            adDirector.lequAdContainerGdt.setVisibility(View.GONE);
        }
        AdSDKWrappedListener wrappedListener = new AdSDKWrappedListener(adShowListener) {
            @Override
            public void getBannerEntity(BannerEntity bannerEntity) {
                String materialId = lequBean != null ? lequBean.getMaterialid() : "";
                // Logged whenever an entity is delivered, including the null entity sent for an
                // empty material list.
                AdvLogManager.sendAdvLog(planBean, "banner", "show", 10101010, materialId);
                super.getBannerEntity(bannerEntity);
            }

            @Override
            public void onADClick() {
                String materialId = lequBean != null ? lequBean.getMaterialid() : "";
                AdvLogManager.sendAdvLog(planBean, "banner", "click", 10101010, materialId);
                super.onADClick();
            }

            // Does not call super, so the wrapped AdShowListener never hears of the failure; the
            // director is asked to move on instead.
            @Override
            public void onErr(int code, String errMsg) {
                String materialId = lequBean != null ? lequBean.getMaterialid() : "";
                AdvLogManager.sendAdvLog(planBean, "banner", "fail", code, materialId);
                adDirector.continueShowAd();
            }
        };
        // The plan's tag id serves as the ad spot.
        getBnnerAdvDetail(planBean.getTagid(), planBean.getAppid(),
                adDirector.lequAdContainer, wrappedListener);
    }
}
