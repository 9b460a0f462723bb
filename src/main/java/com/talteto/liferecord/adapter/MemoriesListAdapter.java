/*
 * Binds memories groups, each row holding a nested three-column grid of its children driven by
 * MemoriesItemAdapter. The add icon hides once a group has three or more children, and the divider
 * hides when it has none; a group with two children shows both. The group icon and the index
 * handed to the child adapter both use adapter position plus one, so the first row uses 1.
 */
package com.talteto.liferecord.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.Constant;
import com.talteto.liferecord.bean.MemoriesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MemoriesListAdapter extends BaseQuickAdapter<MemoriesBean.ListBean, BaseViewHolder> {

    public MemoriesListAdapter(List<MemoriesBean.ListBean> data) {
        super(R.layout.item_memories_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemoriesBean.ListBean item) {
        // getChildlist() must not be null here, since size() is called on it twice.
        helper.setGone(R.id.img_add, item.getChildlist().size() >= 3)
                .setGone(R.id.line, item.getChildlist().size() ==0)
                .setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_intro, item.getSpacer())
                .setImageResource(R.id.img_icon, Constant.returnIcon(helper.getAdapterPosition() + 1));

        RecyclerView recyclerView =  helper.getView(R.id.item_recycle);
        // Layout manager and child adapter are replaced on every bind, so a recycled row always
        // shows the children of the group now bound to it.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.setAdapter(new MemoriesItemAdapter(item.getChildlist(),helper.getAdapterPosition() + 1));
    }
}
