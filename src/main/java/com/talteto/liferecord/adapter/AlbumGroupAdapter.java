/*
 * Binds album groups to item_modify_album_group rows showing cover, name and photo count, with a
 * check box that appears only in modify mode. Checking a box stores the state in the
 * AlbumModifyBean and then notifies the optional CheckBoxCheckInterface.
 */
package com.talteto.liferecord.adapter;

import android.widget.CheckBox;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.AlbumModifyBean;
import com.talteto.liferecord.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AlbumGroupAdapter extends BaseQuickAdapter<AlbumModifyBean, BaseViewHolder> {

    public AlbumGroupAdapter(List<AlbumModifyBean> data) {
        super(R.layout.item_modify_album_group, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AlbumModifyBean albumModifyBean) {
        // Prefixing an empty string makes the count plain text for setText.
        baseViewHolder.setGone(R.id.check_photo, !albumModifyBean.isModify())
                .setText(R.id.tv_album_num, "" + albumModifyBean.getListBean().getNum())
                .setText(R.id.tv_album, albumModifyBean.getListBean().getName());
        CheckBox check = baseViewHolder.getView(R.id.check_photo);
        // Detaching the old listener before setChecked keeps a recycled row from writing into the
        // bean it showed before and from firing a spurious callback.
        check.setOnCheckedChangeListener(null);
        check.setChecked(albumModifyBean.isCheck());
        ((CheckBox) baseViewHolder.getView(R.id.check_photo)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            albumModifyBean.setCheck(isChecked);
            if (checkListener != null) {
                checkListener.check(isChecked, albumModifyBean);
            }
        });
        ImageUtils.setRoundImage(albumModifyBean.getListBean().getImage(), baseViewHolder.getView(R.id.img_album));
    }

    public void setCheckListener(AlbumGroupAdapter.CheckBoxCheckInterface checkListener) {
        this.checkListener = checkListener;
    }

    private AlbumGroupAdapter.CheckBoxCheckInterface checkListener;

    public interface CheckBoxCheckInterface {
        void check(boolean isCheck, AlbumModifyBean albumModifyBean);
    }
}
