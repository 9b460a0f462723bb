/*
 * Shows an album's photos grouped under date headers: view type 1 binds an AlbumTimeBean's time
 * text, and view type 2 binds an AlbumDetailsModifyBean photo tile. A tile's check box is visible
 * only in modify mode. It writes its state back into the bean before telling the optional
 * CheckBoxCheckInterface, so the bean list holds the selection. Tapping a tile opens the full
 * image in a dialog.
 */
package com.talteto.liferecord.adapter;

import android.widget.CheckBox;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.AlbumDetailsModifyBean;
import com.talteto.liferecord.bean.AlbumTimeBean;
import com.talteto.liferecord.utils.DialogUtils;
import com.talteto.liferecord.utils.ImageUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AlbumDetailsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public AlbumDetailsAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_time_album);
        addItemType(2, R.layout.item_content_album);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        // Other view types are left unbound.
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                baseViewHolder.setText(R.id.album_time, ((AlbumTimeBean) multiItemEntity).getTime());
                return;
            case 2:
                AlbumDetailsModifyBean albumDetailsModifyBean = (AlbumDetailsModifyBean) multiItemEntity;
                baseViewHolder.setGone(R.id.check_photo, !albumDetailsModifyBean.isModify());
                ImageUtils.setImage(albumDetailsModifyBean.getListBean().getImage(), baseViewHolder.getView(R.id.album_img));
                CheckBox check = baseViewHolder.getView(R.id.check_photo);
                // Clearing the listener first stops setChecked below from firing the previous
                // bean's listener on a recycled view, which would overwrite that bean's check
                // state and send a false callback.
                check.setOnCheckedChangeListener(null);
                check.setChecked(albumDetailsModifyBean.isCheck());
                ((CheckBox) baseViewHolder.getView(R.id.check_photo)).setOnCheckedChangeListener((buttonView, isChecked) -> {
                    albumDetailsModifyBean.setCheck(isChecked);
                    if (checkListener != null) {
                        checkListener.check(isChecked, albumDetailsModifyBean);
                    }
                });
                baseViewHolder.itemView.setOnClickListener(view ->
                        DialogUtils.showTotalImage(getContext(), albumDetailsModifyBean.getListBean().getImage()));
                return;
        }
    }

    public void setCheckListener(CheckBoxCheckInterface checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Read when a box changes, so it may be set after items are bound; while it is null, changes
     * only update the bean.
     */
    private CheckBoxCheckInterface checkListener;

    public interface CheckBoxCheckInterface {
        void check(boolean isCheck, AlbumDetailsModifyBean albumDetailsModifyBean);
    }
}
