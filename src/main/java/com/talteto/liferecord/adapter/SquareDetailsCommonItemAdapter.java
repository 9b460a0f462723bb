/*
 * Binds the replies nested under one detail-screen comment, each with avatar, name, text and time,
 * and no further nesting. Tapping a reply's avatar opens FriendDetailsActivity with the author's
 * id, name and avatar, unless the author id equals the stored user_id, in which case only a toast
 * appears.
 */
package com.talteto.liferecord.adapter;

import android.os.Bundle;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.SquareDetailsBean;
import com.talteto.liferecord.ui.FriendDetailsActivity;
import com.talteto.liferecord.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class SquareDetailsCommonItemAdapter extends BaseQuickAdapter<SquareDetailsBean.InfoBean.CommentBean.DataBean, BaseViewHolder> {

    public SquareDetailsCommonItemAdapter(List<SquareDetailsBean.InfoBean.CommentBean.DataBean> data) {
        super(R.layout.item_common_info_item_details, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SquareDetailsBean.InfoBean.CommentBean.DataBean item) {
        // The avatar value is loaded as given, with no base-URL prefix added.
        ImageUtils.setCircleImage(item.getAvatar(), baseViewHolder.getView(R.id.img_icon));
        baseViewHolder.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_info, item.getInfo())
                .setText(R.id.tv_date, item.getCreatetime());
        baseViewHolder.getView(R.id.img_icon).setOnClickListener(v -> {
            if (RxSPTool.getInt(getContext(), "user_id") == item.getUserId()) {
                RxToast.info("不可以查看本人详情");
            } else {
                // The bundle keys id, name and avg match those the other comment adapters send to
                // the same activity.
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getUserId());
                bundle.putString("name", item.getNickname());
                bundle.putString("avg", item.getAvatar());
                RxActivityTool.skipActivity(getContext(), FriendDetailsActivity.class, bundle);
            }
        });
    }
}
