/*
 * Lays out a mixed list of section titles (view type 1, TitleBean) and selectable content chips
 * (view type 2, ContentBean). convert branches on the holder's view type and casts the item to
 * match, so an item whose type disagrees with its class fails the cast. Checked chips get black
 * text on the yellow drawable; unchecked ones get grey text on the grey circle drawable.
 */
package com.talteto.liferecord.adapter;

import android.graphics.Color;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.ContentBean;
import com.talteto.liferecord.bean.TitleBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AddReleaseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public AddReleaseAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_title);
        addItemType(2, R.layout.item_content);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        // Any view type other than 2 is bound as a title.
        if (baseViewHolder.getItemViewType() != 2) {
            baseViewHolder.setText(R.id.title, ((TitleBean) multiItemEntity).getTitle());
        } else {
            ContentBean contentBean = (ContentBean) multiItemEntity;
            baseViewHolder.setText(R.id.content, contentBean.getTitle())
                    .setTextColor(R.id.content, contentBean.isCheck() ? Color.BLACK : Color.parseColor("#757575"))
                    .setBackgroundResource(R.id.content, contentBean.isCheck() ? R.drawable.drawable_yellow : R.drawable.drawable_gray_circle);
        }
    }

}
