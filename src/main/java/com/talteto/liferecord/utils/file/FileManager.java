/*
 * Lazily creates one shared instance that holds the application context and queries the media
 * store's external video collection. getVideos maps each cursor row to a Video by the column order
 * of its projection. getVideoThumbnail builds the content uri for one id.
 */
package com.talteto.liferecord.utils.file;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's videos from the media store.
 */
public class FileManager {

    private static FileManager instance;
    private final Context context;

    private FileManager(Context context) {
        // Holding the application context keeps the singleton from keeping a screen alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized FileManager getInstance(Context context) {
        // Only the first caller's context is used; later arguments are ignored.
        if (instance == null) instance = new FileManager(context);
        return instance;
    }

    /** All videos, newest first. */
    public List<Video> getVideos() {
        List<Video> videos = new ArrayList<>();
        // The cursor reads in getVideos use positions 0 to 4, so this order must match them.
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
        // try-with-resources closes the cursor on every path, and sorting by DATE_ADDED descending
        // puts the newest first.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // query may return null, and then the list comes back empty.
            while (cursor != null && cursor.moveToNext()) {
                videos.add(new Video(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getLong(4)));
            }
        }
        return videos;
    }

    /** The video's content uri as a string; Glide loads a frame from it as the thumbnail. */
    public String getVideoThumbnail(long id) {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString();
    }
}
