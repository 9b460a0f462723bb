/*
 * Renders second-level memories nodes as view type 2, in one of two modes depending on whether the
 * node's child list is null. With children, the row shows an open or closed arrow, hides the add
 * button, and a row click toggles expansion through the adapter. Without children, the arrow is
 * gone and the add button shows instead. That button is tinted by Constant.returnColor of the node
 * index and opens ReleaseActivity with the node id.
 */
package com.talteto.liferecord.adapter;

import android.os.Bundle;
import android.view.View;

import com.allen.library.SuperButton;
import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.Constant;
import com.talteto.liferecord.bean.SecondMemories;
import com.talteto.liferecord.ui.ReleaseActivity;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxActivityTool;

public class SecondMemoriesProvider extends BaseNodeProvider {

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        SecondMemories child = (SecondMemories) item;
        helper.setText(R.id.tv_name, child.getTitle())
                .setImageResource(R.id.img_close, child.isExpanded() ? R.mipmap.icon_friend_open : R.mipmap.icon_friend_close)
                .setGone(R.id.img_close, child.getChildNode() == null)
                .setImageResource(R.id.img_icon, Constant.returnIcon(child.getIndex()));

        SuperButton superButton = helper.getView(R.id.sp_add);
        // Uses the same null test as the arrow, so exactly one of the arrow and the add button is
        // visible.
        superButton.setVisibility(child.getChildNode() != null ? View.GONE : View.VISIBLE);
        superButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", child.getId());
            RxActivityTool.skipActivity(getContext(), ReleaseActivity.class, bundle);
        });
        // The tint is applied on every bind because the color follows the node index, which
        // differs between rows sharing a recycled view.
        superButton.setShapeSolidColor(Constant.returnColor(child.getIndex()))
                .setUseShape();
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        getAdapter().expandOrCollapse(position);
    }

    @Override
    public int getItemViewType() {
        // Must match the 2 that NewMemoriesSecondAdapter.getItemType returns for SecondMemories.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_second_node_provider;
    }

}
