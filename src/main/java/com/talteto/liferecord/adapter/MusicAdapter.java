/*
 * Displays music as a flat list of parent categories (type 1) and their tracks (type 2). Parent
 * rows show only a name. Track rows show a name plus a checked or default icon taken from the
 * track's checked flag. Tapping a track's sound view opens MusicPlayActivity, passing the track
 * name as a string under "index".
 */
package com.talteto.liferecord.adapter;

import android.os.Bundle;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.MusicBean;
import com.talteto.liferecord.ui.MusicPlayActivity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxActivityTool;

import java.util.List;

public class MusicAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public MusicAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(1, R.layout.item_music_parent);
        addItemType(2, R.layout.item_music);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any type other than 2 is cast to MusicBean.ListBean, so the list may hold only ListBean
        // and DataBean items.
        if (helper.getItemViewType() != 2) {
            MusicBean.ListBean bean = (MusicBean.ListBean) item;
            helper.setText(R.id.tv_name, bean.getName());
        } else {
            MusicBean.ListBean.DataBean bean = (MusicBean.ListBean.DataBean) item;
            helper.setText(R.id.tv_name, bean.getName())
                    .setImageResource(R.id.img_music, bean.isChecked() ? R.mipmap.icon_photo_check : R.mipmap.icon_photo_default);

            // The listener is reset on every bind, so a recycled view opens the track it is
            // currently bound to.
            helper.getView(R.id.item_music_sound).setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("index", bean.getName());
                RxActivityTool.skipActivity(getContext(), MusicPlayActivity.class, bundle);
            });
        }
    }
}
