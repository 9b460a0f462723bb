/*
 * Fills each VIP entry row in the item_vip_data layout with a circular image from the item's image
 * value and its name text; the rows have no click handlers.
 */
package com.talteto.liferecord.adapter;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.VipInfoBean;
import com.talteto.liferecord.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VipCenterAdapter extends BaseQuickAdapter<VipInfoBean.ListBean, BaseViewHolder> {


    public VipCenterAdapter(List<VipInfoBean.ListBean> data) {
        super(R.layout.item_vip_data, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VipInfoBean.ListBean item) {
        ImageUtils.setCircleImage(item.getImage(), baseViewHolder.getView(R.id.img_vip));
        baseViewHolder.setText(R.id.tv_vip, item.getName());
    }
}
