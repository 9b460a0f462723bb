/*
 * Audience friend row with a fixed id, group link, name and avatar, plus a selection flag that can
 * change in place.
 */
package com.talteto.liferecord.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Friend row (view type 2) of the release audience list.
 */
public class ReleaseFriendBean implements MultiItemEntity {

    private int id;
    // 所在分组id
    private int parentId;
    private String name;
    // 头像
    private String avg;
    // 是否被选中
    private boolean check;

    public ReleaseFriendBean(int id, int parentId, String name, String avg, boolean check) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.avg = avg;
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public String getAvg() {
        return avg;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Mutable so that ticking a friend updates the row without rebuilding the list.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int getItemType() {
        // Always 2, which separates friend rows from group rows of type 1 in the same list.
        return 2;
    }
}
