/*
 * Shows a list of feature entries in a RecyclerView and sends each tap to the matching screen. A
 * caller builds the view, may call disableFinishOnClick, then calls setupItems with a host
 * context, one entry type to leave out and a layout type. setupItems stores the context, picks a
 * grid or an animated linear list, and fills a new adapter. Each time a row binds, the inner
 * adapter's convert reads cache flags and stored preferences to choose the description, its color
 * and a normal or Red icon. onScanFinished clears the scanning flag and rebinds all rows, and a
 * tap reports a stats event, opens a screen and may finish the host activity.
 */
package com.lanrorex.manage.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.home.goal.bean.HomeItemBean;

import d.a.a.h.prefs.SpCache;
import app.base.BaseActivity;
import app.ui.binding.FunButListMBinding;
import app.dialog.PermissionDialogBuilder;
import app.ui.listener.MainButActionListener;
import app.ad.listeners.ActivityNavigator;
import app.cache.CacheManager;
import app.main.manage.biz.permission.PermissionChecker;
import app.stats.StatsReporter;
import app.stats.util.StatsTimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the binding, the host context and the item list that the inner adapter reads. The static
 * accessors below give the adapter's click lambda access to the outer fields.
 */
public class MainButListView extends FrameLayout {

    /**
     * Inflated by initView and attached to this layout. Every constructor calls initView last, so
     * the binding exists once construction ends.
     */
    public FunButListMBinding binding;
    /**
     * Set only by setupItems. Rows bind only through the adapter that setupItems creates, so
     * convert and the click handler always see it set.
     */
    public Context context;
    /**
     * Starts true. While it is true, convert shows the normal icon even for disabled features, so
     * Red icons appear only after onScanFinished.
     */
    public boolean scanning = true;
    /**
     * Replaced on every setupItems call and null before the first one, which is why onScanFinished
     * checks it.
     */
    public ButListAdapter adapter;
    /**
     * Cleared and rebuilt by setupItems, then handed to the adapter in a single addData call.
     */
    public ArrayList<HomeItemBean> items = new ArrayList();

    /**
     * iconRes and iconResRed are parallel by index, and setupItems reads every index.
     * Index 5 holds the same drawable in both arrays.
     */
    public int[] iconRes;
    public int[] iconResRed;

    /**
     * Every constructor sets this to true and disableFinishOnClick clears it. The click handler
     * reads it through isFinishOnClick.
     */
    public boolean finishOnClick;


    /**
     * All four constructors repeat the same array and flag setup before initView, so a change to
     * the icon arrays must be made in each of them.
     */
    public MainButListView(@NonNull Context context) {
        super(context);
        this.iconRes = new int[]{R.drawable.icon_accelerate, R.drawable.icon_clean, R.drawable.icon_cool, R.drawable.icon_antivirus, R.drawable.icon_battery, R.drawable.icon_game, R.drawable.icon_green_wifi};
        this.iconResRed = new int[]{R.drawable.icon_accelerate_red, R.drawable.icon_clean_red, R.drawable.icon_cool_red, R.drawable.icon_antivirus_red, R.drawable.icon_battery_red, R.drawable.icon_game, R.drawable.icon_green_wifi_red};
        this.finishOnClick = true;
        initView(context);

    }


