/*
 * Lists friend groups by name for choosing a new group, colouring the checked group's name orange
 * (#FE9300) and all others black. This adapter only reads isCheck, so whoever holds the list must
 * update the selection and refresh the rows.
 */
package com.talteto.liferecord.adapter;

import android.graphics.Color;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.FriendGroupDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ChangeGroupAdapter extends BaseQuickAdapter<FriendGroupDataBean.ListBean, BaseViewHolder> {

    public ChangeGroupAdapter(List<FriendGroupDataBean.ListBean> data) {
        super(R.layout.item_group_change, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FriendGroupDataBean.ListBean listBean) {
        baseViewHolder.setText(R.id.tt, listBean.getName())
                .setTextColor(R.id.tt, Color.parseColor(listBean.isCheck() ? "#FE9300" : "#000000"));
    }
}
