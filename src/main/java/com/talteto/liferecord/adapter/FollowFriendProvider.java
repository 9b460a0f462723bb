/*
 * Node provider for friend rows (view type 2) in a node-tree adapter, used beside
 * FollowParentProvider's group headers of type 1. Each row shows the friend's name and rounded
 * avatar. The check icon is chosen from isCheck but always hidden here. Tapping a row opens
 * FriendDetailsActivity with the friend's id, name, avatar and VIP status in a Bundle.
 */
package com.talteto.liferecord.adapter;

import android.os.Bundle;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.FriendBean;
import com.talteto.liferecord.ui.FriendDetailsActivity;
import com.talteto.liferecord.utils.ImageUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxActivityTool;

public class FollowFriendProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_follow_friend;
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        FriendBean friendBean = (FriendBean) baseNode;
        baseViewHolder.setText(R.id.tv_user, friendBean.getName())
                .setImageResource(R.id.img_check_friend, friendBean.isCheck() ? R.mipmap.icon_friend_check : R.mipmap.icon_friend_uncheck)
                .setGone(R.id.img_check_friend, true);
        ImageUtils.setRoundImage(friendBean.getAvg(),baseViewHolder.getView(R.id.img_user));
        baseViewHolder.itemView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", friendBean.getId());
            bundle.putString("name", friendBean.getName());
            bundle.putString("avg", friendBean.getAvg());
            // The VIP status travels under the key "index", so the receiving screen must read that
            // key.
            bundle.putInt("index", friendBean.getVip_status());
            RxActivityTool.skipActivity(getContext(), FriendDetailsActivity.class, bundle);
        });
    }


}
