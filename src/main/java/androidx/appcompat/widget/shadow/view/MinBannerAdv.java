/*
 * Shows a compact banner ad, or hands its root layout to the caller for a fallback. initAdv only
 * reveals the root when AdvManager.isPelviBex is set. Otherwise it calls AdvManager.showBanner
 * with the ad container, close button and an AdvSizePort, and reacts through an AdShowListener. A
 * returned BannerEntity sets the badge and image views and reports onSc, a null entity passes the
 * root and image views to onDfFun and then reports onFi, and a failed load shows the fallback
 * once. Clean-up hides the root, clicks go to onLogFun, and the other events go to the shared
 * dispatchers.
 */
package androidx.appcompat.widget.shadow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.AdvSizePort;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import adlib.core.shadow.listener.defaults.AdCloseDispatcher;
import adlib.core.shadow.listener.defaults.AdEventDispatcher;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;

import uikit.ad.view.databinding.MinBannerAdvBinding;

public class MinBannerAdv extends FrameLayout {

    public Context context;
    public MinBannerAdvBinding binding;

    public MinBannerAdv(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MinBannerAdv(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MinBannerAdv(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MinBannerAdv(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        binding = MinBannerAdvBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void initAdv(String appIds, final OnAdvBannerListener onAdvBannerListener){
        LogUtils.e("---广告--执行me初始化操作");
        // No fallback callback runs in this branch; the root is only made visible.
        if (AdvManager.isPelviBex){
            if (binding.rootLayout.getVisibility()!=View.VISIBLE){
                binding.rootLayout.setVisibility(View.VISIBLE);
            }
        }else {
            AdvManager.showBanner(appIds, binding.adContainer, binding.closeButton, new AdShowListener() {
                @Override
                public void getBannerEntity(BannerEntity bannerEntity) {
                    // A listener returning true from onShowAdvFun takes over, and neither onSc nor
                    // onFi is reported.
                    if (onAdvBannerListener!=null){
                        if (onAdvBannerListener.onShowAdvFun()){
                            return;
                        }
                    }

                    if (bannerEntity!=null){
                        // Unlike the null path, success makes the root visible here before
                        // reporting onSc; the close listener is wired only on this path.
                        binding.rootLayout.setVisibility(VISIBLE);
                        binding.closeButton.setOnClickListener(view -> binding.rootLayout.setVisibility(GONE));

                        // Only these two type strings change the badge and image views; other
                        // types leave them as they were.
                        if (bannerEntity.getType().equals("gdtsdk-sdk")){
                            binding.gdtBadge.setVisibility(VISIBLE);
                            binding.secondaryBadge.setVisibility(GONE);
                            binding.bannerImage.setVisibility(VISIBLE);
                            // Glide rejects a destroyed Activity, so the image load is skipped
                            // when the top activity is gone.
                            if (ActivityUtils.isActivityAlive(ActivityUtils.getTopActivity())){
                                Glide.with(ActivityUtils.getTopActivity()).load(bannerEntity.getBannerImageUrl()).into(binding.bannerImage);
                            }
                        }else if (bannerEntity.getType().equals("toutiaosdk-sdk")){
                            binding.gdtBadge.setVisibility(GONE);
                            binding.secondaryBadge.setVisibility(GONE);
                            binding.bannerImage.setVisibility(GONE);
                        }
                        // onSc comes after the views are set, and only for a non-null entity that
                        // the caller did not take over.
                        if (onAdvBannerListener!=null){
                            onAdvBannerListener.onSc();
                        }
                    }else {
                        // The root is not made visible here; the caller receives it through
                        // onDfFun, with null for the text view, decides what to show and then
                        // hears onFi.
                        if (onAdvBannerListener!=null){
                            onAdvBannerListener.onDfFun(binding.rootLayout,null,binding.bannerImage);
                        }
                        if (onAdvBannerListener!=null){
                            onAdvBannerListener.onFi();
                        }
                    }
                }
                @Override
                public void showOnError() {
                    // Guarded by visibility, so repeated errors call onDfFun at most once while
                    // the root stays shown; unlike a null entity, no onFi follows.
                    if (binding.rootLayout.getVisibility() != VISIBLE) {
                        binding.rootLayout.setVisibility(VISIBLE);
                        if (onAdvBannerListener != null) {
                            onAdvBannerListener.onDfFun(binding.rootLayout,null,binding.bannerImage);
                        }
                    }
                }

                @Override
                public void showOnPelviBex() {
                    AdCloseDispatcher.showOnPelviBex(this);
                }

                @Override
                public void onADClose() {
                    AdEventDispatcher.onADClose(this);
                }

                @Override
                public void onADEnd() {
                    AdEventDispatcher.onADEnd(this);
                }

                @Override
                public void onADClean() {
                    // Hides the whole banner, including any fallback content the caller put in the
                    // root.
                    binding.rootLayout.setVisibility(GONE);
                }

                @Override
                public void onADClick() {
                    if (onAdvBannerListener!=null){
                        onAdvBannerListener.onLogFun();
                    }
                }

                @Override
                public void onADShow() {
                    AdEventDispatcher.onADShow(this);
                }

                @Override
                public void loadSuccess(Object cSSubmitAppIdEntity) {
                    AdEventDispatcher.loadSuccess(this,cSSubmitAppIdEntity);
                }

                @Override
                public void showMillisUntilFinished(long i) {
                    AdEventDispatcher.showMillisUntilFinished(this,i);
                }
            }, new AdvSizePort(4, 1, 30));
        }
    }


    /**
     * onShowAdvFun returning true suppresses default handling, onDfFun gets the root and image
     * views with a null text view, onLogFun hears each ad click, onSc marks a rendered entity and
     * onFi a null one.
     */
    public interface OnAdvBannerListener{
        boolean onShowAdvFun();
        void onDfFun(RelativeLayout rootView, TextView textView, ImageView imageView);
        void onLogFun();
        void onSc();
        void onFi();
    }
}
