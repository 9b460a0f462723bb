/*
 * Shows a friend's profile entries as rows whose label and icon come from Constant by row
 * position, while the string itself is the row's detail text.
 */
package com.talteto.liferecord.adapter;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.Constant;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FriendDataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FriendDataAdapter(List<String> data) {
        super(R.layout.item_modify_home_data, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        // Labels and icons follow the adapter position, so the strings must be in the order
        // Constant maps positions to.
        baseViewHolder.setText(R.id.tv_name, Constant.returnName(baseViewHolder.getAdapterPosition()))
                .setText(R.id.tv_intro, s)
                .setImageResource(R.id.img_icon, Constant.returnIcon(baseViewHolder.getAdapterPosition()));
    }
}
