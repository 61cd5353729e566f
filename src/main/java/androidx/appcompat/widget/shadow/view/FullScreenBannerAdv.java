/*
 * Shows a full-screen banner ad with app name, summary, content text, image and logo, or a
 * fallback that the caller fills in, and runs a three-second countdown before the close button
 * appears. initAdv either reveals the fallback at once when AdvManager.isPelviBex is set, or asks
 * AdvManager.showBanner to load into the ad container and renders the returned BannerEntity in its
 * AdShowListener. Either way, it then wires the close button and starts a background MyThread.
 * That thread decrements the shared time field once a second and posts each step to handler, which
 * updates the views on the thread that built this view. Changes to time and runnable happen under
 * this view's lock, and a newer initAdv call replaces runnable so the older countdown thread
 * stops.
 */
package androidx.appcompat.widget.shadow.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import adlib.core.shadow.listener.defaults.AdEventDispatcher;
import adlib.core.shadow.listener.defaults.AdCloseDispatcher;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;

import uikit.ad.view.databinding.FullScreenBannerAdvBinding;

public class FullScreenBannerAdv extends FrameLayout {

    public Context context;
    public FullScreenBannerAdvBinding binding;
    /**
     * Seconds left on the countdown; reset to 3 by each initAdv and changed only while holding
     * this view's lock.
     */
    public int time = 3;

