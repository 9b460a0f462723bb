/*
 * Node provider for friend-group headers (view type 1). Each header shows the group name, member
 * count and an open or closed arrow, and it expands or collapses the group when tapped.
 */
package com.talteto.liferecord.adapter;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.FriendGroup;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FollowParentProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_follow_parent;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        FriendGroup group = (FriendGroup) baseNode;
        // The row at position 0 never shows a delete button, and a null child list counts as 0
        // members.
        baseViewHolder.setText(R.id.tv_name, group.getName())
                .setText(R.id.tv_count, group.getChildNode() == null ? "0" : "" + group.getChildNode().size())
                .setGone(R.id.tv_delete, baseViewHolder.getAdapterPosition() == 0)
                .setImageResource(R.id.img_close, group.isExpanded() ? R.mipmap.icon_friend_open : R.mipmap.icon_friend_close)
                .setGone(R.id.img_check, true);
        baseViewHolder.itemView.setOnClickListener(view -> {
            // The position is read at click time, not bind time, so the right node toggles even
            // after rows above it have expanded or collapsed.
            getAdapter().expandOrCollapse(baseViewHolder.getAdapterPosition());
        });
    }
}
