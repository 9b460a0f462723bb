/*
 * Drives the background-music screens through the app's own taps. On MyMusicActivity it picks a
 * track and keeps it in shared preferences, and on MusicPlayActivity it previews tracks while the
 * main looper is paused. Each track URL is registered with the shadow media player before every
 * test. Looper time is then advanced with idleFor, so the one-second timer can be checked against
 * the two-second tracks. Private fields of the player screen are read by reflection, so renaming
 * startTimer or mediaPlayer breaks these tests.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.tamsiree.rxkit.RxSPTool;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * A 1200dp-tall screen lets the list lay out all of its rows, which row() needs because it only
 * searches the list's current children.
 */
@Config(qualifiers = "h1200dp")
public class MusicTest extends AppTestBase {

    @Before
    public void tracks() {
        // The stand-in serves five tracks of two seconds each.
        for (int i = 1; i <= 5; i++) {
            // The URL must equal the one the player screen builds, character for character, since
            // playing() compares data sources by it; the second MediaInfo value is the preparation
            // delay, zero so each track prepares without waiting.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/media/music/" + i + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
    }

    /**
     * Reaches the music list the way a user does, from the home screen's music icon, so each call
     * starts a fresh HomeActivity and returns a new MyMusicActivity.
     */
    private MyMusicActivity myMusic() {
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(R.id.img_music));
        return next(MyMusicActivity.class);
    }

    /** The row of the list that shows this text. */
    private static View row(MyMusicActivity screen, String text) {
        ViewGroup list = screen.findViewById(R.id.recycle_1);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matching on the name plus a newline picks only the row whose first line is that
            // name, not a row where the name appears on a later line.
            if (texts(list.getChildAt(i)).startsWith(text + "\n")) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    private static boolean checked(View row) {
        // A row counts as chosen only when its image was created from the check icon's resource
        // id; any other resource reads as not chosen.
        return shadowOf(((ImageView) row.findViewById(R.id.img_music)).getDrawable()).getCreatedFromResId()
                == R.mipmap.icon_photo_check;
    }

    private static void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(MusicPlayActivity play, int id) {
        return ((TextView) play.findViewById(id)).getText().toString();
    }

    /** The timer's runs since the track was prepared. */
    private static int ticks(MusicPlayActivity play) {
        // The field is read as an int count of timer runs: it stays the same while paused, and
        // each further second of looper time adds one.
        return ReflectionHelpers.getField(play, "startTimer");
    }

    private static MediaPlayer player(MusicPlayActivity play) {
        return ReflectionHelpers.getField(play, "mediaPlayer");
    }

    private static boolean playing(MusicPlayActivity play, int n) {
        return shadowOf(player(play)).getDataSource().equals(DataSource.toDataSource(server.baseUrl() + "/media/music/" + n + ".wav"));
    }

    @Test
    public void choosingATrackIsRemembered() {
        loggedIn(newMobile());
        MyMusicActivity screen = myMusic();
        assertEquals("轻音乐\n清晨\n试听\n微风\n试听\n星空\n试听\n钢琴曲\n回忆\n试听\n时光\n试听\n",
                texts(screen.findViewById(R.id.recycle_1)));
        click(row(screen, "回忆"));
        assertTrue(checked(row(screen, "回忆")));
        click(screen.findViewById(R.id.sp_login));
        assertTrue(screen.isFinishing());
        // Confirming stores the chosen name under music_name; the second half shows the screen
        // reads it back as the check and saves it unchanged when confirmed without a new tap.
        assertEquals("回忆", RxSPTool.getString(screen, "music_name"));

        MyMusicActivity again = myMusic();
        assertTrue(checked(row(again, "回忆")));
        assertFalse(checked(row(again, "清晨")));
        click(again.findViewById(R.id.sp_login));
        assertTrue(again.isFinishing());
        assertEquals("回忆", RxSPTool.getString(again, "music_name"));
    }

    @Test
    public void choosingNothingOrAHeaderIsRefused() {
        loggedIn(newMobile());
        MyMusicActivity screen = myMusic();
        click(screen.findViewById(R.id.sp_login));
        // With nothing chosen, confirming only shows a toast and leaves the screen open.
        assertEquals("请先选择背景音乐", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        click(row(screen, "微风"));
        // Tapping a header after a track leaves that track without its check, as the next
        // assertion requires.
        click(row(screen, "钢琴曲"));
        assertFalse(checked(row(screen, "微风")));
    }

    @Test
    public void previewPlaysTheTrackPausesResumesAndSteps() {
        loggedIn(newMobile());
        MyMusicActivity screen = myMusic();
        click(row(screen, "星空").findViewById(R.id.item_music_sound));
        MusicPlayActivity play = next(MusicPlayActivity.class);
        assertEquals("星空", text(play, R.id.tv_music));
        assertTrue(playing(play, 3));
        assertEquals("0:00", text(play, R.id.t_start));
        // The end time comes from the registered 2000 ms duration, shown as 0:02.
        assertEquals("0:02", text(play, R.id.t_end));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        idleFor(1000);
        assertEquals("0:01", text(play, R.id.t_start));
        // Progress is held in milliseconds here: after one second the value divided by 1000 is 1.
        assertEquals(1, ((ProgressBar) play.findViewById(R.id.progress)).getProgress() / 1000);

        click(play.findViewById(R.id.img_state));
        int paused = ticks(play);
        // Three paused seconds would pass the two-second end if the timer still ran; the unchanged
        // label and tick count show it stopped.
        idleFor(3000);
        assertEquals("0:01", text(play, R.id.t_start));
        assertEquals(paused, ticks(play));
        assertFalse(player(play).isPlaying());
        click(play.findViewById(R.id.img_state));
        assertTrue(player(play).isPlaying());

        MediaPlayer first = player(play);
        click(play.findViewById(R.id.img_next));
        assertEquals("回忆", text(play, R.id.tv_music));
        assertTrue(playing(play, 4));
        // Stepping to the next track ends the previous MediaPlayer rather than reusing it, so
        // player() must be read again after each step.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        int started = ticks(play);
        idleFor(1000);
        assertEquals("0:01", text(play, R.id.t_start));
        assertEquals(started + 1, ticks(play));
        click(play.findViewById(R.id.img_up));
        click(play.findViewById(R.id.img_up));
        assertEquals("微风", text(play, R.id.tv_music));
        // Two seconds from the start reach the end of the two-second track: the label stops at
        // 0:02 and the player no longer plays.
        idleFor(2000);
        assertEquals("0:02", text(play, R.id.t_start));
        assertFalse(player(play).isPlaying());
        click(play.findViewById(R.id.img_state));
        idleFor(1000);
        // Tapping play after the end restarts from zero, so one more second reads 0:01 rather than
        // a later time.
        assertEquals("0:01", text(play, R.id.t_start));
    }

    @Test
    public void anUnknownTrackStartsAtTheFirstAndTheEndsStayPut() {
        loggedIn(newMobile());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicPlayActivity.class).putExtra("index", "不存在");
        // An index naming no track falls back to the first one. Up at the first track only shows a
        // toast, and so does the fifth next: four steps reach the last track, where it stays.
        MusicPlayActivity play = start(MusicPlayActivity.class, intent);
        assertEquals("清晨", text(play, R.id.tv_music));
        click(play.findViewById(R.id.img_up));
        assertEquals("已经到达顶部了", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 5; i++) click(play.findViewById(R.id.img_next));
        assertEquals("已经到达底部了", ShadowToast.getTextOfLatestToast());
        assertEquals("时光", text(play, R.id.tv_music));
    }
}
