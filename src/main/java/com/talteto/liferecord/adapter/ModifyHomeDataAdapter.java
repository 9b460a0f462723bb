/*
 * Lists home data entries with name and intro text. The icon comes from Constant.returnIcon of the
 * row's adapter position, so icons follow list order, with the first row using 0, rather than
 * anything stored in the entry.
 */
package com.talteto.liferecord.adapter;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.Constant;
import com.talteto.liferecord.bean.HomeDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ModifyHomeDataAdapter extends BaseQuickAdapter<HomeDataBean.ListBean, BaseViewHolder> {

    public ModifyHomeDataAdapter(List<HomeDataBean.ListBean> data) {
        super(R.layout.item_modify_home_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_intro, item.getIntro())
                .setImageResource(R.id.img_icon, Constant.returnIcon(helper.getAdapterPosition()));
    }
}
