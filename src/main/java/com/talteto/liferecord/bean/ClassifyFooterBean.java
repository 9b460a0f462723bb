package com.talteto.liferecord.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Trailing add row (view type 2) of the classify lists.
 */
public class ClassifyFooterBean implements MultiItemEntity {

    // 上级分类id
    private int parentId;
    private String name;

    public ClassifyFooterBean(int parentId, String name) {
        this.parentId = parentId;
        this.name = name;
    }

    /**
     * Type 2, distinct from the category rows' type 1, so the footer gets its own layout.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
