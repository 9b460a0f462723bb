package com.talteto.liferecord.utils.file;

/**
 * A video from the device's media store; duration is in milliseconds and size in bytes.
 */
public class Video {

    /**
     * The media store's _ID; getVideoThumbnail builds the content uri from it.
     */
    private final long id;
    private final String name;
    /**
     * The file path from the DATA column.
     */
    private final String path;
    private final long duration;
    private final long size;

    public Video(long id, String name, String path, long duration, long size) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }
}
