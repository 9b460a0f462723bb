/*
 * Category tabs for the memories home screen. The checked category gets black text on a #FFD541
 * background. The others get grey (#666666) text on a background colour of 0, which is fully
 * transparent.
 */
package com.talteto.liferecord.adapter;

import android.graphics.Color;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.MemoriesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MemoriesClassifyHomeAdapter extends BaseQuickAdapter<MemoriesBean.ListBean, BaseViewHolder> {

    public MemoriesClassifyHomeAdapter(List<MemoriesBean.ListBean> data) {
        super(R.layout.item_memories_home_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MemoriesBean.ListBean listBean) {
        // The selection lives in each bean's isCheck, which this adapter only reads, so switching
        // tabs needs the beans updated and the rows rebound.
        baseViewHolder.setText(R.id.root, listBean.getName())
                .setTextColor(R.id.root, Color.parseColor(listBean.isCheck() ? "#000000" : "#666666"))
                .setBackgroundColor(R.id.root, listBean.isCheck() ? Color.parseColor("#FFD541") : 0);
    }
}
