/*
 * Binds a list that mixes classify entries (view type 1) with an add footer (view type 2). For
 * entry rows, the check flag drives three things together: the arrow icon, the text color and
 * fake-bold text. A checked row reads open, dark (#0E0E0E) and bold; an unchecked one reads closed
 * and grey (#666666). Footer rows get no binding beyond their layout. Taps on the delete view go
 * to the adapter's child-click listener.
 */
package com.talteto.liferecord.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.ClassifyDataBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MemoriesClassifySecondAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public MemoriesClassifySecondAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(1, R.layout.item_memories_second_classify);
        addItemType(2, R.layout.item_footer_add);
        addChildClickViewIds(R.id.delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any view type other than 2 is cast to ClassifyDataBean, so every non-footer item in the
        // list must be one.
        if (helper.getItemViewType() != 2) {
            ClassifyDataBean classifyDataBean = (ClassifyDataBean) item;
            helper.setText(R.id.root, classifyDataBean.getName())
                    .setImageResource(R.id.img_arrow, classifyDataBean.isCheck() ? R.mipmap.icon_friend_open : R.mipmap.icon_friend_close)
                    .setTextColor(R.id.root, Color.parseColor(classifyDataBean.isCheck() ? "#0E0E0E" : "#666666"));
            ((TextView) helper.getView(R.id.root)).getPaint().setFakeBoldText(classifyDataBean.isCheck());
        }
    }
}
