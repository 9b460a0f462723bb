/*
 * Read-only album-group rows for a friend's albums. They reuse item_modify_album_group but always
 * hide the check box, so nothing can be selected, and they fill in the cover, name and photo count
 * from FriendAlbumDataBean.ListBean.
 */
package com.talteto.liferecord.adapter;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.FriendAlbumDataBean;
import com.talteto.liferecord.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FriendAlbumGroupAdapter extends BaseQuickAdapter<FriendAlbumDataBean.ListBean, BaseViewHolder> {

    public FriendAlbumGroupAdapter(List<FriendAlbumDataBean.ListBean> data) {
        super(R.layout.item_modify_album_group, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FriendAlbumDataBean.ListBean listBean) {
        // The empty-string prefix turns the count into text.
        baseViewHolder.setGone(R.id.check_photo, true)
                .setText(R.id.tv_album_num, "" + listBean.getNum())
                .setText(R.id.tv_album, listBean.getName());
        ImageUtils.setRoundImage(listBean.getImage(), baseViewHolder.getView(R.id.img_album));
    }
}
