/*
 * Node provider for item view type 3 in a node-based list, drawing each ThirdMemories node with
 * the item_memories_second layout. The node's index picks the icon tint and the add button's fill
 * colour through Constant, and the add button opens ReleaseActivity with the node's id.
 */
package com.talteto.liferecord.adapter;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.Constant;
import com.talteto.liferecord.bean.ThirdMemories;
import com.talteto.liferecord.ui.ReleaseActivity;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxActivityTool;

public class ThirdMemoriesProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        // The cast assumes every node routed to view type 3 is a ThirdMemories; a node of another
        // type would throw here.
        ThirdMemories thirdMemories = (ThirdMemories) baseNode;
        ImageView icon = baseViewHolder.getView(R.id.icon_classify);
        TextView name = baseViewHolder.getView(R.id.tv_name);
        SuperButton super_button = baseViewHolder.getView(R.id.sp_add);
        icon.setImageResource(Constant.returnIcon(thirdMemories.getIndex()));
        icon.setColorFilter(Constant.returnColor(thirdMemories.getIndex()));
        icon.setImageResource(R.mipmap.icon_classify);
        name.setText(thirdMemories.getTitle());
        // Uses the same index colour as the icon tint, so the button and icon match.
        super_button.setShapeSolidColor(Constant.returnColor(thirdMemories.getIndex())).setUseShape();
        super_button.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", thirdMemories.getId());
            RxActivityTool.skipActivity(getContext(), ReleaseActivity.class, bundle);
        });
    }
    @Override
    public int getItemViewType() {
        return 3;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_memories_second;
    }
}
