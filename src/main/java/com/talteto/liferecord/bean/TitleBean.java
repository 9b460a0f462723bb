package com.talteto.liferecord.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Group title row (view type 1) of the release category popup.
 */
public class TitleBean implements MultiItemEntity {

    private String title;

    public TitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Fixed view type 1 for title rows. Other row kinds in the same list need a different value.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
