/*
 * Wraps one AlbumDetailsBean.ListBean with two mutable flags, selected and in edit mode, for a
 * list that mixes item types. The constructor sets all three values, and plain getters and setters
 * change them afterwards; getItemType reports 2.
 */
package com.talteto.liferecord.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AlbumDetailsModifyBean implements MultiItemEntity {
    // isCheck 是否被选中
    private boolean isCheck;

    // 是否处于编辑状态
    private boolean isModify;

    private AlbumDetailsBean.ListBean listBean;

    public AlbumDetailsModifyBean(boolean isCheck, boolean isModify, AlbumDetailsBean.ListBean listBean) {
        this.isCheck = isCheck;
        this.isModify = isModify;
        this.listBean = listBean;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isModify() {
        return isModify;
    }

    public void setModify(boolean modify) {
        isModify = modify;
    }

    public AlbumDetailsBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(AlbumDetailsBean.ListBean listBean) {
        this.listBean = listBean;
    }

    /**
     * Fixed type 2, while VideoBean reports 1, so a multi-type adapter can give each its own
     * layout.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
