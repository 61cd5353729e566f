/*
 * Shows a banner ad inside a layout inflated into this FrameLayout, or a fallback that the caller
 * fills in. initAdv picks a path from the static AdvManager.isPelviBex flag. When the flag is set,
 * it only reveals the root layout and hands the title and image views to
 * OnAdvBannerListener.onDfFun. Otherwise it asks AdvManager.showBanner to load into the ad
 * container and reacts through an AdShowListener, which renders the returned BannerEntity and
 * falls back to onDfFun when the entity is null or loading fails. That listener also hides the
 * root on clean-up, reports clicks through onLogFun and forwards the remaining events to
 * AdEventDispatcher or AdCloseDispatcher.
 */
package androidx.appcompat.widget.shadow.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import adlib.core.shadow.listener.defaults.AdCloseDispatcher;
import adlib.core.shadow.listener.defaults.AdEventDispatcher;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;

import uikit.ad.view.databinding.BannerAdvBinding;

public class BannerAdv extends FrameLayout {

    public Context context;
    /**
     * Inflated by init in every constructor, so it is ready before initAdv runs; every method
     * reaches its views through it.
     */
    public BannerAdvBinding binding;

    public BannerAdv(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BannerAdv(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerAdv(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BannerAdv(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflating with attachToParent true adds the layout as this FrameLayout's child, so no
     * separate addView is needed.
     */
    private void init(Context context) {
        this.context = context;
        binding = BannerAdvBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void initAdv(String appIds, final OnAdvBannerListener onAdvBannerListener){
        LogUtils.e("---广告--执行me初始化操作");
        if (AdvManager.isPelviBex){
            // The visibility check makes repeat calls harmless: once the root is visible, neither
            // the views nor onDfFun are touched again, so the fallback is filled only once.
            if (binding.rootLayout.getVisibility()!=View.VISIBLE){
                binding.rootLayout.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                if (onAdvBannerListener!=null){
                    onAdvBannerListener.onDfFun(binding.titleText,binding.bannerImage);
                }
            }
        }else {
            // The root is shown before the load starts, not after it succeeds; only the close
            // button or onADClean hide it again.
            binding.rootLayout.setVisibility(VISIBLE);
            AdvManager.showBanner(appIds, binding.adContainer, binding.closeButton, new AdShowListener() {
                @Override
                public void getBannerEntity(BannerEntity bannerEntity) {
                    // A listener returning true from onShowAdvFun takes over rendering, and every
                    // default below is skipped, including the close-button wiring.
                    if (onAdvBannerListener!=null){
                        if (onAdvBannerListener.onShowAdvFun()){
                            return;
                        }
                    }

                    if (bannerEntity!=null){
                        binding.rootLayout.setVisibility(VISIBLE);
                        // The close listener is wired only on this success path, and it only hides
                        // the root.
                        binding.closeButton.setOnClickListener(view -> binding.rootLayout.setVisibility(GONE));
                        String bannerTitle = bannerEntity.getBannerTitle();
                        // TextUtils.isEmpty covers both null and "", so either hides the title
                        // view instead of showing blank text.
                        if (TextUtils.isEmpty(bannerTitle)){
                            binding.titleText.setVisibility(GONE);
                        }else {
                            binding.titleText.setVisibility(VISIBLE);
                            binding.titleText.setText(bannerTitle);
                        }
                        // Only these two type strings are recognised; any other type leaves badge
                        // and image visibility as the layout or an earlier call left them.
                        if (bannerEntity.getType().equals("gdtsdk-sdk")){
                            binding.gdtBadge.setVisibility(VISIBLE);
                            binding.secondaryBadge.setVisibility(GONE);
                            binding.bannerImage.setVisibility(VISIBLE);
                            // Glide rejects a destroyed Activity, so the load is skipped when the
                            // top activity is gone; the image view then stays visible but
                            // unfilled.
                            if (ActivityUtils.isActivityAlive(ActivityUtils.getTopActivity())){
                                Glide.with(ActivityUtils.getTopActivity()).load(bannerEntity.getBannerImageUrl()).into(binding.bannerImage);
                            }
                        }else if (bannerEntity.getType().equals("toutiaosdk-sdk")){
                            binding.gdtBadge.setVisibility(GONE);
                            binding.secondaryBadge.setVisibility(GONE);
                            binding.bannerImage.setVisibility(GONE);
                        }
                    }else {
                        // A null entity is handled exactly like showOnError: the root and title
                        // are shown and the caller fills them through onDfFun.
                        binding.rootLayout.setVisibility(VISIBLE);
                        binding.titleText.setVisibility(VISIBLE);
                        if (onAdvBannerListener!=null){
                            onAdvBannerListener.onDfFun(binding.titleText,binding.bannerImage);
                        }
                    }
                }
                @Override
                public void showOnError() {
                    binding.rootLayout.setVisibility(VISIBLE);
                    binding.titleText.setVisibility(VISIBLE);
                    if (onAdvBannerListener!=null){
                        onAdvBannerListener.onDfFun(binding.titleText,binding.bannerImage);
                    }
                }

                // This and the events below that need no view work are passed on, together with
                // this listener, to the shared dispatchers.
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
                    // Hides the whole banner, including any fallback content the caller filled in.
                    binding.rootLayout.setVisibility(GONE);
                }

                @Override
                public void onADClick() {
                    // Ad clicks are only reported to the caller here.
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
            });
        }
    }


    /**
     * onShowAdvFun returning true suppresses default rendering, onDfFun receives the title and
     * image views to fill with fallback content, and onLogFun is told of each ad click.
     */
    public interface OnAdvBannerListener{
        boolean onShowAdvFun();
        void onDfFun(TextView textView, ImageView imageView);
        void onLogFun();
    }
}
