/*
 * Category row whose id, name and selection flag are set only in the constructor; getItemType
 * returns a fixed 1 that a multi-type adapter uses to choose this row's layout.
 */
package com.talteto.liferecord.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Category row (view type 1) of the classify lists.
 */
public class ClassifyDataBean implements MultiItemEntity {

    private int id;
    private String name;
    // 是否被选中
    private boolean check;

    public ClassifyDataBean(int id, String name, boolean check) {
        this.id = id;
        this.name = name;
        // check has no setter, so changing the selection means building a new row.
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