    public MainButListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.iconRes = new int[]{R.drawable.icon_accelerate, R.drawable.icon_clean, R.drawable.icon_cool, R.drawable.icon_antivirus, R.drawable.icon_battery, R.drawable.icon_game, R.drawable.icon_green_wifi};
        this.iconResRed = new int[]{R.drawable.icon_accelerate_red, R.drawable.icon_clean_red, R.drawable.icon_cool_red, R.drawable.icon_antivirus_red, R.drawable.icon_battery_red, R.drawable.icon_game, R.drawable.icon_green_wifi_red};
        this.finishOnClick = true;
        initView(context);
    }

    public MainButListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.iconRes = new int[]{R.drawable.icon_accelerate, R.drawable.icon_clean, R.drawable.icon_cool, R.drawable.icon_antivirus, R.drawable.icon_battery, R.drawable.icon_game, R.drawable.icon_green_wifi};
        this.iconResRed = new int[]{R.drawable.icon_accelerate_red, R.drawable.icon_clean_red, R.drawable.icon_cool_red, R.drawable.icon_antivirus_red, R.drawable.icon_battery_red, R.drawable.icon_game, R.drawable.icon_green_wifi_red};
        this.finishOnClick = true;
        initView(context);

    }

    public MainButListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.iconRes = new int[]{R.drawable.icon_accelerate, R.drawable.icon_clean, R.drawable.icon_cool, R.drawable.icon_antivirus, R.drawable.icon_battery, R.drawable.icon_game, R.drawable.icon_green_wifi};
        this.iconResRed = new int[]{R.drawable.icon_accelerate_red, R.drawable.icon_clean_red, R.drawable.icon_cool_red, R.drawable.icon_antivirus_red, R.drawable.icon_battery_red, R.drawable.icon_game, R.drawable.icon_green_wifi_red};
        this.finishOnClick = true;
        initView(context);
    }

    /**
     * Static accessor that lets the inner adapter read the scanning flag when it picks an icon.
     */
    public static boolean isScanning(MainButListView view) {
        return view.scanning;
    }

    /**
     * Returns the context stored by setupItems. The adapter uses it for the green wifi name check
     * and for finishing the host activity.
     */
    public static Context getHostContext(MainButListView view) {
        return view.context;
    }

    public static boolean isFinishOnClick(MainButListView view) {
        return view.finishOnClick;
    }

    /**
     * Returns this so calls can be chained. Example: excludeType 2 with layoutType 1 gives six
     * entries in a three-column grid, in this order: green wifi, acceleration, cooling, antivirus,
     * battery, game.
     */
    public MainButListView setupItems(Context context, int excludeType, int layoutType) {
        this.context = context;
        // Clearing first stops a repeated call from adding the entries twice.
        items.clear();
        // The adapter starts empty and receives all entries at once, after the entries below are
        // built.
        adapter = new ButListAdapter(new ArrayList());
        if (layoutType != 1) {
            binding.recyclerList.setLayoutManager(new LinearLayoutManager(context));
            // Each row starts 300 px lower and fully transparent, then rises and fades in over 500
            // ms. startAnim staggers these animations.
            adapter.setAdapterAnimation(view -> {
                ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationY", 300f, 0.0f);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", (float) 0, (float) 1);
                translation.setDuration(500L);
                alpha.setDuration(500L);
                return new Animator[]{translation, alpha};
            });
        } else {
            // Only the linear layout gets the entry animation; grid rows appear without it.
            binding.recyclerList.setLayoutManager(new GridLayoutManager(context, 3));
        }
        binding.recyclerList.setAdapter(adapter);
        // Each excludeType value (7, 1, 2, 4, 3, 5) drops one entry. Any other value, such as 0,
        // keeps those six. Game acceleration is always last. Green wifi is always first when present.
        if (excludeType != 7) {
            items.add(new HomeItemBean(StringUtils.getString(R.string.greenwifi), iconRes[6], "净化网络 守护健康", "净化网络 守护健康", layoutType, 5, iconResRed[6]));
        }
        if (excludeType != 1) {
            items.add(new HomeItemBean(StringUtils.getString(R.string.phoneacceleration), iconRes[0], "手机跑不动了", "拒绝手机卡顿", layoutType, 9, iconResRed[0]));
        }
        if (excludeType != 2) {
            items.add(new HomeItemBean(StringUtils.getString(R.string.clearcache), iconRes[1], "释放更多空间", "养成定时清理习惯", layoutType, 10, iconResRed[1]));
        }
        if (excludeType != 4) {
            items.add(new HomeItemBean(StringUtils.getString(R.string.phonecooling), iconRes[2], "当前需要降温", "手机温度正常", layoutType, 8, iconResRed[2]));
        }
        if (excludeType != 3) {
            items.add(new HomeItemBean(StringUtils.getString(R.string.viruskilling), iconRes[3], "存在高危风险", "当前无风险", layoutType, 7, iconResRed[3]));
        }
        if (excludeType != 5) {
            items.add(new HomeItemBean(StringUtils.getString(R.string.batteryprotection), iconRes[4], "延长手机使用时间", "延长手机使用时间", layoutType, 6, iconResRed[4]));
        }
        // Game acceleration has no exclude check, and its icon is the same in both arrays. After
        // scanning, its row shows desc in the warning color because isEnable is false for it.
        items.add(new HomeItemBean(StringUtils.getString(R.string.gameacceleration), iconRes[5], "游戏畅玩不卡顿", "游戏畅玩不卡顿", layoutType, 4, iconResRed[5]));
        adapter.addData(items);
        return this;
    }

    /**
     * Before setupItems has run, the adapter is null and only the flag changes. After it has run,
     * every row rebinds, so disabled features switch to their Red icons.
     */
    public void onScanFinished() {
        scanning = false;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Attaches the inflated layout directly to this FrameLayout and hides its banner.
     */
    public final void initView(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        binding = FunButListMBinding.inflate(from, this, true);
        binding.banner.setVisibility(View.GONE);
    }

    /**
     * Must run before a tap to have any effect. It returns this so it can be chained before
     * setupItems.
     */
    public MainButListView disableFinishOnClick() {
        finishOnClick = false;
        return this;
    }

    /**
     * Registers layout types 1 (grid row) and 2 (list row). Rows are matched to features by
     * comparing the display name with string resources.
     */
    public class ButListAdapter extends BaseMultiItemQuickAdapter<HomeItemBean, BaseViewHolder> {
        public ButListAdapter(List<HomeItemBean> list) {
            super(list);
            addItemType(1, R.layout.item_home_grid_rv);
            addItemType(2, R.layout.item_home_rv);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, HomeItemBean homeItemBean) {
            // Holds the icon resource chosen below, before any later override.
            int i;
            baseViewHolder.setText(R.id.tv_type, homeItemBean.name);
            boolean isEnable;
            // Only acceleration, cache cleaning, cooling and antivirus read a cache flag. Every
            // other name gets false.
            if (homeItemBean.name.equals(StringUtils.getString(R.string.phoneacceleration))) {
                isEnable = CacheManager.getInstance().isEnabled(CacheManager.accelerationKey);
            } else if (homeItemBean.name.equals(StringUtils.getString(R.string.clearcache))) {
                isEnable = CacheManager.getInstance().isEnabled(CacheManager.cacheKey);
            } else if (homeItemBean.name.equals(StringUtils.getString(R.string.phonecooling))) {
                isEnable = CacheManager.getInstance().isEnabled(CacheManager.coolingKey);
            } else if (!homeItemBean.name.equals(StringUtils.getString(R.string.viruskilling))) {
                isEnable = false;
            } else {
                isEnable = CacheManager.getInstance().isEnabled(CacheManager.virusKey);
            }

            // Battery and green wifi always show desc in the normal color with the normal icon,
            // whatever the flag or scanning state.
            if (homeItemBean.name.equals(StringUtils.getString(R.string.batteryprotection)) || homeItemBean.name.equals(StringUtils.getString(R.string.greenwifi))) {
                baseViewHolder.setText(R.id.tv_desc, homeItemBean.desc).setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.main_text_leve2));
                i = homeItemBean.imgResc;
            } else {
                // An enabled feature shows hint in the normal color, and a disabled one shows desc
                // in the warning color. Example: cache cleaning disabled after onScanFinished
                // shows "释放更多空间" in the warning color with icon_clean_red.
                baseViewHolder.setText(R.id.tv_desc, isEnable ? homeItemBean.hint : homeItemBean.desc).setTextColor(R.id.tv_desc, isEnable ? ColorUtils.getColor(R.color.main_text_leve2) : ColorUtils.getColor(R.color.main_text_warning));
                if (isScanning(MainButListView.this) || isEnable) {
                    i = homeItemBean.imgResc;
                } else {
                    i = homeItemBean.imgRescRed;
                }
            }
            baseViewHolder.setImageResource(R.id.img_icon, i);
            // For the antivirus row, the text chosen above is replaced: it always shows desc, and
            // the stored virus_killing_time decides the color and the icon.
            if (homeItemBean.name.equals(StringUtils.getString(R.string.viruskilling))) {
                // 从未查杀或今天已查杀时显示警示色
                if (SpCache.virusStore.getLong("virus_killing_time", 0L) == 0 || StatsTimeUtils.isSameDay(StatsTimeUtils.now(), SpCache.virusStore.getLong("virus_killing_time", 0L), TimeZone.getDefault())) {
                    baseViewHolder.setImageResource(R.id.img_icon, (isScanning(MainButListView.this) || isEnable) ? homeItemBean.imgResc : homeItemBean.imgRescRed);
                    baseViewHolder.setText(R.id.tv_desc, homeItemBean.desc).setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.main_text_warning));
                } else {
                    // If the stored time is set and falls on an earlier day, the row shows the
                    // normal icon and the normal color even when virusKey is disabled.
                    baseViewHolder.setImageResource(R.id.img_icon, homeItemBean.imgResc);
                    baseViewHolder.setText(R.id.tv_desc, homeItemBean.desc).setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.main_text_leve2));
                }

            }

            // This name check uses the stored host context instead of StringUtils. Only the green
            // wifi row shows the animated tag.
            if (homeItemBean.name.equals(MainButListView.getHostContext(MainButListView.this).getString(R.string.greenwifi))) {
                baseViewHolder.setVisible(R.id.img_new, true);
                // 加载APNG动图
                ResourceStreamLoader loader = new ResourceStreamLoader(ActivityUtils.getTopActivity(), R.drawable.icon_hot_tag);
                baseViewHolder.setImageDrawable(R.id.img_new, new APNGDrawable(loader));

            } else {
                // Row holders are reused, so the tag must be hidden on every other row.
                baseViewHolder.setVisible(R.id.img_new, false);
            }
            // When the green_wifi_guard flag is set, the green wifi row gets an animated icon, no
            // tag, and its own description text, color and background.
            if (homeItemBean.name.equals(StringUtils.getString(R.string.greenwifi)) && CacheManager.getInstance().getBoolean("green_wifi_guard")) {
                //加载APNG动图
                ResourceStreamLoader loader = new ResourceStreamLoader(ActivityUtils.getTopActivity(), R.drawable.icon_green_wifi_apng);
                baseViewHolder.setImageDrawable(R.id.img_icon, new APNGDrawable(loader));

                baseViewHolder.setVisible(R.id.img_new, false);
                baseViewHolder.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.green_wifi_open));
                baseViewHolder.setBackgroundResource(R.id.tv_desc, R.drawable.shape_main_butlistview_back_open);
                baseViewHolder.setText(R.id.tv_desc, "一键守护已开启");

            } else if (homeItemBean.name.equals(StringUtils.getString(R.string.batteryprotection)) && SpCache.chargingStore.getBoolean("charging_mode_choose", false)) {

                //加载APNG动图
                ResourceStreamLoader loader = new ResourceStreamLoader(ActivityUtils.getTopActivity(), R.drawable.icon_battery_protection_apng);
                // With charging_mode_choose stored as true, the battery row gets the same style of
                // override as guarded green wifi.
                baseViewHolder.setImageDrawable(R.id.img_icon, new APNGDrawable(loader));


                baseViewHolder.setVisible(R.id.img_new, false);

                baseViewHolder.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.green_wifi_open));
                baseViewHolder.setBackgroundResource(R.id.tv_desc, R.drawable.shape_main_butlistview_back_open);
                baseViewHolder.setText(R.id.tv_desc, "充电模式已开启");

            }
            // A new listener is set on every bind. At tap time it reads the cache flags again
            // instead of using the isEnable value from binding.
            baseViewHolder.getView(R.id.layout_item).setOnClickListener(view -> {
                if (homeItemBean.name.equals(StringUtils.getString(R.string.phoneacceleration))) {
                    // Every reported click uses the same event id; the game acceleration branch
                    // reports nothing.
                    StatsReporter.reportEntry("20000001", "手机加速", "click", false);
                    if (CacheManager.getInstance().isEnabled(CacheManager.accelerationKey)) {
                        ActivityNavigator.openPhoneAcceleraCom();
                    } else if (!PermissionChecker.hasPermission(ActivityUtils.getTopActivity())) {
                        // Inside the lambda, this is the ButListAdapter, so the listener receives
                        // the adapter. The early return keeps the host open while the dialog
                        // shows.
                        PermissionDialogBuilder builder = new PermissionDialogBuilder(getContext());
                        builder.showDefault();
                        builder.setListener(new MainButActionListener(this));
                        builder.show();
                        return;
                    } else {
                        ActivityNavigator.openPhoneAcceleration();
                    }
                } else if (homeItemBean.name.equals(StringUtils.getString(R.string.clearcache))) {
                    StatsReporter.reportEntry("20000001", "清除缓存", "click", false);
                    // An enabled feature opens its result screen, and a disabled one opens the
                    // screen that runs the feature.
                    if (CacheManager.getInstance().isEnabled(CacheManager.cacheKey)) {
                        ActivityNavigator.openCleanCacheResult();
                    } else {
                        ActivityNavigator.openIndexCleanCache();
                    }
                } else if (homeItemBean.name.equals(StringUtils.getString(R.string.viruskilling))) {
                    StatsReporter.reportEntry("20000001", "病毒查杀", "click", false);
                    if (CacheManager.getInstance().isEnabled(CacheManager.virusKey)) {
                        ActivityNavigator.openCleanVirus();
                    } else {
                        ActivityNavigator.openVirusKilling();
                    }
                } else if (homeItemBean.name.equals(StringUtils.getString(R.string.phonecooling))) {
                    StatsReporter.reportEntry("20000001", "手机降温", "click", false);
                    if (CacheManager.getInstance().isEnabled(CacheManager.coolingKey)) {
                        ActivityNavigator.openPhoneCoolingResult(false);
                    } else {
                        ActivityNavigator.openPhoneCooling();

                    }
                } else if (homeItemBean.name.equals(StringUtils.getString(R.string.batteryprotection))) {
                    StatsReporter.reportEntry("20000001", "电池保护", "click", false);
                    // Battery protection and green wifi always open the same screen, with no flag
                    // check.
                    ActivityNavigator.openBatteryProtection();
                } else if (homeItemBean.name.equals(StringUtils.getString(R.string.gameacceleration))) {
                    ActivityNavigator.openGameAcceleration();
                } else if (homeItemBean.name.equals(StringUtils.getString(R.string.greenwifi))) {
                    StatsReporter.reportEntry("20000001", "绿色WIFI", "click", false);
                    ActivityNavigator.openGreenWifi();
                }
                // Runs after every branch except the one that shows the permission dialog,
                // and only when the stored context is a BaseActivity.
                if (MainButListView.isFinishOnClick(MainButListView.this) && MainButListView.getHostContext(MainButListView.this) instanceof BaseActivity) {
                    ((BaseActivity) MainButListView.getHostContext(MainButListView.this)).finish();
                }
            });
        }

        @Override
        public void startAnim(@NotNull Animator animator, int i) {
            // Each animation is posted to the UI thread with a delay of 250 ms times the int it
            // receives; for example, 2 gives 500 ms.
            ThreadUtils.runOnUiThreadDelayed(() -> super.startAnim(animator, i), (long) (i * 250));
        }
    }
}
