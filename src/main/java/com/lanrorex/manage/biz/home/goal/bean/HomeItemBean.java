/*
 * Holds the data of one home grid or recommendation cell. The multi-type list adapter reads
 * itemType through getItemType to pick the cell layout.
 */
package com.lanrorex.manage.biz.home.goal.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One feature entry of the home grid and of the result-page recommendations. */
public class HomeItemBean implements MultiItemEntity {
    /**
     * key starts as an empty string rather than null. The constructor never sets it, so it stays
     * empty until assigned directly.
     */
    public String key = "";
    public int weight;
    public int bgResc;
    public int imgResc;
    public int imgRescRed;
    public String name;
    public String desc;
    public String hint;
    public int itemType;

    /**
     * Sets every field except key and bgResc, which keep "" and 0.
     */
    public HomeItemBean(String name, int imgResc, String desc, String hint, int itemType, int weight, int imgRescRed) {
        this.name = name;
        this.imgResc = imgResc;
        this.desc = desc;
        this.hint = hint;
        this.itemType = itemType;
        this.weight = weight;
        this.imgRescRed = imgRescRed;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
