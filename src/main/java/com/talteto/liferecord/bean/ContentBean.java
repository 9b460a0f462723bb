/*
 * Category row whose selection can change in place through setCheck, while its id and title are
 * fixed at construction.
 */
package com.talteto.liferecord.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Selectable sub-category row (view type 2) of the release category popup.
 */
public class ContentBean implements MultiItemEntity {

    /**
     * Kept as a String here, unlike the int id of ClassifyDataBean.
     */
    private String id;
    private String title;
    // 是否被选中
    private boolean check;

    public ContentBean(String id, String title, boolean check) {
        this.id = id;
        this.title = title;
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * The only mutator, so a list can flip a row's selection without rebuilding the row.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
