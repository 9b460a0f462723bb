/*
 * Fetches the music list with a GET that has no parameters, bound with loadBind, and passes the
 * MusicBean to MyMusicActivity.getMusic.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.MusicBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.MyMusicActivity;
import com.lzy.okgo.OkGo;

public class MyMusicPresenter extends IPresenter<MyMusicActivity> {
    public void getMusic() {
        // Same endpoint and callback shape as MusicPlayPresenter; only the binding call differs.
        OkGo.<MusicBean>get(HttpConfig.MUSIC_LIST)
                .execute(new CallBackOption<MusicBean>(){}.loadBind(mView)
                        .execute(data -> mView.getMusic(data)));
    }
}
