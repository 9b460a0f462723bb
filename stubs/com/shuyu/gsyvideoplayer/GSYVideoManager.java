// Stand-in for the com.shuyu.gsyvideoplayer library (not served here): keeps the players so all of
// them can be released at once.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class GSYVideoManager {
    public static final Set<StandardGSYVideoPlayer> PLAYERS = Collections.newSetFromMap(new WeakHashMap<>());

    public static void releaseAllVideos() {
        for (StandardGSYVideoPlayer player : PLAYERS.toArray(new StandardGSYVideoPlayer[0])) player.release();
        PLAYERS.clear();
    }
}