    public FullScreenBannerAdv(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FullScreenBannerAdv(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullScreenBannerAdv(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FullScreenBannerAdv(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        binding = FullScreenBannerAdvBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void initAdv(String appIds, final OnAdvBannerListener onAdvBannerListener){
        LogUtils.e("---广告--执行me初始化操作");
        // Nothing is loaded in this branch: the fallback views go to onDfFun right away, though
        // the countdown below still runs.
        if (AdvManager.isPelviBex){
            binding.rootLayout.setVisibility(VISIBLE);
            if (onAdvBannerListener!=null){
                onAdvBannerListener.onDfFun(binding.appNameText,binding.summaryText,binding.contentText,binding.bannerImage,binding.appLogo);
            }
        }else {
            // No close view is handed to the loader; this class wires its own close button after
            // either branch.
            AdvManager.showBanner(appIds, binding.adContainer, null, new AdShowListener() {
                @Override
                public void getBannerEntity(BannerEntity bannerEntity) {
                    // True from onShowAdvFun means the caller renders everything, so none of the
                    // defaults below run.
                    if (onAdvBannerListener!=null){
                        if (onAdvBannerListener.onShowAdvFun()){
                            return;
                        }
                    }

                    if (bannerEntity!=null){
                        binding.rootLayout.setVisibility(VISIBLE);
                        // The same content string fills both the content and summary views, and
                        // both hide together when it is null or empty.
                        String bannerContent = bannerEntity.getBannerContent();
                        if (TextUtils.isEmpty(bannerContent)){
                            binding.contentText.setVisibility(GONE);
                            binding.summaryText.setVisibility(GONE);
                        }else {
                            binding.contentText.setVisibility(VISIBLE);
                            binding.summaryText.setVisibility(VISIBLE);
                            binding.contentText.setText(bannerContent);
                            binding.summaryText.setText(bannerContent);
                        }

                        // For "gdtsdk-sdk" the image is loaded and the container made transparent
                        // with color 0; for "toutiaosdk-sdk" the image is hidden and the container
                        // painted white; other types change neither.
                        if (bannerEntity.getType().equals("gdtsdk-sdk")){
                            binding.bannerImage.setVisibility(VISIBLE);
                            binding.adContainer.setBackgroundColor(0);
                            // Glide rejects a destroyed Activity, so the load is skipped when the
                            // top activity is gone.
                            if (ActivityUtils.isActivityAlive(ActivityUtils.getTopActivity())){
                                Glide.with(ActivityUtils.getTopActivity()).load(bannerEntity.getBannerImageUrl()).into(binding.bannerImage);
                            }
                        }else if (bannerEntity.getType().equals("toutiaosdk-sdk")){
                            binding.bannerImage.setVisibility(GONE);
                            binding.adContainer.setBackgroundColor(Color.WHITE);
                        }

                        // App details are optional. Without an app entity, the logo and name keep
                        // their previous visibility. A null logo URL hides the logo, and a null or
                        // empty name hides the name view.
                        if (bannerEntity.getAppEntity()!=null){
                            if (bannerEntity.getAppEntity().getAppLogoUrl()!=null){
                                binding.appLogo.setVisibility(VISIBLE);
                                if (ActivityUtils.isActivityAlive(ActivityUtils.getTopActivity())){
                                    Glide.with(ActivityUtils.getTopActivity()).load(bannerEntity.getAppEntity().getAppLogoUrl()).into(binding.appLogo);
                                }
                            }else {
                                binding.appLogo.setVisibility(GONE);
                            }
                            String appName = bannerEntity.getAppEntity().getAppName();
                            if (TextUtils.isEmpty(appName)){
                                binding.appNameText.setVisibility(GONE);
                            }else {
                                binding.appNameText.setVisibility(VISIBLE);
                                binding.appNameText.setText(appName);
                            }
                        }
                    }else {
                        // A null entity falls back like showOnError, making the text views visible
                        // so the caller can fill them through onDfFun.
                        binding.rootLayout.setVisibility(VISIBLE);
                        binding.appNameText.setVisibility(VISIBLE);
                        binding.contentText.setVisibility(VISIBLE);
                        binding.summaryText.setVisibility(VISIBLE);
                        if (onAdvBannerListener!=null){
                            onAdvBannerListener.onDfFun(binding.appNameText,binding.summaryText,binding.contentText,binding.bannerImage,binding.appLogo);
                        }
                    }
                }
                @Override
                public void showOnError() {
                    binding.rootLayout.setVisibility(VISIBLE);
                    binding.appNameText.setVisibility(VISIBLE);
                    binding.contentText.setVisibility(VISIBLE);
                    binding.summaryText.setVisibility(VISIBLE);
                    if (onAdvBannerListener!=null){
                        onAdvBannerListener.onDfFun(binding.appNameText,binding.summaryText,binding.contentText,binding.bannerImage,binding.appLogo);
                    }
                }

                // This and the following pass-through events go, with this listener, to the shared
                // dispatchers.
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
                    // Hides the whole banner; the countdown thread is not stopped by this and
                    // keeps posting to handler.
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
            },0);
        }
        // Set after both branches, so closing behaves the same on every path: the caller hears
        // onClose first, then the banner is hidden. The button is made visible by handler when the
        // countdown ends.
        binding.closeButton.setOnClickListener(view -> {
            if (onAdvBannerListener!=null){
                onAdvBannerListener.onClose();
            }
            binding.rootLayout.setVisibility(GONE);
        });

        // Resetting time and installing a fresh runnable under the lock is what cancels an earlier
        // countdown: the old thread sees runnable changed and returns at its next wake-up, about a
        // second later at most.
        synchronized (this) {
            time = 3;
            runnable = new MyThread();
        }
        // The thread only sleeps and posts messages; every view change happens in handler.
        new Thread(runnable).start();
    }


    /**
     * The countdown currently allowed to run; each MyThread compares itself with this to learn
     * whether it has been replaced.
     */
    public Runnable runnable;

    // what 0: countdown tick, what 1: countdown finished, show the close button
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(){
        // With time starting at 3, the messages arrive as what 0 with obj 2, what 0 with obj 1,
        // then what 1 at 0, which hides the text and shows the close button.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // Concatenating with "" turns the boxed Integer into text; setText with an int
                    // would be read as a resource id.
                    binding.countdownText.setText(""+msg.obj);
                    break;
                case 1:
                    binding.countdownText.setVisibility(INVISIBLE);
                    binding.closeButton.setVisibility(VISIBLE);
                    break;
            }
        }
    };

    /**
     * Runs off the main thread, so it never touches views directly; each step is sent through
     * handler.
     */
    class MyThread implements Runnable {

        public void run() {
            // The condition is read without the lock. After the finish message at 0, one more pass
            // sleeps and decrements to -1, then posts a tick to the already hidden text before the
            // loop ends.
            while(time>=0){
                try {
                    // An interruption is only logged and the step proceeds, so interrupting the
                    // thread shortens a step rather than stopping the countdown.
                    Thread.sleep(1000);
                }catch (Exception e){
                    e.printStackTrace();
                }
                synchronized (FullScreenBannerAdv.this) {
                    // A newer initAdv call has replaced runnable, so this stale countdown exits
                    // without touching time.
                    if (runnable != this) {
                        return;
                    }
                    time--;
                    Message message = Message.obtain();
                    // what 1 marks the step that reaches zero; every other step is a plain tick
                    // carrying the remaining seconds.
                    message.what = time==0?1:0;
                    message.obj = time;
                    handler.sendMessage(message);
                }
            }
        }
    }

    /**
     * onShowAdvFun returning true suppresses default rendering. onDfFun receives the app name,
     * summary, content, image and logo views in that order. onLogFun hears each ad click, and
     * onClose hears each close-button tap.
     */
    public interface OnAdvBannerListener{
        boolean onShowAdvFun();
        void onDfFun(TextView ts1, TextView ts2,TextView ts3, ImageView imgV1,ImageView imgV2);
        void onLogFun();
        void onClose();
        void onError();
    }
}
