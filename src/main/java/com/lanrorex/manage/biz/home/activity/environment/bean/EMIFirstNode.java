package com.lanrorex.manage.biz.home.activity.environment.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Time-range group ("一周内", "一个月内"...) of the media manager lists; its children are
 * EnvFileBean rows. Starts expanded.
 */
public class EMIFirstNode extends BaseExpandNode {

    public List<BaseNode> childNode;
    public String title;

    public EMIFirstNode(List<BaseNode> childNode, String title) {
        this.childNode = childNode;
        this.title = title;
        setExpanded(true);
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
