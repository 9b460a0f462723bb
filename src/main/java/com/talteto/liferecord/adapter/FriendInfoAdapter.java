/*
 * Grid of a friend's images: ImageUtils.setImage loads each string in the list into the single
 * image view of an item_img_friend cell. The cells have no click handling.
 */
package com.talteto.liferecord.adapter;

import com.talteto.liferecord.R;
import com.talteto.liferecord.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FriendInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FriendInfoAdapter(List<String> data) {
        super(R.layout.item_img_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        ImageUtils.setImage(s,baseViewHolder.getView(R.id.img));
    }
}
