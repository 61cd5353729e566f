/*
 * Shows the photos found by the JunkScanner singleton in a three-column grid, grouped by how long
 * ago each was created, and deletes the selected ones. loadPhotos builds five EMIFirstNode groups
 * from the scanner's photo list and gives them to a new EnvNodeAdapter, and hasSelectedPhoto scans
 * the groups' children for a selected EnvFileBean. Deletion is confirmed in a dialog, then
 * deleteSelectedPhotos runs on BackgroundHandler and calls the scanner's removeFiles with the
 * "photo" key. A "photo" event on LiveEventBus clears the loading state and rebuilds the grid.
 */
package com.lanrorex.manage.biz.home.activity.environment.image;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.home.activity.environment.bean.EMIFirstNode;
import com.lanrorex.manage.biz.home.activity.environment.bean.EnvFileBean;

import app.environment.adapter.EnvNodeAdapter;
import app.base.BaseActivity;
import app.ui.binding.EmptyListBinding;
import app.dialog.MessageDialogBuilder;
import app.storage.JunkScanner;
import app.stats.util.BackgroundHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EMImageManagerActivity extends BaseActivity {
    public EmptyListBinding binding;
    public EnvNodeAdapter adapter;
    /**
     * Handed to removeFiles and cleared once that call returns, so a later delete starts from an
     * empty list.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Counts the photos placed into groups during the last loadPhotos. It decides emptiness
     * because all five groups are added even when each one is empty.
     */
    public int photoCount = 0;

    public final void deleteSelectedPhotos() {
        try {
            // Loading is not dismissed on success here; in this class only the exception path and
            // the "photo" observer in onCreate call dismissLoading.
            JunkScanner.getInstance().removeFiles("photo", selectedPaths);
            selectedPaths.clear();
            ThreadUtils.runOnUiThread(() -> {
                ToastUtils.showLong("清除成功");
            });
        }catch (Exception e){
            ThreadUtils.runOnUiThread(() -> {
                dismissLoading();
            });
        }
    }

    public final void bindClickListeners() {
        binding.ivBack.setOnClickListener(v -> finish());

        // The null check guards only hasSelectedPhoto; with no photos the button is hidden.
        binding.tvDel.setOnClickListener(v -> {
            if (adapter != null) {
                boolean isSelectPhoto = hasSelectedPhoto();
                if (!isSelectPhoto) {
                    ToastUtils.showLong("请选择文件");
                    return;
                }
            }
            MessageDialogBuilder dialog = new MessageDialogBuilder(this);
            dialog.create();
            dialog.setTitle("删除全部所选文件，当前操作不可逆，文件无法找回，是否继续？");
            dialog.setPositiveButton("取消", null);
            dialog.setNegativeButtonWithColor("删除", v2 -> {
                if (adapter != null) {
                    showLoadingDefault();
                    BackgroundHandler.post(this::deleteSelectedPhotos);
                }
            },R.color.main_text_color);
            dialog.show();
        });
    }

    public final void loadPhotos() {
        photoCount = 0;
        binding.rvList.setLayoutManager(new GridLayoutManager(this, 3));
        List<BaseNode> list = new ArrayList<>();

        // A new adapter is built on every call, including each reload from the "photo" event, so
        // it is non-null once loadPhotos has run.
        adapter = new EnvNodeAdapter(this);

        List<EnvFileBean> photoFiles = JunkScanner.getInstance().getPhotoFiles();
        if (photoFiles != null) {
            EMIFirstNode week = new EMIFirstNode(new ArrayList<>(), "一周内");
            EMIFirstNode month = new EMIFirstNode(new ArrayList<>(), "一个月内");
            EMIFirstNode halfYear = new EMIFirstNode(new ArrayList<>(), "半年内");
            EMIFirstNode year = new EMIFirstNode(new ArrayList<>(), "一年内");
            EMIFirstNode more = new EMIFirstNode(new ArrayList<>(), "更早");

            // sort each photo into a group by how long ago it was created
            for (EnvFileBean photo : photoFiles) {
                photoCount += 1;
                long creatTime = photo.creatTime;

                // The boundaries step back cumulatively from now: 7, 30, 175 and 365 days. They
                // are recomputed for each photo.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                long weekAgo = calendar.getTimeInMillis();

                calendar.add(Calendar.DAY_OF_MONTH, -23);
                long monthAgo = calendar.getTimeInMillis();

                calendar.add(Calendar.DAY_OF_MONTH, -145);
                long halfYearAgo = calendar.getTimeInMillis();

                calendar.add(Calendar.DAY_OF_MONTH, -190);
                long yearAgo = calendar.getTimeInMillis();

                List<BaseNode> childNode;
                // Checked newest first, so each photo goes to the first group whose boundary it is
                // at or after. Anything older than 365 days falls into the last group.
                if (creatTime >= weekAgo) {
                    childNode = week.childNode;
                } else if (creatTime >= monthAgo) {
                    childNode = month.childNode;
                } else if (creatTime >= halfYearAgo) {
                    childNode = halfYear.childNode;
                } else if (creatTime >= yearAgo) {
                    childNode = year.childNode;
                } else {
                    childNode = more.childNode;
                }
                childNode.add(photo);
            }

            // Groups are added in age order, newest first, whether or not they received any
            // photos.
            list.add(week);
            list.add(month);
            list.add(halfYear);
            list.add(year);
            list.add(more);
        }

        // With no photos the grid and delete button are hidden and the empty-list include is
        // shown.
        if (photoCount > 0) {
            binding.tvDel.setVisibility(View.VISIBLE);
            adapter.setList(list);
            binding.rvList.setAdapter(adapter);
        } else {
            binding.rvList.setVisibility(View.GONE);
            binding.tvDel.setVisibility(View.GONE);
            binding.incEmty.setVisibility(View.VISIBLE);
        }
    }

    public final boolean hasSelectedPhoto() {
        // Walks the top-level group nodes and their children. Nodes whose getChildNode is null or
        // empty are skipped, only EnvFileBean children are checked, and the method returns at the
        // first selected one.
        List<BaseNode> data = adapter.getData();
        for (BaseNode datum : data) {
            List<BaseNode> childNode = datum.getChildNode();
            if (childNode != null && childNode.size() > 0) {
                for (int j = childNode.size() - 1; j >= 0; j--) {
                    BaseNode node = childNode.get(j);
                    if (node instanceof EnvFileBean) {
                        EnvFileBean bean = (EnvFileBean) node;
                        if (bean.isSelect) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_e_m_image_manager);

        // The observer is bound to this activity's lifecycle. Each "photo" message clears loading
        // and rebuilds the whole grid from the scanner's current list.
        LiveEventBus
                .get("photo")
                .observe(this, message -> {
                    dismissLoading();
                    loadPhotos();
                });

        // Initial build; bindClickListeners reads adapter only when a button is clicked.
        loadPhotos();
        bindClickListeners();
    }
}
