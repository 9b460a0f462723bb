// Stand-in for the com.shuyu.gsyvideoplayer library (not served here): the platform VideoView with
// a top bar (back, title, fullscreen) and a cover shown until the video is prepared. With
// setIsTouchWiget(true) a tap shows the platform MediaController.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView video;
    private final FrameLayout thumb;
    private final TextView title, back, fullscreen;
    private VideoAllCallBack callBack;
    private String url;
    private int pausedAt = -1;
    private boolean isFullscreen;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        back = text("←");
        back.setVisibility(GONE);
        title = text("");
        title.setVisibility(GONE);
        fullscreen = text("⛶");
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(fullscreen);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        video.setOnPreparedListener(mp -> thumb.setVisibility(GONE));
        video.setOnCompletionListener(mp -> {
            if (callBack != null) callBack.onAutoComplete(url);
        });
        GSYVideoManager.PLAYERS.add(this);
    }

    private TextView text(String s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(18);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /**
     * cacheWithPlay is ignored and VideoView streams the URL directly, whereas the library can
     * cache the video while it plays.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        video.setVideoURI(Uri.parse(url));
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startPlayLogic() {
        video.start();
    }

    public TextView getTitleTextView() {
        return title;
    }

    public View getBackButton() {
        return back;
    }

    public View getFullscreenButton() {
        return fullscreen;
    }

    /** Toggles the window between fullscreen and normal; the bars are hidden as asked. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        if (!(context instanceof Activity)) return this;
        Activity activity = (Activity) context;
        // Each call flips the flags on the same activity and returns this player, whereas the
        // library opens a separate fullscreen player and returns that one.
        isFullscreen = !isFullscreen;
        if (statusBar) {
            if (isFullscreen) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            else activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (actionBar && bar != null) {
            if (isFullscreen) bar.hide();
            else bar.show();
        }
        return this;
    }

    public void setIsTouchWiget(boolean touch) {
        // A tap here brings up the platform MediaController; the library's touch widget instead
        // lets swipes change the position, volume and brightness.
        if (touch) {
            video.setMediaController(new MediaController(getContext()));
        } else {
            video.setMediaController(null);
        }
    }

    public void onVideoPause() {
        if (video.isPlaying()) {
            pausedAt = video.getCurrentPosition();
            video.pause();
        }
    }

    public void onVideoResume() {
        if (pausedAt >= 0) {
            video.seekTo(pausedAt);
            video.start();
            pausedAt = -1;
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void release() {
        video.stopPlayback();
    }
}
