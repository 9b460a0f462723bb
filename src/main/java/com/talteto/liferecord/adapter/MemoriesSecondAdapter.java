/*
 * Binds second-level memories entries, each showing a classify icon, its name and an add button.
 * The icon tint comes from the index given at construction, so every row in one adapter shares the
 * same color. The add button opens ReleaseActivity with the entry id under "id". The listener is
 * set on each bind, so a recycled row opens the entry it currently shows.
 */
package com.talteto.liferecord.adapter;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.Constant;
import com.talteto.liferecord.bean.MemoriesBean;
import com.talteto.liferecord.ui.ReleaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxActivityTool;

import java.util.List;

public class MemoriesSecondAdapter extends BaseQuickAdapter<MemoriesBean.ListBean, BaseViewHolder> {

    /**
     * Shared by all rows; feeds Constant's icon and color lookups.
     */
    private int index;

    public MemoriesSecondAdapter(List<MemoriesBean.ListBean> data, int index) {
        super(R.layout.item_memories_second, data);
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemoriesBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.icon_classify);
        TextView textView = helper.getView(R.id.tv_name);
        SuperButton superButton = helper.getView(R.id.sp_add);

        imageView.setImageResource(Constant.returnIcon(index));
        // The color filter stays on the view and tints whichever image is set on it, including the
        // icon_classify image set next.
        imageView.setColorFilter(Constant.returnColor(index));
        imageView.setImageResource(R.mipmap.icon_classify);

        textView.setText(item.getName());

        superButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", item.getId());
            RxActivityTool.skipActivity(getContext(), ReleaseActivity.class, bundle);
        });
    }
}
