/*
 * Lists local videos, each with a rounded thumbnail looked up by video id through the FileManager
 * instance, the file name, and its size formatted by Constant.formatSize.
 */
package com.talteto.liferecord.adapter;

import com.talteto.liferecord.R;
import com.talteto.liferecord.bean.Constant;
import com.talteto.liferecord.utils.ImageUtils;
import com.talteto.liferecord.utils.file.FileManager;
import com.talteto.liferecord.utils.file.Video;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * description:视频列表适配器
 */
public class VideoListAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {


    public VideoListAdapter(List<Video> data) {
        super(R.layout.item_video_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Video item) {
        // The thumbnail is looked up again on every bind, with no caching in this adapter.
        ImageUtils.setRoundImage(FileManager.getInstance(getContext()).getVideoThumbnail(item.getId()), baseViewHolder.getView(R.id.img_icon));
        baseViewHolder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_size, Constant.formatSize(item.getSize()));
    }
}
