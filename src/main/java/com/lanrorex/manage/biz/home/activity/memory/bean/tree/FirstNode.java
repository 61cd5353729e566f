/*
 * Expandable tree node for the node adapter, pairing a CacheBean with an icon resource and two
 * flags; getChildNode hands the adapter the stored list of SecondNode rows.
 */
package com.lanrorex.manage.biz.home.activity.memory.bean.tree;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lanrorex.manage.biz.home.goal.bean.CacheBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Group row of the junk list; its children are SecondNode rows. Starts collapsed.
 */
public class FirstNode extends BaseExpandNode {

    public List<BaseNode> childNode;
    public int imgResc;
    public CacheBean cacheBean;
    public boolean isSelect;
    public boolean isOff;

    public FirstNode(List<BaseNode> childNode, int imgResc, CacheBean cacheBean, boolean isSelect) {
        this.childNode = childNode;
        this.imgResc = imgResc;
        this.cacheBean = cacheBean;
        this.isSelect = isSelect;
        // Collapsed at creation, so the children show only once the node is expanded.
        setExpanded(false);
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returns the list passed in, not a copy, so edits to it change what the adapter sees.
        return childNode;
    }
}
