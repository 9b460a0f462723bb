/*
 * Home-screen data rows: each HomeDataBean.ListBean supplies the name, while Constant.returnIcon
 * picks the icon from the row's adapter position. Icons therefore follow list order, not the item,
 * so reordering the list moves names with their items but leaves icons in place.
 */
package com.talteto.liferecord.adapter;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.Constant;
import com.talteto.liferecord.bean.HomeDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeDataAdapter extends BaseQuickAdapter<HomeDataBean.ListBean, BaseViewHolder> {

    public HomeDataAdapter(List<HomeDataBean.ListBean> data) {
        super(R.layout.item_home_data, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeDataBean.ListBean listBean) {
        baseViewHolder.setText(R.id.tv_name, listBean.getName())
                .setImageResource(R.id.img_icon, Constant.returnIcon(baseViewHolder.getAdapterPosition()));
    }
}
