package com.talteto.liferecord.adapter;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.FriendBean;
import com.talteto.liferecord.bean.FriendGroup;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend tree: groups (type 1) with their friends (type 2) as children. A group's delete view is
 * reported through the item child click listener.
 */
public class FollowAdapter extends BaseNodeAdapter {

    public FollowAdapter() {
        super(new ArrayList<>());
        addNodeProvider(new FollowParentProvider());
        addNodeProvider(new FollowFriendProvider());
        addChildClickViewIds(R.id.tv_delete);
    }

    /**
     * These numbers choose the node provider, so they must stay equal to the item types the two
     * registered providers declare.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        BaseNode baseNode = list.get(position);
        if (baseNode instanceof FriendGroup) {
            return 1;
        } else if (baseNode instanceof FriendBean) {
            return 2;
        }
        // Any other node type gets -1.
        return -1;
    }
}
