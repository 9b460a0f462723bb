/*
 * Renders each picked attachment in the item_add grid and reports delete taps through a callback.
 * A type of 0 shows the fixed add icon with no delete button. Type 1 shows a rounded video
 * thumbnail, taken from the media store when a video id is set. Any other type shows a rounded
 * image loaded from the bean's path. The owner registers an onDeleteInterface through
 * setOnDeleteInterface; it is read at click time, so it may be set after rows are bound.
 */
package com.talteto.liferecord.adapter;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.OrderDataBean;
import com.talteto.liferecord.utils.ImageUtils;
import com.talteto.liferecord.utils.file.FileManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AddAdapter extends BaseQuickAdapter<OrderDataBean, BaseViewHolder> {

    public AddAdapter(List<OrderDataBean> data) {
        super(R.layout.item_add, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderDataBean orderDataBean) {
        // Type 0 is the add tile: its delete button is hidden, so no delete callback can come from
        // it.
        if (orderDataBean.getType() == 0) {
            baseViewHolder.setImageResource(R.id.img_add, R.mipmap.icon_sc)
                    .setGone(R.id.img_delete, true);
        } else if (orderDataBean.getType() == 1) {
            baseViewHolder.setGone(R.id.img_delete, false);
            // A video id of -1 means no media-store thumbnail, so the frame is loaded from the path,
            // which also replaces a recycled row's image.
            if (orderDataBean.getVideoId() != -1){
                ImageUtils.setRoundImage(FileManager.getInstance(getContext()).getVideoThumbnail(orderDataBean.getVideoId()), baseViewHolder.getView(R.id.img_add));
            } else {
                ImageUtils.setRoundImage(orderDataBean.getPath(), baseViewHolder.getView(R.id.img_add));
            }
        } else {
            ImageUtils.setRoundImage(orderDataBean.getPath(), baseViewHolder.getView(R.id.img_add));
            baseViewHolder.setGone(R.id.img_delete, false);
        }
        // A new listener is attached on every bind so that a recycled view reports the bean it
        // shows now, not the one it first bound.
        baseViewHolder.getView(R.id.img_delete)
                .setOnClickListener(view -> {
                    if (onDeleteInterface != null) {
                        onDeleteInterface.onDelete(orderDataBean);
                    }
                });
    }

    private onDeleteInterface onDeleteInterface;

    public void setOnDeleteInterface(AddAdapter.onDeleteInterface onDeleteInterface){
        this.onDeleteInterface = onDeleteInterface;
    }

    public interface onDeleteInterface{
        void onDelete(OrderDataBean data);
    }
}
