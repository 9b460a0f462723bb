/*
 * Loads the music list by a GET with no parameters and passes the MusicBean to
 * MusicPlayActivity.getMusic; it binds with unLoadBind, where the otherwise identical
 * MyMusicPresenter uses loadBind.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.MusicBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.MusicPlayActivity;
import com.lzy.okgo.OkGo;

public class MusicPlayPresenter extends IPresenter<MusicPlayActivity> {
    public void getMusic() {
        OkGo.<MusicBean>get(HttpConfig.MUSIC_LIST)
                .execute(new CallBackOption<MusicBean>() {
                }.unLoadBind(mView)
                        .execute(data -> mView.getMusic(data)));
    }
}
