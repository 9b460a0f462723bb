/*
 * Renders root nodes of the memories tree as view type 1. Each root shows its title, an open or
 * closed arrow from its expanded state, and an icon chosen by the node's index. A click toggles
 * expansion through the owning BaseNodeAdapter, and the rebind that follows shows the flipped
 * arrow.
 */
package com.talteto.liferecord.adapter;

import android.view.View;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.Constant;
import com.talteto.liferecord.bean.RootMemories;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RootMemoriesProvider extends BaseNodeProvider {

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        RootMemories child = (RootMemories) item;
        helper.setText(R.id.tv_name, child.getTitle())
                .setImageResource(R.id.img_close, child.isExpanded() ? R.mipmap.icon_friend_open : R.mipmap.icon_friend_close)
                .setImageResource(R.id.img_icon, Constant.returnIcon(child.getIndex()));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        // Toggles the clicked node's children in or out of the flat list directly below it.
        getAdapter().expandOrCollapse(position);
    }

    @Override
    public int getItemViewType() {
        // Must equal the 1 that NewMemoriesSecondAdapter.getItemType returns for RootMemories, or
        // root nodes would not reach this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_root_node_provider;
    }
}
