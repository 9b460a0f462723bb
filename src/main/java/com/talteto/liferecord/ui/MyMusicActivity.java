/*
 * Lists music grouped under headers and lets the user pick one track as background music, saving
 * its name under "music_name" in preferences on confirm. getMusic flattens the groups into one
 * adapter list of headers and tracks and pre-checks the track that matches the saved name. Each
 * item click moves the single check to the clicked track.
 */
package com.talteto.liferecord.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.liferecord.adapter.MusicAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.MusicBean;
import com.talteto.liferecord.databinding.ActivityMyMusicBinding;
import com.talteto.liferecord.ui.presenter.MyMusicPresenter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MyMusicActivity extends BaseActivity<MyMusicPresenter,ActivityMyMusicBinding> {

    private MusicAdapter musicAdapter;
    /**
     * The track currently checked, or null; the confirm button refuses to save while it is null.
     */
    private MusicBean.ListBean.DataBean chooseData;

    @Override
    protected MyMusicPresenter getPresenter() {
        return new MyMusicPresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getMusic();
        initRecycle();

        mBinding.spLogin.setOnClickListener(view -> {
            if (chooseData==null){
                RxToast.info("请先选择背景音乐");
                return;
            }
            RxSPTool.putString(this,"music_name",chooseData.getName());
            // The name is written before the screen closes, so the saved choice is in place when
            // the previous screen resumes.
            RxActivityTool.finishActivity();
        });
    }

    private void initRecycle(){
        mBinding.recycle1.setLayoutManager(new LinearLayoutManager(this));
        musicAdapter = new MusicAdapter(new ArrayList<>());
        mBinding.recycle1.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<MultiItemEntity> data = musicAdapter.getData();
            for (MultiItemEntity datum : data) {
                // Items of type 2 are tracks and are cast to the track type; all other items are
                // group headers and never carry a check.
                if (datum.getItemType()==2){
                    ((MusicBean.ListBean.DataBean)datum).setChecked(false);
                }
            }
            // Clicking a header clears the checks and the pick with them.
            chooseData = null;
            if (data.get(position).getItemType()==2){
                MusicBean.ListBean.DataBean dataBean = (MusicBean.ListBean.DataBean)data.get(position);
                dataBean.setChecked(true);
                chooseData = dataBean;
            }
            musicAdapter.setList(data);
        });
    }

    public void getMusic(MusicBean data){
        List<MultiItemEntity> list = new ArrayList<>();
        for (MusicBean.ListBean datum : data.getList()) {
            // Each header is followed directly by its own tracks, so the adapter shows tracks
            // under their group.
            list.add(datum);
            for (MusicBean.ListBean.DataBean track : datum.getData()) {
                // If several tracks share the saved name, all of them are checked and chooseData
                // ends on the last one.
                track.setChecked(track.getName().equals(RxSPTool.getString(this,"music_name")));
                if (track.isChecked()) chooseData = track;
                list.add(track);
            }
        }
        musicAdapter.setList(list);
    }


}
