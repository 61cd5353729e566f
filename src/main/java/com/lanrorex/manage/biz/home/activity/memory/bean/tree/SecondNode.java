/*
 * Leaf-style tree node wrapping one CBean; it reports whatever child list it was built with.
 */
package com.lanrorex.manage.biz.home.activity.memory.bean.tree;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lanrorex.manage.biz.home.goal.bean.CBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Entry row of the junk list, showing one CBean.
 */
public class SecondNode extends BaseNode {

    public List<BaseNode> childNode;
    public CBean cBean;

    public SecondNode(List<BaseNode> childNode, CBean cBean) {
        this.childNode = childNode;
        this.cBean = cBean;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // May be null when built without children, which the nullable return allows.
        return childNode;
    }
}
