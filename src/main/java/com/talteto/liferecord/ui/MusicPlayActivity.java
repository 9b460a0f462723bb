/*
 * Plays a list of music tracks fetched by the presenter, starting with the one whose name arrived
 * in the "index" extra, and offers play/pause, previous, next and a progress bar. getMusic
 * receives the tracks, picks the start index and calls startMusic. startMusic builds a fresh
 * MediaPlayer, prepares it asynchronously, and once it is prepared starts both playback and the
 * one-second timerRunnable. Pause, resume, stop and completion all add or remove that same
 * runnable on the shared handler, and stopMusic releases the old player before every track switch.
 */
package com.talteto.liferecord.ui;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import com.talteto.liferecord.R;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.MusicBean;
import com.talteto.liferecord.databinding.ActivityMusicPlayBinding;
import com.talteto.liferecord.ui.presenter.MusicPlayPresenter;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayActivity extends BaseActivity<MusicPlayPresenter,ActivityMusicPlayBinding> {

    private String chooseName;

    private MediaPlayer mediaPlayer;
    /**
     * Says what the play/pause button does next; startMusic and the player listeners set it, and
     * the click handler flips it after acting.
     */
    private boolean isPlaying = false;
    private int startTimer = 0;
    private Handler handler = new Handler();

    /**
     * Runs once a second while a track plays and queues its own next run first; the elapsed label
     * follows the player position, e.g. 65 s shows "1:05".
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(timerRunnable,1000);
            startTimer++;
            runOnUiThread(() -> {
                Log.d("yds","---------->"+mediaPlayer.getDuration()+"-----"+mediaPlayer.getCurrentPosition());
                mBinding.progress.setProgress(mediaPlayer.getCurrentPosition());
                mBinding.tStart.setText(String.format("%d:%02d",mediaPlayer.getCurrentPosition()/60000,mediaPlayer.getCurrentPosition()/1000%60));
            });
        }
    };


    /**
     * Tracks from all groups flattened into one list; index points into it, and the previous/next
     * checks keep it in range.
     */
    private List<MusicBean.ListBean.DataBean> musicData = new ArrayList<>();
    private int index = 0;

    @Override
    protected MusicPlayPresenter getPresenter() {
        return new MusicPlayPresenter();
    }

    @Override
    protected void initData() {
        chooseName = getIntent().getExtras().getString("index");
        mPresenter.getMusic();
        // A tap pauses when playing and resumes otherwise, then the icon is set to match the new
        // state.
        mBinding.imgState.setOnClickListener(view -> {
            if (isPlaying){
                pauseMusic();
            }else {
                rePlayMusic();
            }
            isPlaying = !isPlaying;
            mBinding.imgState.setImageResource(isPlaying?R.mipmap.icon_music_pause:R.mipmap.icon_music_playing);
        });

        //上一首
        mBinding.imgUp.setOnClickListener(view -> {
            // On the first track the tap only shows a toast and leaves the player untouched; the
            // next button does the same on the last track.
            if (index-1<0){
                RxToast.info("已经到达顶部了");
                return;
            }
            index-=1;
            // The old player is released before the new one is built, which also cancels its
            // ticks.
            stopMusic();
            mBinding.tvMusic.setText(musicData.get(index).getName());
            startMusic(musicData.get(index).getFile());
        });

        //下一首
        mBinding.imgNext.setOnClickListener(view -> {
            if (index+1>=musicData.size()){
                RxToast.info("已经到达底部了");
                return;
            }
            index+=1;
            stopMusic();
            mBinding.tvMusic.setText(musicData.get(index).getName());
            startMusic(musicData.get(index).getFile());
        });

    }

    //开始播放
    private void startMusic(String nowMusic) {
        try {
            mediaPlayer = new MediaPlayer();
            isPlaying=true;
            mediaPlayer.setDataSource(nowMusic);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation runs in the background; the prepared listener does the UI setup and
            // starts playback, so the screen is not blocked while the source loads.
            mediaPlayer.prepareAsync();
            //监听准备播放完毕---》开始播放
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    hideLoading();
                    mBinding.imgState.setImageResource(R.mipmap.icon_music_pause);
                    mBinding.tStart.setText("0:00");
                    startTimer = 0;
                    isPlaying = true;
                    //设置显示的总时长
                    mBinding.tEnd.setText(String.format("%d:%02d",mp.getDuration()/60000,mp.getDuration()/1000%60));
                    // The progress maximum is the duration in milliseconds, so the timer can pass
                    // getCurrentPosition straight to it.
                    mBinding.progress.setMax(mp.getDuration());
                    mBinding.progress.setProgress(0);
                    //启动计时器
                    handler.post(timerRunnable);
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mBinding.imgState.setImageResource(R.mipmap.icon_music_playing);
                    // On completion the elapsed label shows the full length and the ticks stop, so
                    // the display rests at the end.
                    mBinding.tStart.setText(String.format("%d:%02d",mp.getDuration()/60000,mp.getDuration()/1000%60));
                    //关闭计时器
                    handler.removeCallbacks(timerRunnable);
                    isPlaying = false;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            RxToast.info("播放失败");
        }
    }

    //暂停
    private void pauseMusic(){
        if (mediaPlayer!=null){
            mediaPlayer.pause();
            handler.removeCallbacks(timerRunnable);
        }
    }

    //恢复
    private void rePlayMusic(){
        if (mediaPlayer!=null){
            mediaPlayer.start();
            // Removing before posting keeps at most one tick chain queued, even if resume is
            // pressed repeatedly.
            handler.removeCallbacks(timerRunnable);
            handler.post(timerRunnable);
        }
    }

    //关闭播放器
    public void stopMusic(){
        handler.removeCallbacks(timerRunnable);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // With the field null, pauseMusic and rePlayMusic do nothing until startMusic creates
            // a new player.
            mediaPlayer = null;
        }
    }

    public void getMusic(MusicBean musicBean){
        // The loading indicator stays up until the prepared listener hides it.
        showLoading("正在努力加载中~~~");
        for (MusicBean.ListBean musicDatum : musicBean.getList()) {
            musicData.addAll(musicDatum.getData());
        }
        // If no track name matches the extra, index keeps its value, which starts at 0.
        for (int i = 0; i < musicData.size(); i++) {
            if (musicData.get(i).getName().equals(chooseName)){
                index = i;
                break;
            }
        }
        startMusic(musicData.get(index).getFile());
        mBinding.tvMusic.setText(musicData.get(index).getName());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player, which also stops the one-second ticks, so neither runs after the
        // screen is gone.
        stopMusic();
        handler.removeCallbacks(timerRunnable);
    }
}
