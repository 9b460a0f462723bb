/*
 * Pairs one AlbumGroupBean.ListBean with selected and edit-mode flags, all set by the constructor
 * and changed through setters. Unlike AlbumDetailsModifyBean it does not implement
 * MultiItemEntity, so it reports no item type.
 */
package com.talteto.liferecord.bean;

public class AlbumModifyBean {
    // isCheck 是否被选中
    private boolean isCheck;

    // 是否处于编辑状态
    private boolean isModify;

    /**
     * Stores the reference passed in, not a copy.
     */
    private AlbumGroupBean.ListBean listBean;

    public AlbumModifyBean(boolean isCheck, boolean isModify, AlbumGroupBean.ListBean listBean) {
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

    public AlbumGroupBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(AlbumGroupBean.ListBean listBean) {
        this.listBean = listBean;
    }
}
