/*
 * Shows the apps handed over in the launching intent, lets the user toggle which ones to clean,
 * and keeps a running total of their external cache folder sizes. initAppList fills the list and
 * sums each app's Android/data/<package>/cache folder. Each row click in AppListAdapter flips that
 * package in packageNames, re-sums the selected folders and refreshes the button and headline
 * texts. The click, close and ad listeners are separate classes and reach the fields and steps
 * here through the static pass-through methods. startCleanAnimation counts the amount down from
 * sizeParts, and recordCleanCache stores the total under KEY_CACHE_SIZE, empties each selected
 * folder and reports the amount.
 */
package com.lanrorex.manage.biz.home.activity.cache;

import android.animation.ValueAnimator;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.shadow.view.FullScreenBannerAdv;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torsavex.manage.api.HabityApi;

import com.airbnb.lottie.LottieDrawable;
import com.androidquery.util.AQUtility;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.lanrorex.manage.R;
import com.lanrorex.manage.skin.SkinLottieAnimationView;

import app.core.util.FileSizeUtils;
import app.ad.AdLocalConfig;
import app.base.BaseActivity;
import app.cache.CacheManager;
import app.battery.cleancache.CleanAnimatorListener;
import app.battery.cleancache.CleanCacheAdListener;
import app.battery.cleancache.CleanCacheRequestCallback;
import app.battery.cleancache.CleanClickListener;
import app.battery.cleancache.CloseClickListener;
import app.stats.StatsReporter;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CleanCacheDetailActivity extends BaseActivity {
    public TextView unitText;
    public TextView descText;
    public ImageView backImage;
    public ImageView bgImage;
    public Button clearButton;
    public TextView currentText;
    public TextView appNumText;
    public FullScreenBannerAdv bannerAdv;
    public SkinLottieAnimationView cleanAnimation;
    /**
     * Always prints two decimals with at least one integer digit, so 3.14159 shows as 3.14 and 0.5
     * as 0.50.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("##0.00");
    public TextView clearTagText;
    public TextView cleanAppNumText;
    public LinearLayout clearTopLayout;
    public RecyclerView recyclerView;
    public PackageManager packageManager;
    public List<ApplicationInfo> applicationInfos;
    /**
     * Packages currently selected for cleaning. It starts as every app from the intent and is
     * exactly the set recordCleanCache empties.
     */
    public List<String> packageNames = new ArrayList<>();
    /**
     * Two-part size from FileSizeUtils.formatSizeParts. Index 0 is the number text, which
     * startCleanAnimation parses as a float, and index 1 is the unit text.
     */
    public String[] sizeParts;
    /**
     * Byte total of the selected packages' cache folders. It is recomputed from zero on load and
     * on every row click.
     */
    public long totalSize = 0;

    /**
     * Static pass-throughs that take the activity as an argument and give other classes access to
     * these fields and steps.
     */
    public static long getTotalSize(CleanCacheDetailActivity activity) {
        return activity.totalSize;
    }

    public static long setTotalSize(CleanCacheDetailActivity activity, long totalSize) {
        activity.totalSize = totalSize;
        return totalSize;
    }

    public static String[] setSizeParts(CleanCacheDetailActivity activity, String[] sizeParts) {
        activity.sizeParts = sizeParts;
        return sizeParts;
    }

    public static void callStartCleanAnimation(CleanCacheDetailActivity activity) {
        activity.startCleanAnimation();
    }

    public static void callRecordCleanCache(CleanCacheDetailActivity activity, long totalSize) {
        activity.recordCleanCache(totalSize);
    }

    public static List<String> getPackageNames(CleanCacheDetailActivity activity) {
        return activity.packageNames;
    }

    public static String[] getSizeParts(CleanCacheDetailActivity activity) {
        return activity.sizeParts;
    }

    public static Button getClearButton(CleanCacheDetailActivity activity) {
        return activity.clearButton;
    }

    public static TextView getUnitText(CleanCacheDetailActivity activity) {
        return activity.unitText;
    }

    public static TextView getCurrentText(CleanCacheDetailActivity activity) {
        return activity.currentText;
    }

    public static void callShowAd(CleanCacheDetailActivity activity) {
        activity.showAd();
    }

    /**
     * Empty override that never calls super, so the back key has no effect on this screen.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_cache_detail);

        StatsReporter.reportEntry("20000008", "", "show", false);

        // Views must be bound before initAppList, which writes into recyclerView, clearButton,
        // unitText and currentText.
        bindViews();
        initAppList();

        backImage.setOnClickListener(new CloseClickListener(this));

        clearButton.setOnClickListener(new CleanClickListener(this));
    }

    public final void initAppList(){
        if(packageManager == null){
            packageManager = getPackageManager();
        }
        // The intent must carry extras. If the applicationInfos list is absent, the adapter stays
        // empty and the size texts are left unset.
        applicationInfos = getIntent().getExtras().getParcelableArrayList("applicationInfos");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AppListAdapter adapter = new AppListAdapter(R.layout.item_application_rv, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        if(applicationInfos != null){
            totalSize = 0;
            for(ApplicationInfo info : applicationInfos){
                // Every app starts selected, which matches the initial total computed in this
                // loop.
                packageNames.add(info.packageName);
                // Only the app's folder under Android/data on external storage is measured.
                File pkgCacheFile = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + info.packageName+ "/cache");
                long tempSize = FileSizeUtils.getFolderSize(pkgCacheFile);
                totalSize += tempSize;
            }
            adapter.setNewData(applicationInfos);
            // Example: if formatSizeParts returns 1.50 and MB, the button reads 清理已选择1.50MB, the
            // headline number reads 1.50 and the unit text gets a leading space.
            sizeParts = FileSizeUtils.formatSizeParts(totalSize);
            clearButton.setText("清理已选择"+sizeParts[0]+sizeParts[1]);
            unitText.setText(" " + sizeParts[1]);
            currentText.setText(sizeParts[0]);
        }
    }

    public final void bindViews() {

        unitText = findViewById(R.id.tv_gb);
        descText = findViewById(R.id.tv_desc);
        backImage = findViewById(R.id.iv_back);
        bgImage = findViewById(R.id.iv_bnt_bg);
        clearButton = findViewById(R.id.btn_clear);
        currentText = findViewById(R.id.tv_current);
        appNumText = findViewById(R.id.tv_app_num);
        bannerAdv = findViewById(R.id.badv);
        clearTagText = findViewById(R.id.tv_clear_tag);
        cleanAppNumText = findViewById(R.id.tv_clean_app_num);
        clearTopLayout = findViewById(R.id.layout_clear_top);
        recyclerView = findViewById(R.id.rv_list);
        cleanAnimation = findViewById(R.id.skinlottieanimation_clean_cache);

        // The animated PNG for bgImage is streamed from drawable bnt_animat_bg, using the current
        // top activity as the context.
        ResourceStreamLoader resourceStreamLoader =
                new ResourceStreamLoader(ActivityUtils.getTopActivity(), R.drawable.bnt_animat_bg);
        APNGDrawable apngDrawable = new APNGDrawable(resourceStreamLoader);
        bgImage.setImageDrawable(apngDrawable);
    }

    public final void showAd(){
        // The banner is made visible before initAdv, and CleanCacheAdListener receives the ad
        // callbacks.
        bannerAdv.setVisibility(View.VISIBLE);
        bannerAdv.initAdv(AdLocalConfig.cleanCacheAdId, new CleanCacheAdListener(this));
    }

    /**
     * Plays a one-shot top clip, swaps after 1000 ms to a looping bottom clip, and meanwhile
     * counts the shown size down from sizeParts[0] to 0 over 5 seconds. sizeParts must already
     * hold a number text that parses as a float, or parseFloat throws.
     */
    public final void startCleanAnimation(){
        findViewById(R.id.layout_clean_cache).setBackgroundResource(R.drawable.shape_phone_acceleration_back);
        cleanAnimation.setAnimation(R.raw.goclearcachetop);
        cleanAnimation.setImageAssetsFolder("goclearcachetop/images/");
        cleanAnimation.enableMergePathsForKitKatAndAbove(true);
        cleanAnimation.setRepeatCount(0);
        cleanAnimation.playAnimation();

        // The swap is driven by a fixed 1000 ms delay, not by the top clip ending, and the bottom
        // clip repeats without end.
        AQUtility.postDelayed(() -> {
            cleanAnimation.setAnimation(R.raw.goclearcachebottom);
            cleanAnimation.setImageAssetsFolder("goclearcachebottom/images/");
            cleanAnimation.enableMergePathsForKitKatAndAbove(true);
            cleanAnimation.setRepeatCount(LottieDrawable.INFINITE);
            cleanAnimation.playAnimation();
        }, 1000);

        // Runs from the shown number down to zero. With a DecelerateInterpolator the value falls
        // fast at first and slowly near the end, so starting from 1.50 it reaches 0.75 after about
        // 1.5 of the 5 seconds.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(Float.parseFloat(sizeParts[0]), 0.0F);
        valueAnimator.setDuration(5000L);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener((ValueAnimator animation) -> {
            float value = (float) animation.getAnimatedValue();
            String valueStr = decimalFormat.format(value);
            cleanAppNumText.setText(valueStr);
            // The unit is set on every frame from sizeParts[1], which holds the unit from the
            // latest selection.
            clearTagText.setText(sizeParts[1]);
        });
        // CleanAnimatorListener decides what happens on the count-down's lifecycle events, such as
        // its end.
        valueAnimator.addListener(new CleanAnimatorListener(this));
        valueAnimator.start();
    }

    /**
     * Saves the amount first under KEY_CACHE_SIZE, the value CleanCacheResultActivity displays. It
     * then deletes the contents of each selected package's cache folder while keeping the folders,
     * and finally submits the amount through HabityApi with CleanCacheRequestCallback as the
     * subscriber.
     */
    public final void recordCleanCache(long totalSize){
        CacheManager.getInstance().put(CacheManager.KEY_CACHE_SIZE, totalSize);
        for(String packageName : packageNames){
            String URL = Environment.getExternalStorageDirectory() + "/Android/data/" + packageName + "/cache";
            Log.d("cleanCache", "URL = " + URL);
            FileUtils.deleteAllInDir(URL);
        }
        HabityApi.addCleanDetailData("1", totalSize)
                .subscribe(new CleanCacheRequestCallback(this, null));
    }

    /**
     * Non-static inner adapter, so its rows read and change the activity's packageNames,
     * totalSize, sizeParts and texts directly.
     */
    class AppListAdapter  extends BaseQuickAdapter<ApplicationInfo, BaseViewHolder>{

        public AppListAdapter(int layoutResId, List<ApplicationInfo> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ApplicationInfo item) {
            String pkgName = item.packageName;
            String applicationLabel = item.loadLabel(getPackageManager()).toString();
            Drawable applicationIcon = item.loadIcon(getPackageManager());
            helper.setImageDrawable(R.id.img_icon, applicationIcon);
            File pkgCacheFile = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + pkgName+ "/cache");
            // The folder is measured again on every bind, so a row shows its size at the moment it
            // is drawn.
            double tempSize = FileSizeUtils.getFolderSize(pkgCacheFile);
            // Commas are stripped from the formatted size before it is displayed.
            helper.setText(R.id.tv_size, "共"+FileSizeUtils.formatSize(tempSize).replace(",",""));
            if(packageNames.contains(pkgName)){
                helper.setText(R.id.tv_type, applicationLabel).setText(R.id.tv_size_change,"已选" + FileSizeUtils.formatSize(tempSize).replace(",",""));
            }else{
                // Unselected rows show a fixed 0M as the selected amount instead of their size.
                helper.setText(R.id.tv_type, applicationLabel).setText(R.id.tv_size_change, "已选0M");
            }
            helper.getView(R.id.iv_selector).setSelected(packageNames.contains(pkgName));
            // Toggles the package and redraws only this row, then re-sums every selected folder
            // across the whole list instead of adjusting by this row's size. For example, with A
            // at 2 MB and B at 3 MB both selected, deselecting B re-measures A and gives 2 MB.
            helper.itemView.setOnClickListener(v -> {
                if(packageNames.contains(pkgName)){
                    packageNames.remove(pkgName);
                }else{
                    packageNames.add(pkgName);
                }
                notifyItemChanged(getItemPosition(item));
                totalSize = 0;
                for(ApplicationInfo info : getData()){
                    if(packageNames.contains(info.packageName)){
                        File tempFile = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + info.packageName+ "/cache");
                        long addSize = FileSizeUtils.getFolderSize(tempFile);
                        totalSize += addSize;
                    }
                }
                // Refreshes the same three texts as initAppList, so sizeParts always holds the
                // latest selection that startCleanAnimation reads.
                sizeParts = FileSizeUtils.formatSizeParts(totalSize);
                clearButton.setText("清理已选择"+sizeParts[0]+sizeParts[1]);
                unitText.setText(" " + sizeParts[1]);
                currentText.setText(sizeParts[0]);
            });
        }
    }
}
