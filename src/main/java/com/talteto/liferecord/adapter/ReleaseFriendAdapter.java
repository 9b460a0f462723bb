/*
 * Shows friend groups (type 1) and friends (type 2) in one flat list, each row with a check icon
 * that reflects its check flag. The constructor supplies no data, so items must reach the base
 * adapter later. Group rows show name and member count, show the check icon and hide the delete
 * view. Friend rows show name, check icon and a rounded avatar loaded through ImageUtils.
 */
package com.talteto.liferecord.adapter;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.ReleaseFriendBean;
import com.talteto.liferecord.bean.ReleaseGroupBean;
import com.talteto.liferecord.utils.ImageUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReleaseFriendAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public ReleaseFriendAdapter() {
        super();
        addItemType(1, R.layout.item_follow_parent);
        addItemType(2, R.layout.item_follow_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any type other than 2 lands in default and is cast to ReleaseGroupBean.
        switch (helper.getItemViewType()) {
            default: {
                ReleaseGroupBean followGroupBean = (ReleaseGroupBean) item;
                // Visibility is set explicitly on each bind, so a recycled row cannot keep a
                // different check or delete state.
                helper.setGone(R.id.img_check, false);
                helper.setGone(R.id.tv_delete, true);
                // Appending "" passes the count as text; an int argument would select the setText
                // overload that takes a string resource id.
                helper.setText(R.id.tv_name, followGroupBean.getName())
                        .setText(R.id.tv_count, followGroupBean.getSize() + "")
                        .setImageResource(R.id.img_check, followGroupBean.isCheck() ? R.mipmap.icon_friend_check : R.mipmap.icon_friend_uncheck);
                break;
            }
            case 2: {
                ReleaseFriendBean followFriendBean = (ReleaseFriendBean) item;
                helper.setText(R.id.tv_user, followFriendBean.getName())
                        .setGone(R.id.img_check_friend, false)
                        .setImageResource(R.id.img_check_friend, followFriendBean.isCheck() ? R.mipmap.icon_friend_check : R.mipmap.icon_friend_uncheck);
                ImageUtils.setRoundImage(followFriendBean.getAvg(), helper.getView(R.id.img_user));
                break;
            }
        }
    }
}
