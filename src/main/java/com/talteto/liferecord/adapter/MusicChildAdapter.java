/*
 * Shows the tracks of one music category, each with its name and a checked or default icon.
 * Tapping the sound view opens MusicPlayActivity with two ints: the category index given at
 * construction under "id", and the track's adapter position under "index". The first track of
 * category 2 sends (2, 0).
 */
package com.talteto.liferecord.adapter;

import android.os.Bundle;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.MusicBean;
import com.talteto.liferecord.ui.MusicPlayActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxActivityTool;

import java.util.List;

public class MusicChildAdapter extends BaseQuickAdapter<MusicBean.ListBean.DataBean, BaseViewHolder> {

    private int parentIndex;

    public MusicChildAdapter(List<MusicBean.ListBean.DataBean> data,int parentIndex) {
        super(R.layout.item_music, data);
        addChildClickViewIds(R.id.item_music_sound);
        this.parentIndex = parentIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBean.ListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setImageResource(R.id.img_music, item.isChecked() ? R.mipmap.icon_photo_check : R.mipmap.icon_photo_default);
        helper.getView(R.id.item_music_sound).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", parentIndex);
            // The position is read when the click happens, so it reflects where the row sits at
            // tap time, not at bind time.
            bundle.putInt("index", helper.getAdapterPosition());
            RxActivityTool.skipActivity(getContext(), MusicPlayActivity.class, bundle);

        });
    }
}
