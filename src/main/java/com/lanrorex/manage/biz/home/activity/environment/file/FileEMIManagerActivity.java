/*
 * Lists the text files found by the JunkScanner singleton and deletes a chosen subset from disk,
 * reusing the audio screen's layout and binding class with its title set in code. loadList hands
 * the scanner's list to FileItemAdapter, and row taps toggle each bean's isSelect. The delete
 * button checks hasSelectedItem, confirms, shows loading and posts deleteSelectedFiles to
 * BackgroundHandler. Deletion runs off the main thread, and the list, toast and empty view are
 * updated back on the UI thread.
 */
package com.lanrorex.manage.biz.home.activity.environment.file;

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

public class FileEMIManagerActivity extends BaseActivity {
    public ActivityAudioEmiManagerBinding binding;

    /**
     * Null when the scan found no text files, and the click handlers check for null before using
     * it.
     */
    public FileItemAdapter adapter;

    class FileItemAdapter extends BaseQuickAdapter<EnvFileBean, BaseViewHolder> {

        public FileItemAdapter(int layoutResId, @Nullable List<EnvFileBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, EnvFileBean data) {

            String[] formattedSize = FileSizeUtils.formatSizeParts(data.size);
            holder.setText(R.id.tv_title, data.title)
                    .setText(R.id.tv_number, formattedSize[0] + formattedSize[1]);

            holder.getView(R.id.iv_selector).setSelected(data.isSelect);

            // Flipping the bean's own flag keeps the choice across row recycling. The row is found
            // again by getItemPosition because earlier deletions can change positions.
            holder.itemView.setOnClickListener(v -> {
                data.isSelect = !data.isSelect;
                notifyItemChanged(getItemPosition(data));
            });
        }
    }

    /**
     * Runs off the main thread. Files are deleted from a copy of the adapter's list; setList copies
     * what is left back into the adapter's own list on the main thread.
     */
    public final void deleteSelectedFiles() {
        try {
            List<EnvFileBean> list = new ArrayList<>(adapter.getData());
            int size = list.size();
            boolean failed = false;
            // Runs from the last index down so remove(i) does not skip the next item. Selected
            // files whose delete fails stay in the list, and if any do, the toast reports a
            // partial failure instead of success.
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
                adapter.setList(list);
                // After setList the list holds only the unselected entries and any that failed to
                // delete, so an empty result means every entry was removed.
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

    public final void initTitle() {
        // Needed because the shared layout is the audio one; it runs after setContentView in
        // onCreate.
        binding.textTitle.setText("文件清理");
    }

    public final void bindClickListeners() {
        binding.imageBack.setOnClickListener(v -> finish());

        binding.textDelete.setOnClickListener(v -> {
            if (adapter != null) {
                boolean isSelect = hasSelectedItem();
                if (!isSelect) {
                    ToastUtils.showLong("请选择文件");
                    return;
                }
            }
            MessageDialogBuilder dialog = new MessageDialogBuilder(this);
            dialog.create();
            dialog.setTitle("删除全部所选文件，当前操作不可逆，文件无法找回，是否继续？");
            dialog.setPositiveButton("取消", null);
            // Deletion is bound to the negative button; the positive one only cancels.
            dialog.setNegativeButtonWithColor("删除", v2 -> {
                if (adapter != null) {
                    showLoadingDefault();
                    BackgroundHandler.post(this::deleteSelectedFiles);
                }
            },R.color.main_text_color);
            dialog.show();
        });
    }

    public final void loadList(){
        List<EnvFileBean> photoFiles = null;
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        photoFiles = JunkScanner.getInstance().getTextFiles();
        // photoFiles holds the scanner's text files. A null or empty list hides the delete button
        // and shows the empty view without creating an adapter.
        if (photoFiles != null && photoFiles.size() > 0) {
            binding.textDelete.setVisibility(View.VISIBLE);
            adapter = new FileEMIManagerActivity.FileItemAdapter(R.layout.item_rv_file_emim, photoFiles);
            binding.recyclerList.setAdapter(adapter);
        } else {
            binding.textDelete.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    public final boolean hasSelectedItem(){
        // Returns on the first selected bean found; an empty list returns false.
        List<EnvFileBean> photos = adapter.getData();
        for (int i = photos.size()-1; i >= 0; i--) {
            if (photos.get(i).isSelect){
                return true;
            }
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the audio screen's layout; initTitle then replaces its title.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_e_m_i_manager);

        loadList();
        initTitle();
        bindClickListeners();
    }
}
