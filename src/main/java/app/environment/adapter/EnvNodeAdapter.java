/*
 * Builds a two-level node list for the environment image screen. The constructor registers one
 * provider for first-level nodes and another, given the activity, for file nodes, and getItemType
 * maps each node to the matching view type. When the adapter is attached to a grid, it installs a
 * span lookup driven by those same types.
 */
package app.environment.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lanrorex.manage.biz.home.activity.environment.bean.EMIFirstNode;
import com.lanrorex.manage.biz.home.activity.environment.bean.EnvFileBean;
import com.lanrorex.manage.biz.home.activity.environment.image.EMImageManagerActivity;

import app.env.node.provider.FirstNodeProvider;
import app.env.node.provider.ImageNodeProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 环境资源管理节点适配器
 *
 * <p>构造时注册第一层与文件节点提供者；附加到使用 GridLayoutManager 的
 * RecyclerView 时安装 EnvSpanSizeLookup。</p>
 *
 * <p>getItemType：第一层节点 → 类型 1，文件节点 → 类型 2，其余 → -1。</p>
 */
public class EnvNodeAdapter extends BaseNodeAdapter {
    public EnvNodeAdapter(EMImageManagerActivity activity) {
        super();
        addNodeProvider(new FirstNodeProvider());
        addNodeProvider(new ImageNodeProvider(activity));
    }

    @Override
    public int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        // EnvSpanSizeLookup also tests for type 1, so changing this number changes the grid
        // layout. Nodes of any other class fall through to -1.
        if (node instanceof EMIFirstNode) {
            return 1;
        } else if (node instanceof EnvFileBean) {
            return 2;
        } else {
            return -1;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers get no lookup, so the manager alone decides how items are laid
        // out.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new EnvSpanSizeLookup(this));
        }
    }
}
