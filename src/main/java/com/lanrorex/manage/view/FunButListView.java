/*
 * Builds a panel with one highlighted feature card, a list of up to two more feature rows and a
 * banner ad, all taken from cached home items. setupList takes a screen position and uses it to
 * choose which item key to exclude, which ad id to load and which report code to use. It then
 * binds the card and the rows and starts loading the banner. Taps on the card or on a row go
 * through onItemClick. onItemClick reports the click and opens a screen chosen by the item key and
 * its completion flag, then may finish the host activity. setupList must run first, because it
 * sets context and reportCode, which the adapter and click handling read.
 */
package com.lanrorex.manage.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.home.goal.bean.HomeItemBean;

import app.ad.AdLocalConfig;
import app.base.BaseActivity;
import app.ui.binding.FunButListBannerBinding;
import app.dialog.PermissionDialogBuilder;
import app.ui.listener.FunButActionListener;
import app.ui.listener.FunButBannerListener;
import app.ad.listeners.ActivityNavigator;
import app.cache.CacheManager;
import app.main.manage.biz.permission.PermissionChecker;
import app.stats.StatsReporter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FunButListView extends FrameLayout{
    /**
     * Set by setupList, not by the constructors. The adapter's convert reads it, as does the
     * finish check after a click.
     */
    public Context context;
    /**
     * An empty code turns off click reporting in reportClick.
     */
    public String reportCode;
    public List<HomeItemBean> items = new ArrayList<>();
    /**
     * continued only changes the report code for position 4. finishOnClick finishes a BaseActivity
     * host after a click, unless the click returned early.
     */
    public boolean continued = false,finishOnClick = true;
    public FunButListBannerBinding binding;
    public FunButListView(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    public FunButListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public FunButListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    public FunButListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBinding(context);
    }

    // Accessors used by the adapter and listener classes.
    public static Context accessContext(FunButListView view) {
        return view.context;
    }

    public static void accessItemClick(FunButListView view, HomeItemBean bean) {
        view.onItemClick(bean);
    }

    public final void initBinding(Context context){
        // The binding is inflated and attached directly to this FrameLayout.
        binding = FunButListBannerBinding.inflate(LayoutInflater.from(context),this,true);
    }

    /**
     * Positions without a case (for example 6) leave itemKey, adId and reportCode empty. So do
     * positions 0 and 8 for itemKey, so only items with an empty key are excluded there.
     */
    public FunButListView setupList(Context context,int pos) {
        this.context = context;
        HomeItemAdapter adapter;
        String itemKey = "";
        String adId = "";
        items.clear();
        adapter = new HomeItemAdapter(R.layout.item_home_rv, new ArrayList<>());
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(context));
        // Each row slides up 300 px and fades in over 500 ms. startAnim below staggers the rows.
        adapter.setAdapterAnimation(view -> {
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(view,"translationY",300,0);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(view,"alpha",0,1);
            animator1.setDuration(500);
            animator2.setDuration(500);
            return new Animator[]{animator1,animator2};
        });

        List<HomeItemBean> temp = CacheManager.getInstance().getHomeItems(true);

        binding.recyclerList.setAdapter(adapter);
        reportCode = "";
        switch (pos){
            case 0:
                adId = AdLocalConfig.bannerPhoneAccelerateOneText;
                reportCode = "20000005";
                break;
            case 1:
                itemKey = CacheManager.KEY_PHONE_ACCELERATION;
                adId = AdLocalConfig.bannerPhoneAccelerateText;
                reportCode = "20000007";
                break;
            case 2:
                itemKey = CacheManager.KEY_CLEAR_CACHE;
                adId = AdLocalConfig.bannerCleanFileText;
                reportCode = "20000009";
                break;
            case 3:
                itemKey = CacheManager.KEY_VIRUS_KILLING;
                adId = AdLocalConfig.bannerVirusKillText;
                reportCode = "20000012";
                break;
            case 4:
                itemKey = CacheManager.KEY_PHONE_COOLING;
                adId = AdLocalConfig.bannerPhoneCoolingText;
                reportCode = continued ? "20000011" : "20000010";
                break;
            case 5:
                itemKey = CacheManager.KEY_BATTERY_PROTECTION;
                adId = AdLocalConfig.bannerPowerSavingOneText;
                reportCode = "20000013";
                break;
            case 8:
                itemKey = "";
                adId = AdLocalConfig.bannerCleanCacheText;
                reportCode = "20000003";
                break;
            case 7:
                itemKey = "green_wifi_guard";
                adId = AdLocalConfig.bannerGuardWifiText;
                reportCode = "20000018";
                break;
        }
        boolean isItemView = false;
        // Items whose key equals itemKey are skipped. The first remaining item with nonzero weight
        // is bound as the highlighted item and is itself not listed. The remaining items fill the
        // list up to two.
        for (int i = 0; i < temp.size(); i++) {
            // Example: keys A (weight 0), B (weight 2), C, D, E with itemKey C. A is listed, B
            // becomes the card, C is skipped, D is listed, and E is dropped because the list
            // already holds two. If no item has a nonzero weight, bindItemView is never called and
            // the card keeps its layout visibility.
            HomeItemBean bean = temp.get(i);
            if (!bean.key.equals(itemKey)){
                if (!isItemView && bean.weight != 0){
                    bindItemView(bean);
                    isItemView = true;
                }else if (items.size() < 2){
                    items.add(bean);
                }
            }
        }
        // The rows are added after the loop so the adapter gets the final list of at most two
        // items.
        adapter.addData(items);
        // Only the ad id is used here. The adapter argument is not read.
        onAdapterReady(adId,adapter);
        return this;
    }

    /**
     * Four keys check a completion flag: when it is set, the result screen opens; otherwise the
     * task screen opens. Without permission, phone acceleration shows a permission dialog whose
     * listener gets this view, then returns early so the host is not finished. game_acceleration
     * opens its screen without reporting. An unmatched key opens nothing but still reaches the
     * finish check.
     */
    public final void onItemClick(HomeItemBean bean){
        if (bean.key.equals(CacheManager.KEY_PHONE_ACCELERATION)) {
            reportClick("手机加速");
            if (CacheManager.getInstance().isCompleted(CacheManager.KEY_PHONE_ACCELERATION)){
                ActivityNavigator.openPhoneAcceleraCom();
            } else {
                if (!PermissionChecker.hasPermission(ActivityUtils.getTopActivity())) {
                    PermissionDialogBuilder pb = new PermissionDialogBuilder(getContext());
                    pb.showDefault();
                    pb.setListener(new FunButActionListener(this));
                    pb.show();
                    return;
                } else {
                    ActivityNavigator.openPhoneAcceleration();
                }
            }
        } else if (bean.key.equals(CacheManager.KEY_CLEAR_CACHE)) {
            reportClick("清除缓存");
            if (CacheManager.getInstance().isCompleted(CacheManager.KEY_CLEAR_CACHE)) {
                ActivityNavigator.openCleanCacheResult();
            } else {
                ActivityNavigator.openIndexCleanCache();
            }
        } else if (bean.key.equals(CacheManager.KEY_VIRUS_KILLING)) {
            reportClick("病毒查杀");
            if (CacheManager.getInstance().isCompleted(CacheManager.KEY_VIRUS_KILLING)) {
                ActivityNavigator.openCleanVirus();
            } else {
                ActivityNavigator.openVirusKilling();
            }
        } else if (bean.key.equals(CacheManager.KEY_PHONE_COOLING)) {
            reportClick("手机降温");
            if (CacheManager.getInstance().isCompleted(CacheManager.KEY_PHONE_COOLING)) {
                ActivityNavigator.openPhoneCoolingResult(false);
            } else {
                ActivityNavigator.openPhoneCooling();
            }
        } else if (bean.key.equals(CacheManager.KEY_BATTERY_PROTECTION)) {
            reportClick("电池保护");
            ActivityNavigator.openBatteryProtection();
        } else if (bean.key.equals("game_acceleration")) {
            ActivityNavigator.openGameAcceleration();
        } else if (bean.key.equals("green_wifi_guard")){
            reportClick("绿色WiFi");
            ActivityNavigator.openGreenWifi();
        }
        // Finishes only when finishOnClick is set and the stored context is a BaseActivity.
        if (finishOnClick && context instanceof BaseActivity)
            ((BaseActivity)context).finish();
    }

    public final void reportClick(String data){
        // Skips reporting when setupList chose no code for the position.
        if (!reportCode.equals("")){
            StatsReporter.reportEntry(reportCode,data,"click",false);
        }
    }

    public final void onAdapterReady(String adId, HomeItemAdapter adapter){
        loadAdvert(adId);
    }

    public final void bindItemView(HomeItemBean bean){
        binding.layoutItem.setVisibility(VISIBLE);
        binding.imageTop.setImageResource(bean.bgResc);
        binding.imageIcon.setImageResource(bean.imgResc);
        binding.textType.setText(bean.name);
        binding.textDesc.setText(bean.desc);
        // The card uses the same click handling as the list rows.
        binding.layoutItem.setOnClickListener(v -> onItemClick(bean));
    }

    public final void loadAdvert(String adId){
        // The banner listener gets both this view and the ad id.
        binding.banner.initAdv(adId,new FunButBannerListener(this,adId));
    }

    /**
     * Must be called before setupList to change the position 4 report code.
     */
    public void setContinued(boolean continued) {
        this.continued = continued;
    }

    /**
     * Non-static inner class, so convert can read the enclosing view's context.
     */
    class HomeItemAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {

        public HomeItemAdapter(int layoutResId, @Nullable List<HomeItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, HomeItemBean item) {
            helper.setImageResource(R.id.img_icon, item.imgResc);
            helper.setText(R.id.tv_type, item.name);
            boolean isNote = false;
            // Rows are matched to completion flags by comparing display names with localized
            // strings, not by key. A name that matches none leaves isNote false.
            if (item.name.equals(FunButListView.this.context.getString(R.string.phoneacceleration))){
                isNote = CacheManager.getInstance().isCompleted(CacheManager.KEY_PHONE_ACCELERATION);
            }else if (item.name.equals(FunButListView.this.context.getString(R.string.clearcache))){
                isNote = CacheManager.getInstance().isCompleted(CacheManager.KEY_CLEAR_CACHE);
            }else if (item.name.equals(FunButListView.this.context.getString(R.string.phonecooling))){
                isNote = CacheManager.getInstance().isCompleted(CacheManager.KEY_PHONE_COOLING);
            }else if (item.name.equals(FunButListView.this.context.getString(R.string.viruskilling))){
                isNote = CacheManager.getInstance().isCompleted(CacheManager.KEY_VIRUS_KILLING);
            }

            // Battery and green WiFi rows always show desc in the layout's colour. Other rows show
            // hint in the level-2 colour once completed, and desc in the warning colour otherwise.
            if (item.name.equals(FunButListView.this.context.getString(R.string.batteryprotection)) || item.name.equals(FunButListView.this.context.getString(R.string.greenwifi))){
                helper.setText(R.id.tv_desc,item.desc);
            } else {
                helper
                        .setText(R.id.tv_desc, isNote ? item.hint : item.desc)
                        .setTextColor(R.id.tv_desc, ColorUtils.getColor(isNote ? R.color.main_text_leve2 : R.color.main_text_warning));
            }

            LinearLayout layout = helper.getView(R.id.layout_item);
            layout.setOnClickListener(view -> onItemClick(item));
        }


        @Override
        public void startAnim(@NotNull Animator anim, int index) {
            // Each row's animation is delayed by index × 250 ms, for example 500 ms for index 2,
            // so the rows appear one after another.
            ThreadUtils.runOnUiThreadDelayed(() -> super.startAnim(anim,index), index * 250);
        }
    }
}
