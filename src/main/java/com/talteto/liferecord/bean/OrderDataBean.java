package com.talteto.liferecord.bean;

import java.io.Serializable;

/**
 * One tile of the release media grid: type 0 is the add tile, 1 a video, any other an image.
 */
public class OrderDataBean implements Serializable {

    private int type;
    // 媒体库视频id，-1 表示没有
    private long videoId;
    private String path;

    /**
     * Pass -1 as videoId when the tile has no media library video. type alone decides how the tile
     * is shown.
     */
    public OrderDataBean(int type, long videoId, String path) {
        this.type = type;
        this.videoId = videoId;
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public long getVideoId() {
        return videoId;
    }

    public String getPath() {
        return path;
    }
}
