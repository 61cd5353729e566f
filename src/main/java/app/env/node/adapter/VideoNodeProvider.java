/*
 * Binds each EnvFileBean node that the adapter routes to view type 2. It keeps the node's isSelect
 * flag, its selector icon and the activity's selectPath in step. A row tap flips isSelect and
 * refreshes that row through the adapter, so convert runs again with the new state. After that,
 * the tap adds the path to or removes it from selectPath.
 */
package app.env.node.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.manage.biz.home.activity.environment.bean.EnvFileBean;
import com.lanrorex.manage.biz.home.activity.environment.video.EMVideoManagerActivity;
import com.lanrorex.uu.R;

import app.core.util.FileSizeUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Video file rows, view type 2: thumbnail, title, formatted size and a selection toggle that feeds
 * the activity's selectPath.
 */
public class VideoNodeProvider extends BaseNodeProvider {


    public final EMVideoManagerActivity activity;

    public VideoNodeProvider(EMVideoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rv_emim_video_second;
    }

    /**
     * Empty; selection is handled by the listener that convert sets on itemView.
     */
    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int i) {

    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {
        // The cast relies on VideoNodeAdapter assigning type 2 only to EnvFileBean nodes.
        EnvFileBean entity = (EnvFileBean) baseNode;

        // The placeholder is shown while entity.image loads.
        Glide.with(getContext())
                .load(entity.image)
                .placeholder(R.drawable.img_m_i_video_bg)
                .into((ImageView) baseViewHolder.getView(R.id.iv_head));

        // Index 0 is the number and index 1 is the unit; they are joined below with no space
        // between them.
        String[] sizeWithUnit = FileSizeUtils.formatSizeParts(entity.size);


        baseViewHolder.setText(R.id.tv_title, entity.title)
                .setText(R.id.tv_number, sizeWithUnit[0] + sizeWithUnit[1]);

        ImageView tvSelector = baseViewHolder.getView(R.id.iv);
        // Set on every bind, because a recycled holder would otherwise keep the previous row's
        // selected state.
        tvSelector.setSelected(entity.isSelect);
        // The listener is set again on every bind, so it toggles the entity currently bound to
        // this holder. The row is refreshed before selectPath is updated.
        baseViewHolder.itemView.setOnClickListener(v -> {
            entity.isSelect = !entity.isSelect;
            // The position is looked up at tap time rather than captured at bind time, so it
            // reflects any rows inserted or removed since.
            int pos = getAdapter().getItemPosition(baseNode);
            getAdapter().notifyItemChanged(pos);
            if (entity.isSelect) {
                activity.selectPath.add(entity.path);
            } else {
                activity.selectPath.remove(entity.path);
            }
        });
    }
}
