/*
 * Lists the audio files found by the JunkScanner singleton and lets the user delete a chosen
 * subset from disk. onCreate binds the layout, loadList hands the scanner's list to
 * AudioItemAdapter, and row taps flip each bean's isSelect flag. The delete button checks
 * hasSelectedItem, asks for confirmation, shows a loading state and posts deleteSelectedFiles to
 * BackgroundHandler. That method deletes off the main thread, then updates the list, toast and
 * empty view on the UI thread.
 */
package com.lanrorex.manage.biz.home.activity.environment.audio;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.manage.R;
import com.lanrorex.manage.biz.home.activity.environment.bean.EnvFileBean;

import app.base.BaseActivity;
import app.core.main.databinding.ActivityAudioEmiManagerBinding;
import app.dialog.MessageDialogBuilder;
import app.storage.JunkScanner;
import app.core.util.FileSizeUtils;
import app.stats.util.BackgroundHandler;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AudioEMIManagerActivity extends BaseActivity {
    public ActivityAudioEmiManagerBinding binding;
    /**
     * Stays null when the scan returned no audio files, and the click handlers test for that
     * before touching it.
     */
    public AudioItemAdapter adapter;

    class AudioItemAdapter extends BaseQuickAdapter<EnvFileBean, BaseViewHolder> {

        public AudioItemAdapter(int layoutResId, @Nullable List<EnvFileBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, EnvFileBean data) {

            // FileSizeUtils splits the size into parts, and the first two are joined for display.
            String[] formattedSize = FileSizeUtils.formatSizeParts(data.size);
            holder.setText(R.id.tv_title, data.title)
                    .setText(R.id.tv_number, formattedSize[0] + formattedSize[1]);

            holder.getView(R.id.iv_selector).setSelected(data.isSelect);

            // Selection lives on the bean, not the view, so it survives row recycling, and it is
            // what hasSelectedItem and deleteSelectedFiles read. The position is looked up from
            // the bean at click time because deletions shift positions after binding.
            holder.itemView.setOnClickListener(v -> {
                data.isSelect = !data.isSelect;
                notifyItemChanged(getItemPosition(data));
            });
        }
    }

    /**
     * Runs on the background handler posted from the confirm dialog. Each selected file is deleted
     * from disk and its entry removed from a copy of the list; on the main thread the adapter's own
     * list, which is the scanner's, keeps only the entries left in the copy.
     */
    public final void deleteSelectedFiles() {
        try {
            List<EnvFileBean> list = new ArrayList<>(adapter.getData());
            int size = list.size();
            boolean failed = false;
            // Walks backwards so list.remove(i) never shifts an index still to be visited. With A,
            // B, C where A and C are selected: i=2 removes C, i=1 skips B, i=0 removes A, leaving
            // B. A file whose delete fails stays in the list and sets failed.
            for (int i = size - 1; i >= 0; i--) {
                EnvFileBean item = list.get(i);
                if (item.isSelect) {
                    if (FileUtils.delete(item.path)) {
                        list.remove(i);
                    } else {
                        failed = true;
                    }
                }
            }
            final boolean anyFailed = failed;
            ThreadUtils.runOnUiThread(() -> {
                dismissLoading();
                adapter.getData().retainAll(list);
                adapter.notifyDataSetChanged();
                ToastUtils.showLong(anyFailed ? "部分文件删除失败" : "清除成功");
                if (list.size() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            });
        }catch (Exception e){
            ThreadUtils.runOnUiThread(() -> {
                dismissLoading();
            });
        }
    }

    public final void setupViews() {

    }

    public final void bindClickListeners() {
        binding.imageBack.setOnClickListener(v -> finish());

        // When adapter is null the selection check is skipped, but loadList hides this button in
        // that case.
        binding.textDelete.setOnClickListener(v -> {
            if (adapter != null) {
                boolean isSelectPhoto = hasSelectedItem();
                if (!isSelectPhoto) {
                    ToastUtils.showLong("请选择文件");
                    return;
                }
            }
            MessageDialogBuilder dialog = new MessageDialogBuilder(this);
            dialog.create();
            dialog.setTitle("删除全部所选文件，当前操作不可逆，文件无法找回，是否继续？");
            dialog.setPositiveButton("取消", null);
            // The delete action sits on the negative button and cancel on the positive one.
            dialog.setNegativeButtonWithColor("删除", v2 -> {
                if (adapter != null) {
                    showLoadingDefault();
                    BackgroundHandler.post(this::deleteSelectedFiles);
                }
            },R.color.main_text_color);
            dialog.show();
        });
    }

    public final void loadList() {
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(AudioEMIManagerActivity.this));
        List<EnvFileBean> audioFileBeans = JunkScanner.getInstance().getAudioFiles();
        // A null or empty scan result hides the delete button and shows the empty view, leaving
        // adapter null.
        if (audioFileBeans != null && audioFileBeans.size() > 0) {
            binding.textDelete.setVisibility(View.VISIBLE);
            adapter = new AudioItemAdapter(R.layout.item_rv_audio_emim, audioFileBeans);
            binding.recyclerList.setAdapter(adapter);
        } else {
            binding.textDelete.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    public final boolean hasSelectedItem() {
        List<EnvFileBean> envFileBeans = adapter.getData();
        for (int i = envFileBeans.size() - 1; i >= 0; i--) {
            if (envFileBeans.get(i).isSelect) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_e_m_i_manager);
        dismissLoading();

        loadList();
        setupViews();
        bindClickListeners();
    }
}
