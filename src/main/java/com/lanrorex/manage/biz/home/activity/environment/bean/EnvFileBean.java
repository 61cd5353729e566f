/*
 * Data holder for one scanned file, used by the audio, text-file and photo cleanup screens; the
 * photo screen nests it under EMIFirstNode groups of a node adapter.
 */
package com.lanrorex.manage.biz.home.activity.environment.bean;

import android.graphics.Bitmap;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class EnvFileBean extends BaseExpandNode {

    public String title;        //标题
    public String path;         //路径
    public long time;
    public long size;           //大小

    public String tag;          //标签

    public boolean isSelect;    //选择

    public Bitmap image;        //图片

    public long creatTime;      //创建时间

    public EnvFileBean(String title, String path, Bitmap image, long creatTime, long time, long size) {
        this.image = image;
        this.title = title;
        this.path = path;
        this.time = time;
        this.size = size;
        this.creatTime = creatTime;
        setExpanded(false);
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returning null makes the bean always a leaf, and hasSelectedPhoto checks for null
        // children when it walks the groups.
        return null;
    }
}
