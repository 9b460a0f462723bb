/*
 * A list entry whose getItemType always returns 1, beside AlbumDetailsModifyBean's 2.
 */
package com.talteto.liferecord.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VideoBean implements MultiItemEntity {

    // 路径
    private String videoPath;

    @Override
    public int getItemType() {
        return 1;
    }
}
