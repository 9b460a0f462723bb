/*
 * Binds the same mix of classify rows (type 1) and add footer (type 2) as the second-level
 * adapter, using the third-level row layout. Entry rows show only the name, and the footer's add
 * view gets its "+新增" label on each bind. Delete taps go to the child-click listener.
 */
package com.talteto.liferecord.adapter;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.ClassifyDataBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MemoriesClassifyThirdAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public MemoriesClassifyThirdAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(1, R.layout.item_memories_third_classify);
        addItemType(2, R.layout.item_footer_add);
        addChildClickViewIds(R.id.delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any type other than 2 is treated as a ClassifyDataBean.
        if (helper.getItemViewType() != 2) {
            ClassifyDataBean classifyDataBean = (ClassifyDataBean) item;
            helper.setText(R.id.root, classifyDataBean.getName());
        } else {
            helper.setText(R.id.add, "+新增");
        }
    }
}
