/*
 * Shows the children of one memories group as SuperTextView cells. Each cell takes its icon from
 * its own adapter position and its centre text from the child name. Tapping a cell opens
 * MemoriesListActivity with the child id, the child name and the group index given at
 * construction. The caller therefore decides which group number the list screen receives.
 */
package com.talteto.liferecord.adapter;

import android.os.Bundle;

import com.allen.library.SuperTextView;
import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.Constant;
import com.talteto.liferecord.bean.MemoriesBean;
import com.talteto.liferecord.ui.MemoriesListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxActivityTool;

import java.util.List;

public class MemoriesItemAdapter extends BaseQuickAdapter<MemoriesBean.ListBean.ChildlistBeanX, BaseViewHolder> {

    /**
     * Group number forwarded as "index"; MemoriesListAdapter passes its row position plus one.
     */
    private int index = 0;

    public MemoriesItemAdapter(List<MemoriesBean.ListBean.ChildlistBeanX> data, int index) {
        super(R.layout.item_memories_item, data);
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemoriesBean.ListBean.ChildlistBeanX item) {
        ((SuperTextView) helper.itemView)
                .setLeftIcon(Constant.returnItemIcon(helper.getAdapterPosition()))
                .setCenterString(item.getName())
                .setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", item.getId());
                    bundle.putInt("index", index);
                    bundle.putString("name", item.getName());
                    RxActivityTool.skipActivity(getContext(), MemoriesListActivity.class, bundle);
                });
    }
}
