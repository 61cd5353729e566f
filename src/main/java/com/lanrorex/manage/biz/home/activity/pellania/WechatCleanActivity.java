/*
 * Scans a folder for cache subfolders, shows the result as selectable rows with their sizes, and
 * deletes the selected data in the background. onCreate sets the binding first, because every
 * other method reads it. It then starts the animated clean button, the scan, the banner ad and the
 * click handlers. Each row's isSelector holds 0 (nothing to clean), 1 (deselected) or 2
 * (selected). Tapping a row switches it between 1 and 2, and both refreshSummary and the clean
 * button add up the sizes of rows in state 2.
 */
package com.lanrorex.manage.biz.home.activity.pellania;

import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.ResourceStreamLoader;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.home.activity.pellania.bean.FunctionBean;

import app.core.util.FileSizeUtils;
import app.ad.AdLocalConfig;
import app.base.BaseActivity;
import app.ui.binding.WechatCleanBindingImpl;
import app.pellania.task.WxCacheScanTask;
import app.pellania.task.PellaNiaBannerListener;
import app.pellania.task.PellaNiaDeleteTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WechatCleanActivity extends BaseActivity {

    public int stateNone = 0; //无文件、不可选中。
    public int stateDeselected = 1;//有文件、未选中
    public int stateSelected = 2;//有文件、确定选中

    public WechatCleanAdapter adapter;
    public WechatCleanBindingImpl binding;

    public class WechatCleanAdapter extends BaseQuickAdapter<FunctionBean, BaseViewHolder> {

        public WechatCleanAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, FunctionBean item) {

            holder.setText(R.id.tv_title, item.title);

            String[] sizeStrs = FileSizeUtils.formatSizeParts(item.size);
            holder.setText(R.id.tv_size, sizeStrs[0] + sizeStrs[1]);

            holder.setImageResource(R.id.iv_1, item.img);

            // Icon by state: 0 gives ic_rv_acceler_on, 1 gives ic_rv_acceler_no, and any other
            // value gives ic_rv_acceler_s.
            holder.setImageResource(R.id.iv_selector, item.isSelector == stateNone ? R.drawable.ic_rv_acceler_on : item.isSelector == stateDeselected ? R.drawable.ic_rv_acceler_no : R.drawable.ic_rv_acceler_s);
            holder.itemView.setOnClickListener(v -> {
                // Rows in state 0 or below ignore taps, so an entry with nothing to clean can
                // never become selected.
                if (item.isSelector > 0) {
                    // 在未选中(1)与选中(2)之间切换
                    item.isSelector = item.isSelector == 1 ? 2 : 1;
                    // Redraws only this row, then refreshSummary recomputes the totals from every
                    // row.
                    notifyItemChanged(getItemPosition(item));
                    refreshSummary();
                }
            });

        }
    }


    /**
     * Builds one entry from the direct subfolders of folderPath whose names are longer than 30
     * characters, recording each path and adding its size. A nonzero total starts the entry
     * selected, and zero leaves it unselectable. If anything throws, such as iterating a null
     * result from listFiles, the catch resets size to 0 and the state to stateNone, while paths
     * added before the failure stay in the list.
     */
    public final FunctionBean scanFolder(String folderPath) {

        final FunctionBean functionWxBean = new FunctionBean("表情包缓存", R.drawable.ic_wechat_item_expression, 0, new ArrayList<>(), 0);
        try {
            File f = new File(folderPath);
            Log.e("文件夹---f--", folderPath);

            long folderSize = 0;

            if (f.exists() && f.isDirectory()) {
                for (File file : f.listFiles()) {
                    if (file.isDirectory()) {

                        Log.e("文件夹name-----", file.getName());
                        if (file.getName().length() > 30) {
                            functionWxBean.paths.add(file.getPath());
                            folderSize += FileSizeUtils.getFolderSize(file);
                            Log.e("文件夹-----", file.getPath());
                        }
                    }
                }
            }

            functionWxBean.size = folderSize;
            functionWxBean.isSelector = functionWxBean.size > 0 ? stateSelected : stateNone;
            return functionWxBean;
        } catch (Exception e) {
            functionWxBean.size = 0;
            functionWxBean.isSelector = functionWxBean.size > 0 ? stateSelected : stateNone;
            return functionWxBean;
        }

    }


    public final void loadAd(String adPath) {
        binding.adView.initAdv(adPath, new PellaNiaBannerListener(this));
    }


    /**
     * Shows the loading state and hands a new empty list to WxCacheScanTask on a cached thread
     * pool. The list is returned at once, so it may still be empty when the caller gets it.
     */
    public final ArrayList<FunctionBean> loadCleanItems() {

        showLoadingDefault();

        ArrayList<FunctionBean> entrances = new ArrayList<>();

        ThreadUtils.executeByCached(new WxCacheScanTask(this, entrances));

        return entrances;
    }


    public final void setupClickListeners() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        binding.ivClean.setOnClickListener(v -> {
            if (adapter != null) {
                List<FunctionBean> items = adapter.getData();
                long totalSize = 0;
                for (FunctionBean item : items) {
                    // Same total as refreshSummary: selected rows of 300 and 500 bytes plus a
                    // deselected 200-byte row give 800, so deletion runs.
                    if (item.isSelector == 2) {
                        totalSize += item.size;
                    }
                }
                if (totalSize > 0) {
                    showLoadingDefault();
                    // The whole row list, including deselected and empty rows, is passed to the
                    // task.
                    ThreadUtils.executeByCached(new PellaNiaDeleteTask(this, items));
                } else {
                    // Reached when no row is selected or every selected row has size 0.
                    ToastUtils.showLong("当前没有垃圾需要清理");
                }
            }
        });
    }


    public final void refreshSummary() {
        // Does nothing until the adapter is set. The parts from formatSizeParts are joined
        // directly, number then unit.
        if (adapter != null) {
            List<FunctionBean> items = adapter.getData();
            long totalSize = 0;
            for (FunctionBean item : items) {
                if (item.isSelector == 2) {
                    totalSize += item.size;
                }
            }
            String[] sizes = FileSizeUtils.formatSizeParts(totalSize);
            binding.tvCleanableSize.setText(sizes[0] + sizes[1] + " 可清理");
            binding.tvCleanSelected.setText("清理已选择 " + sizes[0] + sizes[1]);
        }
    }

    public final void startScan() {
        loadCleanItems();
    }

    /**
     * 使用 APNG 动图展示动态背景
     */
    public final void showAnimatedBackground() {
        // Uses the top activity from ActivityUtils as the context for loading the APNG resource.
        final ResourceStreamLoader loader = new ResourceStreamLoader(ActivityUtils.getTopActivity(), R.drawable.bnt_animat_bg);
        final APNGDrawable result = new APNGDrawable(loader);
        binding.ivClean.setImageDrawable(result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wechat_clean);

        showAnimatedBackground();
        startScan();
        loadAd(AdLocalConfig.bannerEnvironmentText);
        setupClickListeners();
    }


}
