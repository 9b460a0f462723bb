/*
 * Renders one line per comment from the flattened list SquareAdapter builds, showing the name with
 * a trailing colon, the text and the time.
 */
package com.talteto.liferecord.adapter;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.SquareBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SquareCommonAdapter extends BaseQuickAdapter<SquareBean.ListBean.CommentBean, BaseViewHolder> {

    public SquareCommonAdapter(List<SquareBean.ListBean.CommentBean> data) {
        super(R.layout.item_common_info, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SquareBean.ListBean.CommentBean item) {
        // view_top is hidden for top-level comments (pid 0) and shown for replies, which sets
        // replies apart in the flat list.
        baseViewHolder.setText(R.id.t1, item.getNickname() + ":")
                .setText(R.id.t2, item.getInfo())
                .setGone(R.id.view_top, item.getPid() == 0)
                .setText(R.id.t3, item.getCreatetime());
    }
}
