/*
 * Draws the banner page indicator: a chosen LaunchDotBean shows view_2 and hides view_1, and any
 * other dot does the reverse, so each dot shows exactly one of the two views.
 */
package com.talteto.liferecord.adapter;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.LaunchDotBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LaunchBannerDotAdapter extends BaseQuickAdapter<LaunchDotBean, BaseViewHolder> {

    public LaunchBannerDotAdapter(List<LaunchDotBean> data) {
        super(R.layout.item_dot, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LaunchDotBean dot) {
        baseViewHolder.setGone(R.id.view_2, !dot.isChoose());
        baseViewHolder.setGone(R.id.view_1, dot.isChoose());
    }
}
