/*
 * Shows storage use and a list of junk categories. onCreate fills the header from StatFs and shows
 * four empty placeholder rows. It then shows a loading indicator until the sticky "file_all" event
 * arrives, which swaps in JunkScanner's categories and loads a banner ad. EnvManagerAdapter draws
 * each category; only rows with a size above zero open the manager screen that matches their tag.
 * pageName is set first in onCreate because every stats report here uses it.
 */
package com.lanrorex.manage.biz.home.activity.environment;

import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.home.activity.environment.bean.EnvManagerBean;

import app.core.util.FileSizeUtils;
import app.ad.AdLocalConfig;
import app.base.BaseActivity;
import app.ad.listeners.ActivityNavigator;
import app.environment.EnvBannerListener;
import app.environment.EnvCloseClick;
import app.ui.binding.TripListBinding;
import app.stats.StatsReporter;
import app.storage.JunkScanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnvironmentManagerActivity extends BaseActivity {
    public TripListBinding binding;
    /**
     * Created in initList, which onCreate runs before registering the observer that calls setList
     * on it.
     */
    public EnvManagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageName = "20000004";
        binding = DataBindingUtil.setContentView(this, R.layout.activity_environment_manager);
        updateStorageInfo();
        initList();
        JunkScanner junkScanner = JunkScanner.getInstance();
        showLoading(true);
        // Sticky observation delivers the last posted value even if the scan finished before this
        // screen opened. Each delivery rebuilds the list and initialises the ad again, and the
        // observer is bound to this activity's lifecycle.
        LiveEventBus.get("file_all").observeSticky(this, v -> {
            dismissLoading();
            binding.ivTop.setVisibility(View.GONE);
            Map<String, EnvManagerBean> m = junkScanner.getCategories();
            Set<String> set = m.keySet();
            // Rows follow the map's key iteration order, which can differ from the placeholder
            // order.
            List<EnvManagerBean> list = new ArrayList<>();
            for (String s : set) {
                list.add(m.get(s));
            }
            adapter.setList(list);
            loadAd(AdLocalConfig.bannerEnvironmentText);
        });
        setupCloseButton();
    }

    public final void loadAd(String adPos) {
        // The close icon's listener is attached each time the ad is initialised.
        binding.badv.initAdv(adPos, new EnvBannerListener(EnvironmentManagerActivity.this));
        binding.imgClose.setOnClickListener(new EnvCloseClick(this));
    }

    public final void setupCloseButton() {
        binding.ivBack.setOnClickListener(v -> {
            StatsReporter.reportEntry(pageName, "关闭界面", "close", false);
            finish();
        });
    }

    public final void initList() {
        JunkScanner junkScanner = JunkScanner.getInstance();
        List<EnvManagerBean> list = new ArrayList<>();
        // Placeholders have size 0 and no files, so the adapter hides the size area, adds no click
        // handler and shows titles such as "0张照片待处理". They use icons 1 to 4 of JunkScanner.icons.
        EnvManagerBean image = new EnvManagerBean("张照片待处理", junkScanner.icons[1], 0, "photo", new ArrayList<>());
        EnvManagerBean video = new EnvManagerBean("个视频待清理", junkScanner.icons[2], 0, "long_video", new ArrayList<>());
        EnvManagerBean audio = new EnvManagerBean("个音频待清理", junkScanner.icons[3], 0, "audio_frequency", new ArrayList<>());
        EnvManagerBean file = new EnvManagerBean("个文件待清理", junkScanner.icons[4], 0, "text_file", new ArrayList<>());

        list.add(image);
        list.add(video);
        list.add(audio);
        list.add(file);

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EnvManagerAdapter(R.layout.item_rv_ema, list);
        binding.rvList.setAdapter(adapter);
    }

    public final void updateStorageInfo() {
        // Reads block counts for the external storage root; both byte totals below are block size
        // times count.
        StatFs stata = new StatFs(Environment.getExternalStorageDirectory().getPath());

        long blockSize = stata.getBlockSizeLong();
        long blockCount = stata.getBlockCountLong();
        long availableCount = stata.getAvailableBlocksLong();

        long totalMemory = blockSize * blockCount;//内存的总量
        long availableMemory = blockSize * availableCount;//属于该应用程序的可用的存储空间

        long usedMemory = totalMemory - availableMemory;
        String[] usedStr = FileSizeUtils.formatSizeParts(usedMemory);
        String[] totalStr = FileSizeUtils.formatSizeParts(totalMemory);
        // The percentage is truncated: 96 GB used of 128 GB gives 75 and takes the urgent branch.
        // If the total is 0, the float division yields NaN, which casts to 0.
        int usedInt = (int) (usedMemory * 1f / totalMemory * 100);
        // Three ranges pick the text and background: 75 and up, 46 to 74, and 45 or less.
        if (usedInt >= 75) {
            binding.tvHint.setText("已使用" + usedInt + "%储存空间急需清理！");
            binding.rlTop.setBackgroundResource(R.drawable.shape_home_top_bg2);
        } else {
            if (usedInt < 75 && usedInt > 45) {
                // A reading of 0 or less is shown as 1%.
                binding.tvHint.setText("已使用" + (usedInt <= 0 ? 1 : usedInt) + "%储存空间，内存正常！");
                binding.rlTop.setBackgroundResource(R.drawable.shape_home_top_bg3);
            } else {
                binding.tvHint.setText("已使用" + (usedInt <= 0 ? 1 : usedInt) + "%储存空间，内存空间充足");
                binding.rlTop.setBackgroundResource(R.drawable.shape_home_top_bg);
            }
        }
        // Parts 0 and 1 of each formatted size are concatenated and shown as used/total.
        binding.tvNumber.setText(usedStr[0] + usedStr[1] + "/" + totalStr[0] + totalStr[1]);

    }

    class EnvManagerAdapter extends BaseQuickAdapter<EnvManagerBean, BaseViewHolder> {

        public EnvManagerAdapter(int layoutResId, @Nullable List<EnvManagerBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, EnvManagerBean envManagerBean) {
            // The title is the file count placed before the suffix text; for example, 12 photo
            // files give "12张照片待处理".
            helper.setText(R.id.tv_title, envManagerBean.files.size() + envManagerBean.title)
                    .setImageResource(R.id.iv_head, envManagerBean.image);
            long fileSize = envManagerBean.size;
            // The size area shows only for categories whose size is above zero.
            helper.setVisible(R.id.ll_r, envManagerBean.size > 0);
            if (fileSize > 0) {
                String[] substr = FileSizeUtils.formatSizeParts(envManagerBean.size);
                helper.setText(R.id.tv_number, substr[0] + substr[1]);

                // Only rows with data get a click handler. The four tags are the ones set in
                // initList, and any other tag does nothing when clicked.
                helper.itemView.setOnClickListener(v -> {
                    if (envManagerBean.tag.equals("photo")) {
                        StatsReporter.reportEntry(pageName, "照片", "click", false);
                        ActivityNavigator.openEMImageManager();
                    } else if (envManagerBean.tag.equals("long_video")) {
                        StatsReporter.reportEntry(pageName, "视频", "click", false);
                        ActivityNavigator.openEMVideoManager();
                    } else if (envManagerBean.tag.equals("audio_frequency")) {
                        StatsReporter.reportEntry(pageName, "音频", "click", false);
                        ActivityNavigator.openAudioEMIManager();
                    } else if (envManagerBean.tag.equals("text_file")) {
                        StatsReporter.reportEntry(pageName, "文件", "click", false);
                        ActivityNavigator.openFileEMIManager();
                    }
                });
            }
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports a show event on every resume, using the pageName set in onCreate.
        StatsReporter.reportEntry(pageName, "", "show", false);

    }

}
