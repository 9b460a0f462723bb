/*
 * Audience group row with a fixed name, id and member count, and a selection flag that can change.
 */
package com.talteto.liferecord.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Friend group row (view type 1) of the release audience list.
 */
public class ReleaseGroupBean implements MultiItemEntity {

    private String name;
    private int id;
    // 分组下好友数
    private int size;
    // 是否被选中
    private boolean check;

    public ReleaseGroupBean(String name, int id, int size, boolean check) {
        this.name = name;
        this.id = id;
        // Stored as given, not worked out from any child rows.
        this.size = size;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getSize() {
        return size;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * The only mutator, so selecting a group changes this row in place.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
