/*
 * Binds EnvFileBean nodes as view type 2 in the image manager list. Glide loads the image straight
 * from entity.path, and the selector icon mirrors isSelect. A row tap flips isSelect and adds the
 * path to or removes it from the activity's selectedPaths. Only after that does it ask the adapter
 * to refresh the row.
 */
package app.env.node.provider;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.manage.biz.home.activity.environment.bean.EnvFileBean;
import com.lanrorex.manage.biz.home.activity.environment.image.EMImageManagerActivity;
import com.lanrorex.uu.R;

import org.jetbrains.annotations.NotNull;

public class ImageNodeProvider extends BaseNodeProvider {

    public final EMImageManagerActivity activity;

    public ImageNodeProvider(EMImageManagerActivity activity) {
        this.activity = activity;
    }


    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rv_emim_node_second;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder baseViewHolder, @NotNull View view, BaseNode baseNode, int i) {

    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull BaseNode baseNode) {
        // The cast assumes that only EnvFileBean nodes are routed to type 2.
        EnvFileBean entity = (EnvFileBean) baseNode;
        Glide.with(getContext()).load(entity.path).into((ImageView) baseViewHolder.getView(R.id.iv_head));
        ImageView tvSelector = baseViewHolder.getView(R.id.iv);
        // Reset on every bind, so a recycled holder does not keep another row's selection.
        tvSelector.setSelected(entity.isSelect);
        baseViewHolder.itemView.setOnClickListener(v -> {
            entity.isSelect = !entity.isSelect;
            // The position is looked up when the row is tapped, not captured at bind time.
            int pos = getAdapter().getItemPosition(baseNode);
            if (entity.isSelect) {
                activity.selectedPaths.add(entity.path);
            } else {
                activity.selectedPaths.remove(entity.path);
            }
            getAdapter().notifyItemChanged(pos);


        });
    }
}
