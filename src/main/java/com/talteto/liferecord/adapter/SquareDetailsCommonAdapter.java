/*
 * Binds the comment list of a post's detail screen, one row per top-level comment with avatar,
 * name, text and time. Replies already arrive grouped under each comment in getData(), so each row
 * hosts its own nested list driven by SquareDetailsCommonItemAdapter. Avatar taps open the
 * author's friend page, except on comments written by the signed-in user.
 */
package com.talteto.liferecord.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class SquareDetailsCommonAdapter extends BaseQuickAdapter<SquareDetailsBean.InfoBean.CommentBean, BaseViewHolder> {


    public SquareDetailsCommonAdapter(List<SquareDetailsBean.InfoBean.CommentBean> data) {
        super(R.layout.item_common_info_details, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SquareDetailsBean.InfoBean.CommentBean item) {
        // The avatar is loaded as given, without the base-URL prefix SquareAdapter adds.
        ImageUtils.setCircleImage(item.getAvatar(), baseViewHolder.getView(R.id.img_icon));
        baseViewHolder.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_info, item.getInfo())
                .setText(R.id.tv_date, item.getCreatetime());
        baseViewHolder.getView(R.id.img_icon).setOnClickListener(v -> {
            // Same self check as the feed: a matching stored user_id gives a toast instead of
            // navigation.
            if (RxSPTool.getInt(getContext(), "user_id") == item.getUserId()) {
                RxToast.info("不可以查看本人详情");
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getUserId());
                bundle.putString("name", item.getNickname());
                bundle.putString("avg", item.getAvatar());
                RxActivityTool.skipActivity(getContext(), FriendDetailsActivity.class, bundle);
            }
        });
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycle);
        // Visibility is set in both branches because holders are reused; a row without replies
        // must hide a list left visible by an earlier bind.
        if (item.getData().size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(new SquareDetailsCommonItemAdapter(item.getData()));
        }

    }
}
