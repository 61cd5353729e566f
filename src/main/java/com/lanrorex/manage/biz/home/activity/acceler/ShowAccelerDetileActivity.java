/*
 * Shows the apps passed in the "packs" extra in a three-column grid, and each tap toggles one
 * bean's selection and recounts. Confirm returns the list and the count with result code 10002,
 * while back finishes without a result. The packs field is the same list the adapter edits, so the
 * confirm handler sends back the toggled flags. If the extra is missing, no grid is built, and
 * confirm returns count 0 with no list.
 */
package com.lanrorex.manage.biz.home.activity.acceler;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.home.activity.acceler.bean.PackageBean;

import app.base.BaseActivity;
import app.ui.binding.ShowAccelerDetileBinding;
import app.storage.AppCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lets the user adjust which scanned apps are selected and returns them, with the selected count,
 * to the caller.
 */
public class ShowAccelerDetileActivity extends BaseActivity {
    public ShowAccelerDetileBinding binding;
    /**
     * Starts at 0 and is recounted from the beans' flags when the screen opens and after every
     * tap.
     */
    public int selectedCount = 0;
    /**
     * Stays null when the intent has no "packs" extra.
     */
    public ArrayList<PackageBean> packs;

    public static void refreshSelectedCount(ShowAccelerDetileActivity activity, List list) {
        activity.updateSelectedCount(list);
    }

    /**
     * Binds one app per cell: its label, its cached icon and a tick that mirrors isSelector.
     */
    class PackageDetailAdapter extends BaseQuickAdapter<PackageBean, BaseViewHolder> {
        public PackageDetailAdapter(int i, @Nullable List<PackageBean> list) {
            super(i, list);
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, PackageBean packageBean) {
            baseViewHolder.setText(R.id.tv_title, packageBean.name);
            Drawable drawable = AppCache.getInstance().getIcon(packageBean.packNmae);
            Glide.with(getContext()).load(drawable).into((ImageView) baseViewHolder.getView(R.id.iv_head));
            ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.iv_selector);
            imageView2.setSelected(packageBean.isSelector);
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the view and the bean together, then recounts over all adapter data so
                    // the count row follows the new ticks.
                    imageView2.setSelected(!packageBean.isSelector);
                    packageBean.isSelector = !packageBean.isSelector;
                    ShowAccelerDetileActivity.refreshSelectedCount(ShowAccelerDetileActivity.this, getData());
                }
            });
        }
    }

    /**
     * Counts the ticked beans. 0 is VISIBLE and 8 is GONE, so the count row is hidden when nothing
     * is ticked.
     */
    public final void updateSelectedCount(List<PackageBean> list) {
        this.selectedCount = 0;
        for (PackageBean packageBean : list) {
            if (packageBean.isSelector) {
                this.selectedCount++;
            }
        }
        this.binding.selectedLayout.setVisibility(this.selectedCount > 0 ? 0 : 8);
        this.binding.countText.setText(String.valueOf(this.selectedCount));
    }

    public final void initListeners() {
        this.binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowAccelerDetileActivity.this.finish();
            }
        });
        this.binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            // Result code 10002 with "count" and "packs" is what PhoneAccelerationActivity waits for. Back
            // finishes without a result, so the caller receives RESULT_CANCELED.
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("count", ShowAccelerDetileActivity.this.selectedCount);
                intent.putExtra("packs", ShowAccelerDetileActivity.this.packs);
                ShowAccelerDetileActivity.this.setResult(10002, intent);
                ShowAccelerDetileActivity.this.finish();
            }
        });
    }

    public final void showPackages() {
        Serializable serializableExtra = getIntent().getSerializableExtra("packs");
        if (serializableExtra != null) {
            // The same list object becomes packs and the adapter's data, so taps in the grid
            // change what confirm sends back.
            List<PackageBean> list = this.packs = (ArrayList) serializableExtra;
            // Counts the flags as they arrive, before the adapter is built.
            updateSelectedCount(list);
            this.binding.packageList.setLayoutManager(new GridLayoutManager(this, 3));
            PackageDetailAdapter packageDetailAdapter = new PackageDetailAdapter(R.layout.item_rv_acceler, list);
            this.binding.packageList.setAdapter(packageDetailAdapter);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before showPackages, which writes to the binding.
        this.binding = (ShowAccelerDetileBinding) DataBindingUtil.setContentView(this, R.layout.activity_show_acceler_detile);
        showPackages();
        initListeners();
    }
}
