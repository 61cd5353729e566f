/*
 * Builds the grouped video list from two providers: FirstNodeProvider for EMIFirstNode headers
 * (type 1) and VideoNodeProvider for EnvFileBean rows (type 2). getItemType maps each node to the
 * matching number. When the adapter is attached to a RecyclerView whose layout manager is a
 * GridLayoutManager, it installs a GridSpanSizeLookup so that headers span 3 columns and files
 * span 1. The layout manager must be set before attachment, otherwise the lookup is not installed.
 */
package app.env.node.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.env.node.provider.FirstNodeProvider;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lanrorex.manage.biz.home.activity.environment.bean.EMIFirstNode;
import com.lanrorex.manage.biz.home.activity.environment.bean.EnvFileBean;
import com.lanrorex.manage.biz.home.activity.environment.video.EMVideoManagerActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VideoNodeAdapter extends BaseNodeAdapter {

    public VideoNodeAdapter(EMVideoManagerActivity activity) {
        addNodeProvider(new FirstNodeProvider());
        addNodeProvider(new VideoNodeProvider(activity));
    }


    @Override
    public int getItemType(@NotNull List<? extends BaseNode> list, int i) {
        BaseNode listItem = list.get(i);
        if (listItem instanceof EMIFirstNode) {
            return 1;
        } else if (listItem instanceof EnvFileBean) {
            return 2;
        }
        // Nodes of any other class get -1, a type that neither registered provider returns.
        return -1;
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        }
    }
}
