/*
 * Shows a two-level expandable list: the constructor registers one provider per row kind, and
 * getItemType gives each node of the flattened data a type so that the base adapter can pick the
 * provider whose item type matches.
 */
package app.memory.cache;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lanrorex.manage.biz.home.activity.memory.CacheActivity;
import com.lanrorex.manage.biz.home.activity.memory.bean.tree.FirstNode;
import com.lanrorex.manage.biz.home.activity.memory.bean.tree.SecondNode;

import java.util.List;

import app.memory.cache.provider.CacheAppProvider;
import app.memory.cache.provider.CacheGroupProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Junk list of the clean screen: FirstNode groups (type 1) holding SecondNode entries (type 2).
 */
public class CacheNodeAdapter extends BaseNodeAdapter {

    public CacheNodeAdapter(CacheActivity activity) {
        super();
        // A full-span provider's rows take the whole row width when the list uses a grid.
        addFullSpanNodeProvider(new CacheGroupProvider(activity));
        addNodeProvider(new CacheAppProvider(activity, this));
    }

    @Override
    public int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof FirstNode) {
            return 1;
        } else if (node instanceof SecondNode) {
            return 2;
        }
        return -1;
    }
}
