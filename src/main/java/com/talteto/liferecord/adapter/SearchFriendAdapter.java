/*
 * Lists friend search results with a nickname and a rounded avatar loaded through ImageUtils.
 * Tapping a row opens FriendDetailsActivity with the friend's id, the nickname as "name" and the
 * avatar as "avg". The click listener is replaced on every bind, so a recycled row always opens
 * the friend it currently shows.
 */
package com.talteto.liferecord.adapter;

import android.os.Bundle;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.FriendListBean;
import com.talteto.liferecord.ui.FriendDetailsActivity;
import com.talteto.liferecord.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxActivityTool;

import java.util.List;

public class SearchFriendAdapter extends BaseQuickAdapter<FriendListBean.ListBean, BaseViewHolder> {

    public SearchFriendAdapter(List<FriendListBean.ListBean> data) {
        super(R.layout.item_search_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendListBean.ListBean item) {
        helper.setText(R.id.tv_user, item.getNickname());
        ImageUtils.setRoundImage(item.getAvatar(), helper.getView(R.id.img_user));

        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id",item.getId());
            bundle.putString("name", item.getNickname());
            bundle.putString("avg", item.getAvatar());
            RxActivityTool.skipActivity(getContext(), FriendDetailsActivity.class,bundle);
        });
    }


}
