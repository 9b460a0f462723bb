package com.talteto.liferecord.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Date header row (view type 1) of the album details list.
 */
public class AlbumTimeBean implements MultiItemEntity {

    private String time;

    public AlbumTimeBean(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    /**
     * Constant 1 for every instance; the adapter picks the header layout by it.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
