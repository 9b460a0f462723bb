/*
 * Shows messages with date, type label, type icon and info text. getType and getTypeIcon branch on
 * the same integer type in parallel: 1 is system, 2 is push. Any other value, including 0 or a
 * negative, falls through to the comment label and icon.
 */
package com.talteto.liferecord.adapter;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.MessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.ListBean, BaseViewHolder> {

    public MessageAdapter(List<MessageBean.ListBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ListBean item) {
        helper.setText(R.id.tv_date, item.getCreatetime())
                .setText(R.id.tv_name, getType(item.getType()))
                .setImageResource(R.id.img_icon, getTypeIcon(item.getType()))
                .setText(R.id.tv_intro, item.getInfo());
    }

    /**
     * Maps type to label: 1 gives the system label, 2 the push label, anything else the comment
     * label.
     */
    private String getType(int type) {
        if (type == 1) {
            return "系统消息";
        } else if (type == 2) {
            return "推送消息";
        } else {
            return "评论消息";
        }
    }

    /**
     * Uses the same branches as getType so label and icon always agree; type 5, for example,
     * yields icon_msg3 and the comment label.
     */
    private int getTypeIcon(int type) {
        if (type == 1) {
            return R.mipmap.icon_msg1;
        } else if (type == 2) {
            return R.mipmap.icon_msg2;
        } else {
            return R.mipmap.icon_msg3;
        }
    }
}
